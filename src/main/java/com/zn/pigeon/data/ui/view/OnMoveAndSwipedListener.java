package com.zn.pigeon.data.ui.view;

/**
 * 拖动排序和滑动删除的回调，由适配器实现
 */
public interface OnMoveAndSwipedListener {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
