package com.zn.pigeon.data.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zn.pigeon.data.R;

/**
 * 标题栏：左侧返回图标，标题居中
 */
public class TitlewithX extends RelativeLayout {
    private ImageView backImg;
    private TextView titleTxt;

    public TitlewithX(Context context) {
        this(context, null);
    }

    public TitlewithX(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        backImg = new ImageView(context);
        backImg.setImageResource(R.drawable.abc_ic_ab_back_material);
        backImg.setPadding(padding, padding, padding, padding);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(backImg, backParams);

        titleTxt = new TextView(context);
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTxt.setGravity(Gravity.CENTER);
        titleTxt.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleTxt, titleParams);

        // A background given in the layout wins over the default bar colour.
        if (getBackground() == null) {
            setBackgroundResource(R.color.colorPrimary);
        }
        setForeColor(Color.WHITE);
    }

    /**
     * 设置标题栏背景色；白色背景时标题和返回图标为深色
     */
    public void setBackgroundResources(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        setBackgroundColor(color);
        setForeColor(color == Color.WHITE ? Color.BLACK : Color.WHITE);
    }

    private void setForeColor(int color) {
        titleTxt.setTextColor(color);
        backImg.setColorFilter(color);
    }

    public void setOnLeftBack(OnClickListener listener) {
        backImg.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleTxt.setText(title);
    }
}
