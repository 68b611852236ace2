/*
 * Binds the two views of a FavoriteAutoCompleteAdapter row holder from an inflated row, and clears
 * them again. The constructor looks up the text view and the checkmark by id and fails when either
 * is missing. unbind nulls both fields and may run only once, throwing on a second call.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class FavoriteAutoCompleteAdapter$FavoriteAutoCompeleteViewHolder_ViewBinding implements Unbinder {
  private FavoriteAutoCompleteAdapter.FavoriteAutoCompeleteViewHolder target;

  public FavoriteAutoCompleteAdapter$FavoriteAutoCompeleteViewHolder_ViewBinding(FavoriteAutoCompleteAdapter.FavoriteAutoCompeleteViewHolder target,
      View source) {
    this.target = target;

    target.hobby_list_item_text = Utils.findRequiredViewAsType(source, R.id.hobby_list_item_text, "field 'hobby_list_item_text'", TextView.class);
    target.already_selected_checkmark = Utils.findRequiredView(source, R.id.already_selected_checkmark, "field 'already_selected_checkmark'");
  }

  @Override
  public void unbind() {
    FavoriteAutoCompleteAdapter.FavoriteAutoCompeleteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hobby_list_item_text = null;
    target.already_selected_checkmark = null;
  }
}
