/*
 * Hosts the your-earnings screen. onCreate inflates the activity layout and binds the toolbar
 * views, then titles the bar and shows a back arrow that behaves like system back. It then places
 * a new YourEarningFragment into the frame. All the bound fields depend on ButterKnife.bind having
 * run, which is why the steps in onCreate keep this order.
 */
package com.brivonex.android.v2.app.home.earnreward;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.utils.FragmentHelper;

public class YourEarningActivity extends BaseActivity {


    @BindView(R.id.action_bar_back)
    ImageView actionBarBack;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.toolbarLayout)
    Toolbar toolbar;
    @BindView(R.id.your_earning_frame)
    FrameLayout yourEarningFrame;
    private static final String LOG_TAG = "YourEarningActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logr.d(LOG_TAG,"onCreate: ");
        // The content view has to exist before binding, since bind finds the toolbar views and
        // your_earning_frame inside this layout.
        setContentView(R.layout.your_earning_activity);
        ButterKnife.bind(this);
        Utility.disableScreenShot(this);
        // Needs the bound title and arrow fields, so it must come after bind.
        setActionBarAction();
        addFragment();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        Logr.d(LOG_TAG,"onAttachFragment: ");
    }

    private void setActionBarAction() {
        actionBarTitle.setText(getResources().getString(R.string.your_earnings_title));
        actionBarBack.setVisibility(View.VISIBLE);
        // Tapping the arrow goes through onBackPressed, so it has the same effect as the hardware
        // back key.
        actionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void addFragment() {

        // A new fragment instance fills your_earning_frame through FragmentHelper.replaceFragment.
        FragmentHelper.replaceFragment(this, YourEarningFragment.newInstance(), R.id.your_earning_frame);
    }
}
