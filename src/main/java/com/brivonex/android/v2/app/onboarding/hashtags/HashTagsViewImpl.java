/*
 * Runs the onboarding hashtag screen as a passive view: user input is forwarded to a
 * HashTagsPresenter, and the presenter calls back the show, hide, add, remove and update methods
 * here. The constructor builds the presenter from the hosting fragment. onAttachToWindow then
 * installs row factories on the suggested and filled recycler lists, gives the presenter this
 * view, and registers the listeners. Row clicks carry the row's adapter position in the clicked
 * view's tag, and onClick routes them by view id to the matching presenter call. Error text for
 * too few or too many hashtags arrives as a message argument and is only shown here.
 */
package com.brivonex.android.v2.app.onboarding.hashtags;

import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.R;
import com.brivonex.android.v2.app.commons.BaseViewImpl;
import com.brivonex.android.v2.app.commons.CommonRecyclerView;
import com.brivonex.android.v2.models.StaticData;

import java.util.ArrayList;

public class HashTagsViewImpl extends BaseViewImpl implements
        TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener, HashTagsView {

    @BindView(com.facebook.R.id.progress_bar)
    View progressBar;
    @BindView(2131298413)
    View tooltipIndicator;
    @BindView(2131298326)
    View suggestedHashtagContainer;
    @BindView(2131298327)
    CommonRecyclerView suggestedHashtagsRecylcerView;

    @BindView(2131297233)
    CommonRecyclerView filledHastagsRecylcerView;
    @BindView(2131297160)
    View suggestedHastagContainerToggleView;

    @BindView(2131297086)
    AutoCompleteTextView hashtagAutoCompleteTextView;
    @BindView(R.id.next)
    Button nextBtn;
    @BindView(2131297203)
    View personImgView;
    /**
     * Held as a plain View because only its visibility is toggled, together with the other
     * autocomplete controls.
     */
    @BindView(2131297089)
    View hashtagTextView;

    private boolean isFragment = true;
    /**
     * Receives forwarded user actions, but gets a reference to this view only in onAttachToWindow.
     */
    private HashTagsPresenter hashTagsPresenter;

    /**
     * The fragment's context backs this view, and the same fragment is passed to the presenter.
     */
    public HashTagsViewImpl(Fragment fragment) {
        super(fragment.getContext());
        hashTagsPresenter = new HashTagsPresenterImpl(fragment);
    }

    @Override
    public int layoutResource() {
        return 2131427637;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131298325:
                onSuggestedHashtagSelected((Integer) v.getTag());
                break;
            case 2131297160:
                onSuggestionsListToggleBtnClicked();
                break;
            case R.id.next:
                onNextClicked();
                break;
            case 2131297088:
                onFilledHashtagSelected((Integer) v.getTag());
                break;
        }
    }

    private void onSuggestedHashtagSelected(int hashTagPos) {
        hashTagsPresenter.onHashtagSelectedFromSuggestions(hashTagPos);
    }

    private void onNextClicked() {
        hashTagsPresenter.onNextClick();
    }

    private void onFilledHashtagSelected(int targetPosition) {
        hashTagsPresenter.onFilledHashtagSelected(targetPosition);
    }

    @Override
    protected void onAttachToWindow() {
        filledHastagsRecylcerView.setViewHolderCreator((parent, viewType) ->
                new FilledHashtagViewHolder(inflateProvidedView(2131427510, parent), HashTagsViewImpl.this), 2);
        suggestedHashtagsRecylcerView.setViewHolderCreator((parent, viewType) ->
                new SuggestedHashtagViewHolder(inflateProvidedView(2131427559, parent), HashTagsViewImpl.this), 3);
        // Set before the listeners below, so callbacks they trigger reach a presenter that already
        // holds this view.
        hashTagsPresenter.setHashTagsView(this);

        hashtagAutoCompleteTextView.addTextChangedListener(this);
        hashtagAutoCompleteTextView.setOnEditorActionListener(this);
        hashtagAutoCompleteTextView.setOnItemClickListener(this);

        suggestedHastagContainerToggleView.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
    }


    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        toogleViewState(false);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        toogleViewState(true);
    }

    private void toogleViewState(boolean state) {
        nextBtn.setEnabled(state);
    }

    @Override
    public void setupSuggestedHashtagList(ArrayList<StaticData.Hashtag> suggestedHashtags) {
        suggestedHashtagsRecylcerView.addItems(suggestedHashtags);
    }

    @Override
    public void setupHashtagAutocomplete(ArrayList<StaticData.Hashtag> allHashtags) {
        // The full hashtag list feeds the dropdown adapter, and threshold 1 makes suggestions
        // appear after the first typed character.
        hashtagAutoCompleteTextView.setAdapter(getAdapter(allHashtags, 2131427534, 2131297090));
        hashtagAutoCompleteTextView.setThreshold(1);
    }

    @Override
    public void setupFilledHashtagsList(ArrayList<StaticData.Hashtag> hashtags) {
        filledHastagsRecylcerView.addItems(hashtags);
    }

    @Override
    public void updatePopularHashtag(int updatedPos) {
        suggestedHashtagsRecylcerView.itemUpdated(updatedPos);
    }

    @Override
    public void hideSuggestedHashtagContainer() {
        tooltipIndicator.setVisibility(View.GONE);
        suggestedHashtagContainer.setVisibility(View.GONE);
    }

    @Override
    public void removeFilledHashtag(StaticData.Hashtag hashtag) {
        filledHastagsRecylcerView.removeItem(hashtag);
    }

    @Override
    public void addHashtag(StaticData.Hashtag hashtag, int updatedPos) {
        filledHastagsRecylcerView.addItem(hashtag);
    }

    @Override
    public void clearAutocomplete() {
        hashtagAutoCompleteTextView.setText("");
    }

    @Override
    public void showCannotFillMoreThanMaxNumOfHashtagsError(String message) {
        showErrorToast(message);
        filledHastagsRecylcerView.requestFocus();
    }

    @Override
    public void showMustFillAtLeastMinNumOfHashtagsError(String message) {
        showErrorToast(message);
        hashtagAutoCompleteTextView.requestFocus();
    }

    @Override
    public void showSuggestedHastagContainer() {
        tooltipIndicator.setVisibility(View.VISIBLE);
        suggestedHashtagContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        StaticData.Hashtag hashtag = (StaticData.Hashtag) parent.getItemAtPosition(position);
        hashTagsPresenter.onHashtagSelectedFromDropDown(hashtag);
    }

    @Override
    public void setFocusOnAutocomplete() {
        hashtagAutoCompleteTextView.requestFocus();
        showKeyBoard(hashtagAutoCompleteTextView);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Integer hashTagPos = (Integer) buttonView.getTag();
        hashTagsPresenter.onHashtagSelectedFromSuggestions(hashTagPos);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    private void onSuggestionsListToggleBtnClicked() {
        hashTagsPresenter.onHashtagSuggestionBtnClicked();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        hashTagsPresenter.onHashtagAutocompleteTextChange(charSequence.toString());
    }

    @Override
    public void hideAutocompleteContainer() {
        hideKeyBoard();
        hashtagAutoCompleteTextView.setVisibility(View.GONE);
        suggestedHastagContainerToggleView.setVisibility(View.GONE);
        personImgView.setVisibility(View.GONE);
        hashtagTextView.setVisibility(View.GONE);
    }

    @Override
    public void showAutocompleteContainer() {
        hashtagAutoCompleteTextView.setVisibility(View.VISIBLE);
        suggestedHastagContainerToggleView.setVisibility(View.VISIBLE);
        personImgView.setVisibility(View.VISIBLE);
        hashtagTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableNextButton() {
        nextBtn.setText(2131690055);
        nextBtn.setEnabled(false);
    }

    @Override
    public void enableNextButton() {
        nextBtn.setText(2131690497);
        nextBtn.setEnabled(true);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (textView.getId() == 2131297086 && (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_NEXT == actionId)) {
            hideKeyBoard();
            onNextClicked();
        }
        return false;
    }


    /**
     * A filled-hashtag row whose whole container is clickable. Views are bound before the listener
     * is attached, because hashtagContainer is null until then.
     */
    static class FilledHashtagViewHolder extends CommonRecyclerView.BaseViewHolder<StaticData.Hashtag> {

        @BindView(2131297088)
        View hashtagContainer;

        @BindView(2131297089)
        TextView hashtagTextView;

        FilledHashtagViewHolder(View rootView, View.OnClickListener clickListener) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            hashtagContainer.setOnClickListener(clickListener);
        }

        @Override
        public void bind(int position, StaticData.Hashtag hashtag) {
            hashtagTextView.setText(hashtag.getDisplayValue());
            hashtagContainer.setTag(position);
        }
    }

    static class SuggestedHashtagViewHolder extends CommonRecyclerView.BaseViewHolder<StaticData.Hashtag> {

        @BindView(2131298325)
        TextView hashtagTextView;

        SuggestedHashtagViewHolder(View rootView, View.OnClickListener clickListener) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            hashtagTextView.setOnClickListener(clickListener);
        }

        @Override
        public void bind(int position, StaticData.Hashtag hashtag) {
            hashtagTextView.setTag(position);
            hashtagTextView.setSelected(hashtag.isSelected());
            hashtagTextView.setText(hashtag.getDisplayValue());
        }
    }
}
