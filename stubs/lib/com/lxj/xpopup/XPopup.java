package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.lxj.xpopup.interfaces.OnSelectListener;

/** Stand-in for XPopup: asBottomList gives a dialog at the bottom listing the items; a tap selects and closes. */
public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Gives a platform AlertDialog where XPopup gives its BottomListPopupView; both still need
         * show().
         */
        public AlertDialog asBottomList(String title, final String[] data, final OnSelectListener listener) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(data, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            listener.onSelect(which, data[which]);
                        }
                    })
                    .create();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            return dialog;
        }
    }
}
