/*
 * Connects EditFavoriteFragment's annotated fields to views in the inflated layout and routes
 * clicks on the show-less text to onClickShowLess through a debouncing listener. Each lookup is
 * required, so a missing or wrongly typed view fails at bind time. unbind nulls every field and
 * detaches the click listener, and may run once per binding.
 */
package com.brivonex.android.app.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class EditFavoriteFragment_ViewBinding implements Unbinder {
  private EditFavoriteFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View view2131296821;

  public EditFavoriteFragment_ViewBinding(final EditFavoriteFragment target, View source) {
    this.target = target;

    View view;
    target.editFavoriteAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.edit_favorite_auto_complete_tv, "field 'editFavoriteAutoCompleteTextView'", AutoCompleteTextView.class);
    target.myFavoritesHeader = Utils.findRequiredViewAsType(source, R.id.my_favorites_header_tv, "field 'myFavoritesHeader'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.my_favorites_show_less_tv, "field 'myFavoritesShowLess' and method 'onClickShowLess'");
    target.myFavoritesShowLess = Utils.castView(view, R.id.my_favorites_show_less_tv, "field 'myFavoritesShowLess'", TextView.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowLess();
      }
    });
    target.myFavoritesGridView = Utils.findRequiredViewAsType(source, R.id.my_favorites_gv, "field 'myFavoritesGridView'", RecyclerView.class);
    target.myFavoritesContainer = Utils.findRequiredView(source, R.id.my_favorites_container, "field 'myFavoritesContainer'");
    target.suggestionGridView = Utils.findRequiredViewAsType(source, R.id.suggestion_gv, "field 'suggestionGridView'", RecyclerView.class);
    target.suggestionContainer = Utils.findRequiredView(source, R.id.suggestion_container, "field 'suggestionContainer'");
    target.suggestionHeader = Utils.findRequiredViewAsType(source, R.id.suggestion_header_tv, "field 'suggestionHeader'", TextView.class);
    target.noSuggestionTextView = Utils.findRequiredViewAsType(source, R.id.no_suggestion_tv, "field 'noSuggestionTextView'", TextView.class);
    target.suggestionProgressBar = Utils.findRequiredView(source, R.id.suggestion_progress_view, "field 'suggestionProgressBar'");
  }

  @Override
  public void unbind() {
    EditFavoriteFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFavoriteAutoCompleteTextView = null;
    target.myFavoritesHeader = null;
    target.myFavoritesShowLess = null;
    target.myFavoritesGridView = null;
    target.myFavoritesContainer = null;
    target.suggestionGridView = null;
    target.suggestionContainer = null;
    target.suggestionHeader = null;
    target.noSuggestionTextView = null;
    target.suggestionProgressBar = null;

    // Removing the listener releases its reference to the fragment held by the anonymous
    // DebouncingOnClickListener.
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
  }
}
