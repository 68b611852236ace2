/*
 * ViewHolder with no fields; passing null as its item view makes the RecyclerView base constructor
 * throw IllegalArgumentException.
 */
package com.brivonex.android.v3.home.suggestions.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class NewSparkQuesAdapter$ViewHolder extends RecyclerView.ViewHolder {

  protected NewSparkQuesAdapter$ViewHolder() {
    super(null);
  }
}
