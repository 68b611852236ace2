/*
 * Shows one question at a time from a list of AdditionalInfoModel items: a header, a logo, the
 * question text and its options in a vertical list through AdditionalDetailsAdapter. The list, the
 * position and the source come from the arguments set by newInstance. Next and previous change
 * position by one. A successful SaveAnsEvent sets position directly. Each redraw calls
 * toggleButtons and then the four show methods, all reading the shared list and position fields.
 */
package com.brivonex.android.v2.app.home.additionaldetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.SaveAnsEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.AdditionalInfoModel;
import com.brivonex.android.v2.utils.CollectionUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdditionalDetailsFragment extends Fragment {

    private static final String TAG = "AdditionalDetailsFragment";
    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.close)
    TextView close;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.question_no)
    TextView questionNo;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.previous)
    ImageView previous;
    @BindView(R.id.next)
    ImageView next;
    Unbinder unbinder;

    private ArrayList<AdditionalInfoModel> additionalInfoModelArrayList;
    private int position;
    private String source;

    /**
     * The values travel in the arguments bundle under the same keys the activity reads from its
     * intent, so a fragment recreated by the system still finds them in setData.
     */
    public static AdditionalDetailsFragment newInstance(ArrayList<AdditionalInfoModel> additionalInfoList, int position,
                                                        String source) {
        AdditionalDetailsFragment fragment = new AdditionalDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("AdditionalInfo", additionalInfoList);
        bundle.putInt("position", position);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logr.d(TAG, "onCreateView: ");
        View view = inflater.inflate(R.layout.additional_info_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // setData runs after binding because every show method writes to bound views.
        setData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logr.d(TAG, "onActivityCreated");
        // source is already set here, since setData ran earlier in onCreateView.
        Analytics.additionalDetailViewedEvent(source);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logr.d(TAG, "onStart");
        // This register is paired with the unregister in onStop, so events arrive only while the
        // fragment is started. EventBus rejects a second register of the same subscriber, so the
        // two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logr.d(TAG, "onStop");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the fragment keeps no references to the destroyed
        // view.
        unbinder.unbind();
    }

    private void setData() {
        Bundle bundle = getArguments();
        additionalInfoModelArrayList = bundle.getParcelableArrayList("AdditionalInfo");
        position = bundle.getInt("position");
        source = bundle.getString("source");
        Logr.d(TAG, "setData: position" + position);
        toggleButtons(position);
        if (!CollectionUtil.isEmpty(additionalInfoModelArrayList)) {
            showHeader(position);
            showLogo(position);
            showQuestion(position);
            showAnswers(position, source);
        }
    }

    private void showHeader(int position) {
        // The header is the question string, a space, the 1-based number, of_text and the total.
        // For example, position 2 in a list of 5 gives 3, then of_text, then 5. No space is added
        // around of_text beyond what the resource holds.
        questionNo.setText(getActivity().getResources().getString(R.string.question) + " " + (position + 1) +
                getActivity().getResources().getString(R.string.of_text) + "" + additionalInfoModelArrayList.size());
    }

    private void showLogo(int position) {
        // The size check skips loading when position is past the end of the list; Picasso loads
        // the icon into logo asynchronously.
        if (additionalInfoModelArrayList.size() > position)
            Picasso.get().load(additionalInfoModelArrayList.get(position).icon).into(logo);
    }

    private void showQuestion(int position) {
        if (additionalInfoModelArrayList.size() > position)
            question.setText(additionalInfoModelArrayList.get(position).text);
    }

    private void showAnswers(int position, String source) {
        AdditionalDetailsAdapter additionalDetailsAdapter;
        if (additionalInfoModelArrayList.size() > position) {
            // Each call makes a new adapter and layout manager, so moving to another question
            // replaces the whole option list instead of updating it.
            additionalDetailsAdapter = new AdditionalDetailsAdapter(getActivity(), additionalInfoModelArrayList
                    , additionalInfoModelArrayList.get(position).options, position, recyclerView, source);
            LinearLayoutManager HorizontalLayout = new LinearLayoutManager(getActivity());
            HorizontalLayout.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(HorizontalLayout);
            recyclerView.setAdapter(additionalDetailsAdapter);
            additionalDetailsAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.close, R.id.next, R.id.previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                Logr.d(TAG, "onViewClicked: close");
                Analytics.additionalDetailCloseEvent(source);
                // Close goes through the activity's onBackPressed so that the activity's result
                // handling for the source applies.
                getActivity().onBackPressed();
                break;

            case R.id.next:
                // position is updated first because toggleButtons and every show method read the
                // new value.
                position++;
                Logr.d(TAG, "next: " + position);
                toggleButtons(position);
                showHeader(position);
                showLogo(position);
                showQuestion(position);
                showAnswers(position, source);
                LayoutAnimationController controller1 = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.right_to_left_controller);
                recyclerView.setLayoutAnimation(controller1);
                break;

            case R.id.previous:
                position--;
                Logr.d(TAG, "previous: " + position);
                toggleButtons(position);
                showHeader(position);
                showLogo(position);
                showQuestion(position);
                showAnswers(position, source);
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.left_to_right_controller);
                recyclerView.setLayoutAnimation(controller);
                break;
        }
    }

    /**
     * Three states: first question hides previous, last question hides next, and a middle question
     * shows both. Position 0 is checked first; when it is also the last question, both are hidden. An index
     * outside the list leaves both buttons as they were.
     */
    private void toggleButtons(int position) {
        if (position == 0) {
            previous.setVisibility(View.GONE);
            next.setVisibility(additionalInfoModelArrayList != null && additionalInfoModelArrayList.size() == 1
                    ? View.GONE : View.VISIBLE);
        } else if ((position + 1) == additionalInfoModelArrayList.size()) {
            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.GONE);
        } else if (position > 0 && (position + 1) < additionalInfoModelArrayList.size()) {
            previous.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveAnsEvent event) {
        Logr.d(TAG, "onEvent: " + event.getPosition());
        if (BaseEvent.eventSuccessData(event)) {
            position = event.getPosition();
            toggleButtons(position);
            if (!CollectionUtil.isEmpty(additionalInfoModelArrayList)) {
                showHeader(position);
                showLogo(position);
                showQuestion(position);
                showAnswers(position, source);
            }
        }
    }
}
