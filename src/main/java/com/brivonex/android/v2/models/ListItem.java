package com.brivonex.android.v2.models;

/**
 * Marks a model that CommonRecyclerView can list.
 */
public interface ListItem {
}
