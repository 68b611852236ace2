/*
 * Callback that receives the string id of a clicked date-spot item.
 */
package com.brivonex.android.app.listener;

public interface DateSpotListItemClickInterface {
    public void onDateSpotItemClicked(String dateSpotId);
}
