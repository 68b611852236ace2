/*
 * Connects an ItemTouchHelper to the adapter through ItemTouchHelperAdapter. Rows can be swiped
 * either way horizontally but not dragged, because the drag flags are zero.
 */
package com.brivonex.android.v2.app.home.likesyou;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-only ItemTouchHelper callback: a row swiped START or END is handed to the adapter's
 * onItemDismiss with that relative direction.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;

    public ItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // START and END are relative, so in a right-to-left layout START means a swipe to the
        // right.
        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can return NO_POSITION (-1) while the row is being removed, and that
        // value is passed to the adapter unchanged.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition(), direction);
    }
}
