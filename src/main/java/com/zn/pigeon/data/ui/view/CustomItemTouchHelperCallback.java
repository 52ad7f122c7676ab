/*
 * Drives drag reordering in a RecyclerView through ItemTouchHelper and passes moves and swipes to
 * an OnMoveAndSwipedListener supplied as the adapter. The allowed directions depend on the layout
 * manager. A drag starts on long press, and swiping by touch is switched off. During a swipe the
 * row follows the finger and fades with distance; every other state draws as the base class does.
 */
package com.zn.pigeon.data.ui.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class CustomItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * 这里定义了透明度比例
     */
    public final float ALPHA_FULL = 1.0f;

    private Activity activity;
    /**
     * adapter的引用，需要实现OnMoveAndSwipedListener里
     * 定义的两个方法
     */
    private OnMoveAndSwipedListener mAdapter;

    public CustomItemTouchHelperCallback(Activity activity, OnMoveAndSwipedListener adapter) {
        this.activity = activity;
        this.mAdapter = adapter;
    }

    /**
     * 结果动作的标志
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // GridLayoutManager is tested first because it extends LinearLayoutManager and would
        // otherwise take the list branch. A grid drags in all four directions with no swipe. A
        // vertical list drags up and down and swipes sideways, and a horizontal list is the
        // reverse. Any other manager allows no movement.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int dragFlags;//拖动标志位
        int swipeFlags;
        if (layoutManager instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;//0 默认，不能侧滑
        } else if (layoutManager instanceof LinearLayoutManager) {

            final int orientation = ((LinearLayoutManager) layoutManager)
                    .getOrientation();
            //竖直RecyclerView
            if (orientation == LinearLayoutManager.VERTICAL) {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
               swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
            
        } else {
            dragFlags = 0;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 是否可以拖动 ,这里可以根据实际需求来设置，默认是true
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // Long-pressing any row starts a drag; there is no separate drag handle.
        return true;
    }

    /**
     * 是否可以被滑动删除，这里关闭
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
         // Returning false stops swipes from starting by touch, even though getMovementFlags still
         // reports swipe directions for lists.
         return false;
    }

    /**
     * 拖动的时候会调用此方法
     * 在这里进行替换数据的方法
     */
    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        // Moves between rows of different view types are refused, so items only swap with their
        // own kind. The adapter's return value tells ItemTouchHelper whether the move was applied.
        if (srcViewHolder.getItemViewType() != targetViewHolder.getItemViewType())
            return false;

        return mAdapter.onItemMove(srcViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
    }

    /**
     * 滑动时会调用此方法
     * 删除数据的方法
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 侧滑删除数据刷新操作
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    /**
     * 可以根据滑动的位置来设置透明度
     */
    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The fade follows swipe distance: alpha = 1 - |dX| / row width. For example, a 1000 px
        // row swiped 250 px left gives dX = -250, alpha 0.75 and a 250 px shift left; alpha
        // reaches 0 at the full width.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            //左移动
            float alpha=ALPHA_FULL - Math.abs(dX)
                    / viewHolder.itemView
                    .getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Dragging and idle states keep ItemTouchHelper's default drawing.
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY,
                    actionState, isCurrentlyActive);
        }
    }

}
