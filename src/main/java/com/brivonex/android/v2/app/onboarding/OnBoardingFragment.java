/*
 * One fragment class serves four onboarding steps, chosen by an integer type kept in its
 * arguments. The factories write 1 to 4 under the "type" key, and onCreate reads it back.
 * onCreateView and getBaseView then both return the view for that type. Each step's view is
 * created on first request and cached in its own field, so later calls get the same object.
 */
package com.brivonex.android.v2.app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivonex.android.v2.app.commons.BaseFragment;
import com.brivonex.android.v2.app.commons.BaseView;
import com.brivonex.android.v2.app.commons.BaseViewImpl;
import com.brivonex.android.v2.app.onboarding.fewbasics.FewBasicsView;
import com.brivonex.android.v2.app.onboarding.fewbasics.FewBasicsViewImpl;
import com.brivonex.android.v2.app.onboarding.generalinfo.GeneralInfoView;
import com.brivonex.android.v2.app.onboarding.generalinfo.GeneralInfoViewImpl;
import com.brivonex.android.v2.app.onboarding.hashtags.HashTagsView;
import com.brivonex.android.v2.app.onboarding.hashtags.HashTagsViewImpl;
import com.brivonex.android.v2.app.onboarding.workedu.WorkEduView;
import com.brivonex.android.v2.app.onboarding.workedu.WorkEduViewImpl;

public class OnBoardingFragment extends BaseFragment {

    /**
     * Step selector read in onCreate; stays 0 when the fragment has no arguments, which routes to
     * the hash tags view.
     */
    private int type;

    private GeneralInfoView generalInfoView;
    private FewBasicsView fewBasicsView;
    private WorkEduView workEduView;
    private HashTagsView hashTagsView;

    /**
     * Private so callers go through the four named factories; keeping the type in the arguments
     * bundle lets it survive the framework re-creating the fragment.
     */
    private static OnBoardingFragment newInstance(int type) {
        OnBoardingFragment onBoardingFragmentFragment = new OnBoardingFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        onBoardingFragmentFragment.setArguments(args);
        return onBoardingFragmentFragment;
    }

    public static OnBoardingFragment newGeneralInfoFragmentInstance() {
        return newInstance(1);
    }

    public static OnBoardingFragment newFewBasicsFragmentInstance() {
        return newInstance(2);
    }

    public static OnBoardingFragment newWorkEducationFragmentInstance() {
        return newInstance(3);
    }

    public static OnBoardingFragment newHashTagsFragmentInstance() {
        return newInstance(4);
    }

    private boolean isGeneralInfo() {
        return type == 1;
    }

    private boolean isFewBasics() {
        return type == 2;
    }

    private boolean isWorkEdu() {
        return type == 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return getViewBasedOnType();
    }

    /**
     * Checks types 1, 2 and 3 in turn and treats every other value, including 4 and an unset 0, as
     * the hash tags step. For example, type 3 builds a WorkEduViewImpl once and returns that same
     * instance afterwards; the cast is needed because the return type is BaseViewImpl.
     */
    private BaseViewImpl getViewBasedOnType() {
        if (isGeneralInfo()) {
            if (generalInfoView == null) {
                generalInfoView = new GeneralInfoViewImpl(this);
            }
            return (GeneralInfoViewImpl) generalInfoView;
        } else if (isFewBasics()) {
            if (fewBasicsView == null) {
                fewBasicsView = new FewBasicsViewImpl(this);
            }
            return (FewBasicsViewImpl) fewBasicsView;
        } else if (isWorkEdu()) {
            if (workEduView == null) {
                workEduView = new WorkEduViewImpl(this);
            }
            return (WorkEduViewImpl) workEduView;
        } else {
            if (hashTagsView == null) {
                hashTagsView = new HashTagsViewImpl(this);
            }
            return (HashTagsViewImpl) hashTagsView;
        }
    }

    /**
     * Goes through the same cache as onCreateView, so both get one shared view instance.
     */
    @Override
    public BaseView getBaseView() {
        return getViewBasedOnType();
    }
    
}
