package com.zn.pigeon.data.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Html 图片加载：先返回空的占位图，图片下载完成后换上并重新设置文字，让 TextView 重新排版
 */
public class URLImageParser implements Html.ImageGetter {
    private TextView textView;

    public URLImageParser(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final URLDrawable urlDrawable = new URLDrawable();
        ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Wide pictures are scaled down to the text width.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                drawable.setBounds(0, 0, width, height);
                urlDrawable.drawable = drawable;
                urlDrawable.setBounds(0, 0, width, height);
                textView.setText(textView.getText());
            }
        });
        return urlDrawable;
    }

    private static class URLDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
