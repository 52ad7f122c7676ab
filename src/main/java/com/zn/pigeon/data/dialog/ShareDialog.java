/*
 * Bottom sheet for sharing a web link. Two options pass url, title and description to the UMeng
 * share API for WeChat chat or WeChat Moments, and a third copies the url to the clipboard. setUrl
 * fills the fields that the click handlers read at click time, so it must run before an option is
 * tapped; otherwise the empty url and the default title are used. Each option dismisses the dialog
 * right after it acts, and share outcomes arrive in shareListener.
 */
package com.zn.pigeon.data.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.util.T;

public class ShareDialog extends Dialog {

    /**
     * Kept as an Activity because ShareAction is built from it, and it also supplies the clipboard
     * service.
     */
    Activity context;
    private TextView cancelTxt;
    private LinearLayout chatLayout, friendLayout, qqLayout;

    /**
     * Empty until setUrl runs; both the share and copy handlers read it only when an option is
     * clicked.
     */
    private String url = "";
    private String title = "企鸽APP-为企业精准传递有价值的政策信息";
    private String description = "";

    public ShareDialog(Activity context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }


    /**
     * Replaces all three values, including the default title, so passing null here also clears
     * that default.
     */
    public void setUrl(String url, String title, String description) {
        this.url = url;
        this.title = title;
        this.description = description;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);

        cancelTxt = findViewById(R.id.id_dialog_share_cancel_txt);
        chatLayout = findViewById(R.id.id_dialog_share_chat_layout);
        friendLayout = findViewById(R.id.id_dialog_share_friend_layout);
        qqLayout = findViewById(R.id.id_dialog_share_qq_layout);

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed right after the share starts; the outcome is reported
                // only to shareListener.
                SnsPlatform platform = SHARE_MEDIA.WEIXIN.toSnsPlatform();
                shareUrl(platform.mPlatform, url, title, description);
                dismiss();
            }
        });
        friendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SnsPlatform platform = SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform();
                shareUrl(platform.mPlatform, url, title, description);
                dismiss();
            }
        });

        // This option shares to no platform: it copies the current url as plain text and confirms
        // with a toast.
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", url);

                cmb.setPrimaryClip(mClipData);
                T.showToast("复制成功");
                dismiss();
            }
        });
    }

    /**
     * Cancelling is switched off on every show, so back and outside taps are ignored and only the
     * cancel text or an option closes the dialog. The window changes come after super.show and pin
     * the dialog to the bottom at full width.
     */
    @Override
    public void show() {
        super.show();
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        Window window = this.getWindow();//得到当前窗口
        window.setGravity(Gravity.BOTTOM);//设置弹出位置
        WindowManager.LayoutParams params = window.getAttributes();//得到布局管理器的属性集合;
        params.width = WindowManager.LayoutParams.MATCH_PARENT     ;//设置宽为填满屏幕
        window.setAttributes(params);
    }

    /**
     * The thumbnail is always the launcher icon. An empty description is sent as blanks.
     */
    public void shareUrl(SHARE_MEDIA share_media, String url, String title, String description) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(TextUtils.isEmpty(description) ? "  " : description);
        web.setThumb(new UMImage(context, R.mipmap.ic_launcher));
        // Start, result, error and cancel are reported to shareListener, and by then this dialog
        // may already be dismissed.
        new ShareAction(context).setPlatform(share_media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();

    }

    /**
     * Created together with the dialog and reused by every shareUrl call.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
