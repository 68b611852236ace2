/*
 * Hosts the additional-details question flow. onCreate reads the question list, start index and
 * source from the launching intent, wires the back arrow, and then places an
 * AdditionalDetailsFragment built from those values into the frame. The back arrow and the
 * fragment's close button both end in onBackPressed, which uses the source to decide the result.
 */
package com.brivonex.android.v2.app.home.additionaldetails;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.AdditionalInfoModel;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.FragmentHelper;

import java.util.ArrayList;

public class AdditionalDetailsActivity extends BaseActivity {

    private static final String TAG = "AdditionalInfoActivity";

    private ArrayList<AdditionalInfoModel> additionalInfoModelArrayList;
    private String source;
    private int position;

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;

    @BindView(R.id.frame)
    FrameLayout frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logr.d(TAG, "onCreate: ");
        setContentView(R.layout.additional_info_activity);
        ButterKnife.bind(this);
        Utility.disableScreenShot(this);
        // getData must run before addFragment, because addFragment builds the fragment from the
        // fields that getData sets.
        getData();
        setActionBarAction();
        addFragment();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        Logr.d(TAG, "onAttachFragment: ");
    }

    private void setActionBarAction() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed rather than finish keeps the result handling for
                // each source in one place.
                Analytics.additionalDetailCloseEvent(source);
                onBackPressed();
            }
        });
    }

    private void getData() {
        additionalInfoModelArrayList = getIntent().getParcelableArrayListExtra("AdditionalInfo");
        // A missing position extra defaults to 0, the first question.
        position = getIntent().getIntExtra("position", 0);
        source = getIntent().getStringExtra("source");
        Logr.d(TAG, "getData: " + additionalInfoModelArrayList.size() + " " + position);

    }

    private void addFragment() {
        // With a null or empty list, no fragment is added and the frame stays blank.
        if (!CollectionUtil.isEmpty(additionalInfoModelArrayList))
            FragmentHelper.replaceFragment(this, AdditionalDetailsFragment
                    .newInstance(additionalInfoModelArrayList, position, source), R.id.frame);
    }

    @Override
    public void onBackPressed() {
        // Only the source "tm_cafe" sets RESULT_OK, with the launching intent as the data, so the
        // caller gets its own extras back. Any other source finishes without setting a result,
        // which the caller sees as RESULT_CANCELED.
        if (source.equals("tm_cafe")) {
            setResult(RESULT_OK, getIntent());
            finish();
        } else
            finish();
    }
}
