/*
 * Lets the user pick a city and returns it to the caller. openCityActivity sends the current city
 * as the "City" extra, and onCreate hands it to a CityFragment. When the user picks a city,
 * onCitySelected returns it under the same key with RESULT_OK and closes the screen. The nested
 * fragment keeps the city in its arguments and lazily builds one CityViewImpl, which does the
 * searching and selecting.
 */
package com.brivonex.android.v2.app.onboarding.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.accountkit.R;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.app.commons.BaseFragment;
import com.brivonex.android.v2.app.commons.BaseView;
import com.brivonex.android.v2.models.StaticData;
import com.brivonex.android.v2.utils.FragmentTransactionHelper;

public class CityActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Started with request code 1, so the caller's onActivityResult receives the chosen city under
     * that code.
     */
    public static void openCityActivity(final Activity activity, final StaticData.City city) {
        Intent intent = new Intent(activity, CityActivity.class);
        intent.putExtra("City", city);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427356);
        ButterKnife.bind(this);
        setupToolbarWithBackIcon(toolbar);
        // Passes null when there is no intent; the city read here only seeds the fragment's view
        // and presenter.
        addCityFragment((getIntent() != null) ? (StaticData.City) getIntent().getParcelableExtra("City") : null);
    }

    private void addCityFragment(StaticData.City city) {
        FragmentTransactionHelper.replaceFragment(getSupportFragmentManager(),
                CityFragment.newInstance(city), com.google.android.material.R.id.container);
    }

    /**
     * Reached from the presenter for both popular-list and autocomplete picks; the result uses the
     * same "City" key as the launch extra.
     */
    public void onCitySelected(StaticData.City city) {
        Intent intent = new Intent();
        intent.putExtra("City", city);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public static class CityFragment extends BaseFragment {
        private CityView cityView;
        private StaticData.City city;
        public static CityFragment newInstance(StaticData.City city) {
            CityFragment cityFragment = new CityFragment();
            Bundle args = new Bundle();
            args.putParcelable("City", city);
            cityFragment.setArguments(args);
            return cityFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                this.city = getArguments().getParcelable("City");
            }
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            return (CityViewImpl) getBaseView();
        }

        /**
         * Builds the view once and reuses it, so onCreateView and any other caller share one
         * CityViewImpl and therefore one presenter.
         */
        @Override
        public BaseView getBaseView() {
            if (cityView == null) {
                cityView = new CityViewImpl(this, this.city);
            }
            return cityView;
        }
    }
}
