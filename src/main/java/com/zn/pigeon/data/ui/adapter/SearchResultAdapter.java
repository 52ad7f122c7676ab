/*
 * Binds search hits into policy-list rows and highlights the search query inside each title and
 * body. A caller supplies the hits, sets the keyword through setKeyword and sets a click handler
 * through setListener. When a keyword is set, convert sends titles and bodies through
 * matchSearchText; otherwise it renders them as plain HTML. Collect, share and row taps all go to
 * that one handler, which must be set before the user taps a row.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.SearchResultBean;
import com.zn.pigeon.data.util.ToolUtil;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultBean, BaseViewHolder> {

    public SearchResultAdapter(@Nullable List<SearchResultBean> data) {
        super(R.layout.adapter_policy_item, data);
    }

    OnClickListener listener;
    int type;
    /**
     * Null or empty means no highlighting. The value is read on every bind, so only rows bound
     * after a change show the new keyword.
     */
    private String keyword;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchResultBean item) {
        if(!TextUtils.isEmpty(keyword)){
            helper.setText(R.id.tv_title, matchSearchText(item.getTitle(), keyword));
            helper.setText(R.id.tv_content, matchSearchText(item.getContent(), keyword));
        }else{
            helper.setText(R.id.tv_title, Html.fromHtml(item.getTitle()));
            helper.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
        }
        RecyclerView labelRecycler = helper.getView(R.id.id_recy);
        helper.setText(R.id.tv_unit, Html.fromHtml("发文单位：" + item.getPublishOffice()));
        helper.setText(R.id.tv_date, item.getPublishDate());
        // An empty or literal "null" reading count is replaced by "0" and written back into the
        // bean, so the row never shows a blank or the word null.
        if (TextUtils.isEmpty(item.getReadingCount())) {
            item.setReadingCount("0");
        }
        if ("null".equals(item.getReadingCount())) {
            item.setReadingCount("0");
        }
        helper.setText(R.id.tv_look_number, item.getReadingCount());
        ImageView collectImageView = helper.getView(R.id.im_collect);
        ImageView shareImageView = helper.getView(R.id.im_share);
        // Search rows always hide the label strip and the collect icon, while share stays visible.
        // The collect handler is still attached to the hidden icon.
        labelRecycler.setVisibility(View.GONE);
        collectImageView.setVisibility(View.GONE);
        collectImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.collect(item);
            }
        });
        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.share(item);
            }
        });
        helper.setOnClickListener(R.id.layout_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detail(item);
            }
        });
    }

    public interface OnClickListener {
        void collect(SearchResultBean item);

        void share(SearchResultBean item);

        void detail(SearchResultBean item);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Matching is case-sensitive (String.contains/indexOf). Without a match in the text outside
     * the markup, the source is returned as plain HTML with no highlight.
     */
    private Spanned matchSearchText(String sourceString, String keyword) {
        if (TextUtils.isEmpty(sourceString) || !ToolUtil.stripHtml(sourceString).contains(keyword)) {
            return Html.fromHtml(sourceString);
        }
        // From here the highlighted text is built from the copy with markup removed, so any
        // formatting in the source is dropped.
        sourceString = ToolUtil.stripHtml(sourceString);
        int index = sourceString.indexOf(keyword);
        int length = keyword.length();
        Spanned spanned;
        // Long texts whose match lies past the tenth character are trimmed to start ten characters
        // before the match, which keeps the hit near the start of the line: a 60-character text
        // with the keyword at index 25 is shown from index 15. Every other case keeps the whole
        // text. All branches wrap only the first occurrence in a red font tag.
        if (sourceString.length() > 40) {
            if (index > 10) {
                spanned = Html.fromHtml(sourceString.substring(index - 10, index)
                        + "<font color=#DC2D3D>" + sourceString.substring(index, index + length) + "</font>"
                        + sourceString.substring(index + length, sourceString.length()));
            } else {
                spanned = Html.fromHtml(sourceString.substring(0, index)
                        + "<font color=#DC2D3D>" + sourceString.substring(index, index + length) + "</font>"
                        + sourceString.substring(index + length, sourceString.length()));
            }
        } else {
            spanned = Html.fromHtml(sourceString.substring(0, index)
                    + "<font color=#DC2D3D>" + sourceString.substring(index, index + length) + "</font>"
                    + sourceString.substring(index + length, sourceString.length()));
        }
        return spanned;
    }
}
