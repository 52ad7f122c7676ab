package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter: one layout per item, bound by
 * convert, with an item click listener.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    private final int mLayoutResId;
    private final List<T> mData;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Always builds a plain BaseViewHolder, where the library creates the adapter's own holder
        // class K by reflection.
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override public int getItemCount() {
        return mData.size();
    }
}
