/*
 * Collects why a user is leaving: the labels of checked reason boxes plus free text, joined by
 * commas when getSubReason is called. It also offers a profile visibility button, shown only to
 * users whose stored gender is "f" and whose stored discovery-shown flag is false. Tapping it
 * reads the stored discovery option: false opens a dialog, true posts a SetStealth request. On
 * success that request sets two stored flags, tracks an event and restarts the main activity in a
 * cleared task. ButterKnife binds the checkbox handler in onCreateView and unbinds it in
 * onDestroyView.
 */
package com.brivonex.android.app.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.SetStealth;
import com.brivonex.android.v2.utils.AlertDialogHelper;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v4.TMMainActivity;

import java.util.ArrayList;

public class DidntLikeItHereFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Also passed to AlertDialogHelper.showDialog as the caller tag.
     */
    public static String TAG = "DidntLikeItHereFragment";
    private Context mContext;
    private EditText mOthersET;
    private ProgressDialog mProgressDialog;
    /**
     * The free text last added to mSelectedReasons, kept so the next call can remove it before
     * adding the current text.
     */
    private String mOthersReason;
    /**
     * Created in onCreateView, so reasons can't be recorded or read before the view exists.
     */
    private ArrayList<String> mSelectedReasons;
    private Unbinder unbinder;

    public DidntLikeItHereFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, including the hook from the
        // eight checkboxes to onCheckedChanged.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.del_acc_didnt_like_here_fragment_new,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();

        mOthersET = (EditText) view.findViewById(R.id.others_et);

        view.findViewById(R.id.profile_visibility_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read with a default of false, so a user who never set the option gets the dialog
                // branch.
                boolean discoveryPersistent = SPHandler.getBool(mContext, "DISCOVERY_OPTION_PERSISTANT", Boolean.FALSE);
                SPHandler.setBool(mContext, "DISCOVERY_OPTION_PERSISTANT", discoveryPersistent);
                if(!discoveryPersistent)
                {
                    AlertDialogHelper.showDialog(getActivity(), discoveryPersistent, getActivity().getResources().getString(R.string.alert),
                            getActivity().getResources().getString(R.string.stealth_dialog_msg),
                            getActivity().getResources().getString(R.string.alright),
                            getActivity().getResources().getString(R.string.cancell), TAG);
                }
                else {
                    // In this branch the stored value is true, so the SetStealth request is built
                    // with true while a progress dialog covers the wait.
                    mProgressDialog = UiUtils.showProgressBar(mContext, mProgressDialog);

                    final SetStealth setStealth = new SetStealth(discoveryPersistent);
                        setStealth.postModel(new ModelListener<SetStealth>() {
                        @Override
                        public void onResponse(SetStealth response) {
                            Logr.d(TAG, "onResponse SetStealth: " + response.stealthMode);
                            mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                            SPHandler.setBool(mContext, "SHOW_DISCOVERY_PERSISTANT", Boolean.TRUE);
                            SPHandler.setBool(mContext, "SHOW_PROFILE_VISIBILITY_MESSAGE", Boolean.TRUE);
                            BrivoNexTrackEvent.trackEvent(getActivity(), "settings",
                                    "discovery_option_toggled_delete", 0L, "success", null);

                            // Finishing and restarting need the host activity, so they are skipped
                            // if the fragment has lost it by the time the response arrives.
                            if (getActivity() == null) {
                                return;
                            }
                            getActivity().finish();

                            // NEW_TASK with CLEAR_TASK starts the main activity in a fresh task
                            // with the earlier activities cleared, so back does not return to the
                            // deletion flow.
                            startActivity(new Intent(getActivity(), TMMainActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);

                            if (getActivity() != null) {
                                ToastUtil.error(getActivity(), ErrorHelper.getMsg(error));
                            }
                        }
                    });
                }
            }
        });

        boolean showDiscoverPesistant = SPHandler.getBool(mContext, "SHOW_DISCOVERY_PERSISTANT");

        String gender = SPHandler.getString(mContext, "USER_GENDER");
        final boolean isFemale = Utility.stringCompare(gender, "f");

        // The option shows only for a female user whose shown flag is not set; in every other case
        // both the description and the button are hidden.
        boolean showBlockMysteryTextView = ! showDiscoverPesistant && isFemale;
        if (!showBlockMysteryTextView) {
            view.findViewById(R.id.profile_visibility_desc).setVisibility(View.GONE);
            view.findViewById(R.id.profile_visibility_button).setVisibility(View.GONE);
        }

        mSelectedReasons = new ArrayList<>();

        return view;
    }

    @Override
    @OnCheckedChanged({R.id.ul_email, R.id.ul_guidelines, R.id.ul_partner, R.id.ul_sms, R.id.ul_topuser, R.id.ul_nousers, R.id.ul_unpopular, R.id.ul_proxdiscovery})
    public void onCheckedChanged(CompoundButton button, boolean isActive) {
        // Reasons are tracked by the button's label, so two buttons with the same text add two
        // equal entries and unchecking one removes only one of them.
        String reason = button.getText().toString();
        if (isActive) {
            mSelectedReasons.add(reason);
        } else {
            mSelectedReasons.remove(reason);
        }

        int id = button.getId();
    }

    private String generateSubReason() {
        if (mOthersReason != null) {
            // Removing the previous free text first keeps repeated calls from piling up copies;
            // for example, checked "A" and "B" with text "x" give "A,B,x", and a later call with
            // text "y" gives "A,B,y".
            mSelectedReasons.remove(mOthersReason);
        }
        mOthersReason = mOthersET.getText().toString();
        if (Utility.isSet(mOthersReason)) {
            mSelectedReasons.add(mOthersReason);
        }

        String subReason = TextUtils.join(",", mSelectedReasons);

        // Returns null instead of the joined text when Utility.isSet rejects it.
        if (Utility.isSet(subReason)) {
            return subReason;
        }
        return null;
    }

    /**
     * Each call rebuilds the string from the current checkboxes and text field, so it must run
     * after onCreateView and before the view is destroyed.
     */
    public String getSubReason() {
        return generateSubReason();
    }
}
