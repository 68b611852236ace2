/*
 * Callback that receives a category name and a click-type string when an item is clicked.
 */
package com.brivonex.android.app.listener;

public interface CategoryListItemClickInterface {
    public void onCategoryItemClicked(String categoryName, String clickedType);
}
