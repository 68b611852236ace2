/*
 * Shows a sponsored profile: a name, a paged image gallery with tab dots and a flow of hash tags.
 * Instances are made through newInstance, which stores the profile in the arguments. The presenter
 * is created once the activity exists, and each resume reads the stored profile again and passes
 * it to the presenter's start. The presenter then calls back into the SponsoredProfileView methods
 * here, which write into the views bound in onCreateView.
 */
package com.brivonex.android.v2.app.home.profiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.brivonex.android.app.R;
import com.brivonex.android.io.model.SponsoredProfile;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SponsoredProfileFragment extends Fragment implements SponsoredProfileView {

    ProfileImageAdapter adapter;
    SponsoredProfilePresenter sponsoredProfilePresenter;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.hash_tags)
    TagFlowLayout hashTags;
    Unbinder unbinder;

    public SponsoredProfileFragment() {

    }

    /**
     * The profile goes into the arguments so it is still there when the fragment is recreated;
     * onResume reads it from there.
     */
    public static SponsoredProfileFragment newInstance(SponsoredProfile sponsoredProfile) {
        SponsoredProfileFragment sponsoredProfileFragment = new SponsoredProfileFragment();
        Bundle b = new Bundle();
        b.putParcelable("sponsored_profile", sponsoredProfile);
        sponsoredProfileFragment.setArguments(b);

        return sponsoredProfileFragment;
    }

    /**
     * Same as the one-argument form, plus an int under "PROFILE_TYPE".
     */
    public static SponsoredProfileFragment newInstance(SponsoredProfile sponsoredProfile, int profileType) {
        SponsoredProfileFragment sponsoredProfileFragment = new SponsoredProfileFragment();
        Bundle b = new Bundle();
        b.putParcelable("sponsored_profile", sponsoredProfile);
        b.putInt("PROFILE_TYPE", profileType);
        sponsoredProfileFragment.setArguments(b);

        return sponsoredProfileFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sponsored, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onResume, so it exists before the first onResume uses it.
        sponsoredProfilePresenter = new SponsoredProfilePresenter(getActivity(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getArguments is assumed non-null, so the fragment has to be built through newInstance.
        SponsoredProfile sponsoredProfile = getArguments().getParcelable("sponsored_profile");
        // Runs on each resume, so returning to the fragment makes the presenter start again with
        // the same profile.
        sponsoredProfilePresenter.start(sponsoredProfile);
    }

    @Override
    public void showName(String fname) {
        name.setText(fname);
    }

    @Override
    public void showMedia(ArrayList<String> url, boolean is_under_review) {
        // Each call builds a new adapter and also registers it as a page-change listener on the
        // pager.
        adapter = new ProfileImageAdapter(getActivity(), url, true, is_under_review);
        viewPager.addOnPageChangeListener(adapter);
        // Keeps up to four pages on each side of the current one alive, so swiping through a small
        // gallery does not rebuild pages.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        // One image hides the tab dots. Any other count, including zero, shows them and links them
        // to the pager.
        if (url.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(viewPager, true);
        }
    }

    @Override
    public void showPhotosIndicator() {
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHashTags(final List<String> tags) {
        hashTags.setVisibility(View.VISIBLE);
        // Each tag becomes a TextView inflated from favorite_tags.
        hashTags.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // hashTags is passed as parent only for layout params; attach is false, because
                // the flow layout adds the returned view itself.
                TextView text = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.favorite_tags, hashTags, false);
                text.setText(tags.get(position));
                return text;
            }
        });
    }
}
