package com.brivonex.android.v2.app.home.likesyou;

/**
 * Interface to notify an ItemTouchHelper.Callback about item actions.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called when an item has been dragged.
     * @param fromPosition The start position of the moved item.
     * @param toPosition The resolved position of the moved item.
     */
     void onItemMove(int fromPosition, int toPosition);

    /**
     * Called when an item has been dismissed by a swipe.
     * @param position The position of the item dismissed.
     * @param direction The direction to which the ViewHolder is swiped.
     */
     void onItemDismiss(int position,int direction);

}
