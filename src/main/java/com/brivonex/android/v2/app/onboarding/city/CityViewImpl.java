/*
 * When attached, the view sets up the popular-city rows, registers itself with its own presenter
 * (which starts loading), and listens to the autocomplete field. Typing is forwarded so the
 * presenter can hide or show the popular list. A tapped row reaches the presenter as the position
 * stored in its tag, while a tapped suggestion is sent as the City object itself. Loading disables
 * the field; hiding it re-enables the field, focuses it and shows the keyboard.
 */
package com.brivonex.android.v2.app.onboarding.city;

import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.R;
import com.brivonex.android.v2.app.commons.BaseViewImpl;
import com.brivonex.android.v2.app.commons.CommonRecyclerView;
import com.brivonex.android.v2.models.StaticData;

import java.util.ArrayList;

public class CityViewImpl extends BaseViewImpl implements TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener, CityView {

    @BindView(2131296576)
    AutoCompleteTextView cityAutoComplete;

    @BindView(2131297906)
    CommonRecyclerView recyclerView;

    @BindView(com.hbb20.R.id.title)
    View titleView;

    @BindView(R.id.progress_bar)
    View progressBar;

    /**
     * Created in the constructor from the same fragment and city, so each view owns exactly one
     * presenter.
     */
    private CityPresenter cityPresenter;
    private boolean isFragment;
    private StaticData.City city;

    public CityViewImpl(final Fragment fragment, StaticData.City city) {
        super(fragment.getContext());
        isFragment = true;
        cityPresenter = new CityPresenterImpl(fragment, city);
        this.city = city;
    }

    @Override
    protected void onAttachToWindow() {
        // Each row holder gets this view as its click listener, so onClick below receives every
        // row tap. The creator is set before the presenter is attached, because the presenter's
        // load ends in addItems on this list.
        recyclerView.setViewHolderCreator((parent, viewType) -> new CityListItemViewHolder(inflateProvidedView(2131427556, parent), CityViewImpl.this));
        cityPresenter.setCityView(this);
        recyclerView.requestFocus();
        // Listeners are added after setCityView, so text and item callbacks only reach a presenter
        // that already holds this view.
        cityAutoComplete.addTextChangedListener(CityViewImpl.this);
        cityAutoComplete.setOnItemClickListener(this);
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        cityPresenter.onTextChangeValue(s);
    }

    @Override
    public void showPopularCities(ArrayList<StaticData.City> popularCities) {
        recyclerView.addItems(popularCities);
    }

    @Override
    public void setupCityAutocomplete(final ArrayList<StaticData.City> cities) {
        cityAutoComplete.setAdapter(this.<StaticData.City>getAdapter(cities, 2131427555, 2131296584));
        // A threshold of 1 shows suggestions from the first typed character, the same point at
        // which onTextChangeValue hides the popular list.
        cityAutoComplete.setThreshold(1);
        cityAutoComplete.setDropDownWidth(getAppState().getScreenWidth());
    }

    @Override
    public void hidePopularCities() {
        recyclerView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
    }

    @Override
    public void showPopularCities() {
        recyclerView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        cityAutoComplete.setEnabled(false);
        // Focus moves to the progress bar while the field is disabled, and hideLoading moves it
        // back.
        progressBar.requestFocus();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        cityAutoComplete.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        cityAutoComplete.requestFocus();
        showKeyBoard(cityAutoComplete);
    }

    @Override
    public void afterTextChanged(final Editable s) { }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) { }

    @Override
    public int layoutResource() {
        return 2131427672;
    }

    @Override
    public void onClick(final View view) {
        // Only taps on the row text view are handled. Its tag holds the adapter position set in
        // bind, so for the third row the tag 2 selects popularCities index 2.
        if (view.getId() == 2131296575) {
            onPopularCitySelected((Integer) view.getTag());
        }
    }

    private void onPopularCitySelected(int adapterPosition) {
        cityPresenter.onPopularCitySelected(adapterPosition);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The adapter item at the clicked position is cast to City, which holds because
        // setupCityAutocomplete builds the adapter from City items.
        cityPresenter.onCitySuggestionSelected((StaticData.City) parent.getItemAtPosition(position));
    }

    public static class CityListItemViewHolder extends CommonRecyclerView.BaseViewHolder<StaticData.City> {

        @BindView(2131296575)
        TextView cityTextView;

        CityListItemViewHolder(final View itemView, final View.OnClickListener onClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cityTextView.setOnClickListener(onClickListener);
        }

        @Override
        public void bind(final int adapterPosition, final StaticData.City item) {
            // Storing the position as a tag lets the single shared click listener tell which row
            // was tapped.
            cityTextView.setTag(adapterPosition);
            cityTextView.setText(item.getName());
        }
    }

}
