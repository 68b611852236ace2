/*
 * Hosts the earn-rewards screen. onCreate inflates the activity layout and binds the toolbar
 * views, then sets the title and a back arrow that acts like the system back button. It then
 * places a new EarnRewardFragment into the frame container. The bound view fields are filled by
 * ButterKnife.bind, so they can only be used after that call.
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

public class EarnRewardsActivity extends BaseActivity {

    @BindView(R.id.action_bar_back)
    ImageView actionBarBack;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.toolbarLayout)
    Toolbar toolbar;
    @BindView(R.id.earn_rewards_frame)
    FrameLayout earnRewardsFrame;
    private static final String LOG_TAG = "EarnRewardsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logr.d(LOG_TAG,"onCreate: ");
        // The layout must be set before binding, because the bind step looks for the toolbar views
        // and the frame inside this layout.
        setContentView(R.layout.earn_rewards_activity);
        ButterKnife.bind(this);
        Utility.disableScreenShot(this);
        // Runs after bind because it writes to the bound title and back-arrow fields, which are
        // null before that.
        setActionBarAction();
        addFragment();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        Logr.d(LOG_TAG,"onAttachFragment: ");
    }

    private void setActionBarAction() {
        actionBarTitle.setText(getResources().getString(R.string.earn_rewards));
        actionBarBack.setVisibility(View.VISIBLE);
        // The arrow only forwards to onBackPressed, so it closes the screen the same way the
        // system back key would.
        actionBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void addFragment() {

        // The fragment goes into the earn_rewards_frame container through
        // FragmentHelper.replaceFragment.
        FragmentHelper.replaceFragment(this, EarnRewardFragment.newInstance(), R.id.earn_rewards_frame);
    }
}
