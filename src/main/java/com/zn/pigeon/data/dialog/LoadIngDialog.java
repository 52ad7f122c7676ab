/*
 * Loading dialog with the MyDialog style and a fixed layout; the back key can dismiss it, but a
 * touch outside it cannot.
 */
package com.zn.pigeon.data.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zn.pigeon.data.R;

public class LoadIngDialog extends Dialog{
    public LoadIngDialog(Context context) {
        super(context, R.style.MyDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_load_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }
}
