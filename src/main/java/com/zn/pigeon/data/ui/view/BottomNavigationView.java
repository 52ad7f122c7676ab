/*
 * Bottom-bar tab that inflates an icon and a label and flips between an unchecked and a checked
 * icon and text color. The XML constructor reads the icons, colors, label and initial checked
 * state from the BottomNavigationView styleable before calling init, because init applies them as
 * soon as the layout is inflated. After that, setCheck is the only way to change state.
 */
package com.zn.pigeon.data.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zn.pigeon.data.R;

public class BottomNavigationView extends RelativeLayout {
    private Context mContext;
    private boolean isCheck=false;
    private Drawable closeImg;//关闭时的图标
    private Drawable openImg;//选中时的图标
    private int closeTextColor;//关闭时的文字颜色
    private int openTextColor;//选中时的文字颜色
    private String textStr;

    private ImageView mImg;
    private TextView tvView;

    /**
     * Reads no attributes, so no icon, label or colors come from XML.
     */
    public BottomNavigationView(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both colors fall back to font_black_tip.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView);
        closeImg = ta.getDrawable(R.styleable.BottomNavigationView_bnv_icon);
        openImg = ta.getDrawable(R.styleable.BottomNavigationView_bnv_icon_checked);
        closeTextColor = ta.getColor(R.styleable.BottomNavigationView_bnv_text_color, getResources().getColor(R.color.font_black_tip));
        openTextColor = ta.getColor(R.styleable.BottomNavigationView_bnv_text_color_checked, getResources().getColor(R.color.font_black_tip));
        textStr = ta.getString(R.styleable.BottomNavigationView_bnv_text);
        isCheck = ta.getBoolean(R.styleable.BottomNavigationView_bnv_checked, false);
        // The TypedArray is released only after every value has been copied into fields.
        ta.recycle();
        init(context);
    }
    
    private void init(Context context){
        this.mContext=context;
        LayoutInflater.from(context).inflate(R.layout.view_bottom_bavigation, this);
        mImg=findViewById(R.id.id_view_bottom_img);
        tvView=findViewById(R.id.tv_view);

        // The unchecked icon goes on first and is replaced below when the tab starts checked. The
        // unchecked text color is applied only by setCheck(false), so until then the label keeps
        // the layout's color.
        if(closeImg!=null){
            mImg.setImageDrawable(closeImg);
        }

        if(textStr!=null){
            tvView.setText(textStr);
        }

        if(isCheck){
            mImg.setImageDrawable(openImg);
            tvView.setTextColor(openTextColor);
        }

    }


    /**
     * Sets both the icon and the text color for either state, whatever was shown before.
     */
    public void setCheck(boolean check) {
        this.isCheck = check;

        if(isCheck){
            mImg.setImageDrawable(openImg);
            tvView.setTextColor(openTextColor);
        }else{
            mImg.setImageDrawable(closeImg);
            tvView.setTextColor(closeTextColor);
        }
    }

}
