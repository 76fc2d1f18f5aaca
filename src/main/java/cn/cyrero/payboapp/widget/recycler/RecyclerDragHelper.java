/*
 * Makes items of an AddImgRecyAdapter reorderable by long-press drag in all four directions, with
 * swiping turned off. attachDragHelper builds an ItemTouchHelper callback, attaches it to the list
 * and returns it. Items of view type 1 keep their data slot: onMove accepts moves to or from them
 * but changes nothing, and onChildDraw and onSelectedChanged skip the default handling for them.
 * The two static flags are shared by every attached helper and pair the scale-up shown when a drag
 * starts with the scale-down shown on release.
 */
package cn.cyrero.payboapp.widget.recycler;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyrero.payboapp.adapter.AddImgRecyAdapter;
import cn.cyrero.payboapp.utils.LogUtils;

import java.util.Collections;

public class RecyclerDragHelper {

    /**
     * Lets getMovementFlags start the scale-up. It is cleared as soon as that animation starts, so
     * no further lift runs while it stays false.
     */
    public static boolean liftAnimationPending = true;

    /**
     * Lets clearView run the scale-down. It is cleared when the lift starts and set again by
     * getAnimationDuration, which ItemTouchHelper asks for when a released item settles into
     * place.
     */
    public static boolean scaleAnimationEnabled = true;

    /**
     * Returns null when recyclerView is null; otherwise the helper comes back already attached.
     */
    public static ItemTouchHelper attachDragHelper(@Nullable RecyclerView recyclerView, final AddImgRecyAdapter adapter) {
        if (recyclerView == null)
            return null;
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            /**
             * 用于定义是否处理滑动事件以及拖拽事件的方法
             * 我们可以通过左上右下相对位置知道拖拽是从哪个方向开始的
             * 可以根据不同的类型来更改他们响应的样式
             */
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                LogUtils.logLong("zzzzzz", "------    getMovementFlags    ");
                // 类型为 1 的条目不参与拖拽
                if (viewHolder.getItemViewType() != 1) {
                    // Each query of flags for a non-type-1 item fades it to 0.7 alpha; clearView
                    // sets alpha back to 1.
                    viewHolder.itemView.setAlpha(0.7f);
                    if (liftAnimationPending) {
                        viewHolder.itemView.animate().scaleXBy(1F).scaleX(1.1F).scaleYBy(1F).scaleY(1.1F).setDuration(100);
                        liftAnimationPending = false;
                        scaleAnimationEnabled = false;
                    }
                }
                // Drag flags cover all four directions and the swipe flags are 0, so items are
                // never swiped and onSwiped stays empty.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            /**
             * 是否可以将itemViewHolder移动到目标位置
             */
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                LogUtils.logLong("zzzzzz", "------    onMove    ");
                try {
                    int fromPosition = viewHolder.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    // A drag of or onto a type 1 item is accepted without moving any data, so that
                    // item keeps its slot.
                    if (viewHolder.getItemViewType() == 1 || target.getItemViewType() == 1) {
                        return true;
                    }
                    //  交换数组中的数据
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(adapter.getData(), i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(adapter.getData(), i, i - 1);
                        }
                    }
                    adapter.notifyItemMoved(fromPosition, toPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                LogUtils.logLong("zzzzzz", "------    onChildDraw    ");
                // Type 1 items are not translated with the finger, so they stay drawn in place.
                if (viewHolder.getItemViewType() != 1) {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            /**
             * 处理滑动事件
             */
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }

            /**
             * 当状态改变的时候 监听拖拽状态
             */
            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                LogUtils.logLong("zzzzzz", "------    onSelectedChanged    ");
                // A null holder is treated like type 1, so the default handling is skipped for it
                // too.
                if ((viewHolder == null ? 1 : viewHolder.getItemViewType()) != 1) {
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            /**
             * 清除状态
             */
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                LogUtils.logLong("zzzzzz", "------    clearView    ");
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1F);
                    // Scales back down only if a settle animation re-enabled the flag. Then every
                    // item is rebound so all rows show the reordered data.
                    if (scaleAnimationEnabled) {
                        viewHolder.itemView.animate().scaleXBy(1.1F).scaleX(1F).scaleYBy(1.1F).scaleY(1F).setDuration(100);
                    }

                    super.clearView(recyclerView, viewHolder);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                LogUtils.logLong("zzzzzz", "------    getAnimationDuration    ");
                scaleAnimationEnabled = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
        return itemTouchHelper;
    }
}
