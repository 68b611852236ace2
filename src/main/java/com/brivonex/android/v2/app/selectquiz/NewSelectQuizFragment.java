/*
 * Shows a compatibility quiz result between the user and a match inside a bottom sheet, as the
 * view half of a presenter pair. onCreateView binds the views, builds a SelectQuizPresenter and
 * reads the arguments, and reading them starts the quiz request. The presenter then calls back
 * into the show methods to fill in the photos, heading, score, categories and one of two question
 * lists. The sheet behaviour created in getData is shared with onResume, whose callback removes
 * the fragment on a state change. A successful CompatibilityEvent carrying true removes it through
 * the same dismissWholeView path.
 */
package com.brivonex.android.v2.app.selectquiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.app.views.ArcLoader;
import com.brivonex.android.base.BaseEvent;
import com.brivonex.android.base.CompatibilityEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.CategoryScore;
import com.brivonex.android.io.model.QuestionResult;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSelectQuizFragment extends Fragment implements SelectQuizView {

    private static final String TAG = "NewSelectQuizFragment";
    @BindView(R.id.select_quiz_layout)
    RelativeLayout selectQuizLayout;
    @BindView(R.id.user_image_iv)
    ImageView userImageIv;
    @BindView(R.id.match_image_iv)
    ImageView matchImageIv;
    @BindView(R.id.images_container)
    RelativeLayout imagesContainer;
    @BindView(R.id.your_compatibility_text)
    TextView yourCompatibilityText;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.lock)
    ImageView lock;
    @BindView(R.id.category_recycler_view)
    RecyclerView categoryRecyclerView;
    @BindView(com.karumi.dexter.R.id.content)
    TextView content;
    @BindView(R.id.ans_recycler_view)
    RecyclerView ansRecyclerView;
    @BindView(R.id.ques_recycler_view)
    RecyclerView quesRecyclerView;
    @BindView(R.id.join_select_button)
    Button joinSelectButton;
    @BindView(R.id.join_select_button_container)
    RelativeLayout joinSelectButtonContainer;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.miss_tm_loader)
    LinearLayout missTmLoader;
    @BindView(R.id.miss_tm_icon)
    ImageView missTmIcon;
    @BindView(R.id.arc_loader)
    ArcLoader arcLoader;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    /**
     * Comes from the "match_id" argument and is handed to CategoryAdapter and to the presenter's
     * click handler.
     */
    private String matchId;
    private SelectQuizPresenter selectQuizPresenter;
    private String uuid;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets every
     * bound view field to null.
     */
    Unbinder unbinder;
    private String mMatchName;
    private String mMatchUrl;
    private String mUserUrl;
    CategoryAdapter categoryAdapter;
    private String signature;
    AnsAdapter ansAdapter;
    QuesAdapter quesAdapter;

    GridLayoutManager gridLayoutManager;
    /**
     * Read from the arguments and forwarded to the presenter; Bundle.getBoolean yields false when
     * the key is absent.
     */
    private boolean isMatchSelect;
    /**
     * Created from mainLayout in getData only when arguments exist, yet onResume dereferences it,
     * so the fragment needs arguments.
     */
    BottomSheetBehavior bottomSheetBehavior;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_quiz_fragment, container, false);

        Logr.d(TAG, "onCreateView");
        // Binding must come first, because getData below reaches mainLayout and the presenter's
        // callbacks write into bound views.
        unbinder = ButterKnife.bind(this, view);
        // The host must be an AppCompatActivity or this cast fails, and the presenter must exist
        // before getData calls getQuizData on it.
        selectQuizPresenter = new SelectQuizPresenter(this, (AppCompatActivity) getContext());
        getData();
        // Paired with the unregister in onDestroyView so each view lifetime registers once;
        // EventBus refuses a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logr.d(TAG, "onActivityCreated");
        Analytics.track("profile_compat_quiz_viewed");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logr.d(TAG, "onResume: ");
        // Setting the callback replaces any earlier one, so re-resuming leaves a single listener.
        // Every state change it reports, whatever the new state, calls dismissWholeView.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Logr.d(TAG, "onStateChanged: ");
                dismissWholeView();

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Logr.d(TAG, "onSlide: ");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the register in onCreateView; a view created again later registers again.
        EventBus.getDefault().unregister(this);
        Logr.d(TAG, "onDestroyView: ");
        // Clears every bound view field and detaches the lock and join button click listeners.
        unbinder.unbind();
    }

    /**
     * Reads the launch arguments, starts the quiz request and configures the sheet; with no
     * arguments none of this runs, so no request is made and bottomSheetBehavior stays null.
     */
    private void getData() {
        if (getArguments() != null) {
            mMatchName = getArguments().getString("match_name");
            matchId = getArguments().getString("match_id");
            mMatchUrl = getArguments().getString("match_url");
            mUserUrl = getArguments().getString("user_url");
            signature = getArguments().getString("signature");
            isMatchSelect = getArguments().getBoolean("is_match_select");
            uuid = getArguments().getString(getString(R.string.key_uuid));
            // The request is asynchronous, so results arrive through the view callbacks after the
            // sheet setup below has run.
            selectQuizPresenter.getQuizData(mMatchName, mMatchUrl, mUserUrl, uuid, matchId, isMatchSelect, signature);
            // mainLayout must carry a BottomSheetBehavior in its layout params, since
            // BottomSheetBehavior.from throws otherwise.
            bottomSheetBehavior = BottomSheetBehavior.from(mainLayout);
            // The last setState requests the hidden state, and with a peek height of 0 and
            // hideable set, the sheet shows no collapsed strip.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            bottomSheetBehavior.setPeekHeight(0);
            bottomSheetBehavior.setHideable(true);

        }
    }

    /**
     * Shows the loader overlay and starts the arc animation. The icon URL stored under
     * "MISS_TM_ICON" is used when non-empty, otherwise the bundled drawable is loaded.
     */
    @Override
    public void showProgress() {
        missTmLoader.setVisibility(View.VISIBLE);
        arcLoader.start();
        arcLoader.setVisibility(View.VISIBLE);
        if (!CollectionUtil.isEmptyValue(SPHandler.getString(getContext(), "MISS_TM_ICON"))) {
            Picasso.get().load(SPHandler.getString(getContext(), "MISS_TM_ICON")).into(missTmIcon);
        } else {
            Picasso.get().load(R.drawable.miss_tm_loader).into(missTmIcon);
        }
    }

    /**
     * Reverses showProgress; GONE also takes the loader out of the layout.
     */
    @Override
    public void hideProgress() {
        missTmLoader.setVisibility(View.GONE);
        arcLoader.stop();
        arcLoader.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        ToastUtil.error(getContext(), error);
    }

    /**
     * Lets the presenter drop network callbacks that arrive after the fragment has left its
     * activity.
     */
    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showPhoto(String matchUrl, String userUrl) {
        // The match photo is loaded only when given. Only the user photo has a fallback.
        if (!CollectionUtil.isEmptyValue(matchUrl)) {
            Picasso.get().load(matchUrl).transform(new CircleTransformation()).into(matchImageIv);
        }
        if (!CollectionUtil.isEmptyValue(userUrl)) {
            Picasso.get().load(userUrl).transform(new CircleTransformation()).into(userImageIv);
        } else {
            // Which placeholder is used depends on Utility.isMale for the current context.
            int dummyPhoto = Utility.isMale(getContext()) ? R.drawable.dummy_male : R.drawable.dummy_female;
            Picasso.get().load(dummyPhoto).transform(new CircleTransformation()).into(userImageIv);
        }
    }

    @Override
    public void showHeading(String heading) {
        yourCompatibilityText.setText(heading);
    }

    /**
     * The score view becomes visible only here, and the presenter calls this only for unlocked
     * results.
     */
    @Override
    public void showTotalScore(String totalScore) {
        score.setVisibility(View.VISIBLE);
        score.setText(totalScore);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden lock takes no space.
     */
    @Override
    public void isLockVisible(boolean isLocked) {
        if (isLocked) {
            lock.setVisibility(View.VISIBLE);
        } else {
            lock.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCategory(ArrayList<CategoryScore> categoryScore) {
        // Three-column vertical grid. Nested scrolling is turned off so the grid moves with the
        // outer NestedScrollView instead of scrolling by itself.
        categoryAdapter = new CategoryAdapter(getActivity(), categoryScore, matchId);
        gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        categoryRecyclerView.setLayoutManager(gridLayoutManager);
        categoryRecyclerView.setAdapter(categoryAdapter);
        ViewCompat.setNestedScrollingEnabled(categoryRecyclerView, false);
    }

    @Override
    public void showDisplayText(String displayText) {
        content.setText(displayText);
    }

    /**
     * Answer and question lists share one slot: showing one hides the other with GONE. Each call
     * sets a fresh adapter and layout manager.
     */
    @Override
    public void showAnswerList(ArrayList<QuestionResult> questionResult, String matchUrl, String userUrl) {
        ansAdapter = new AnsAdapter(getActivity(), questionResult, matchUrl, userUrl);
        ansRecyclerView.setVisibility(View.VISIBLE);
        quesRecyclerView.setVisibility(View.GONE);
        ansRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ansRecyclerView.setAdapter(ansAdapter);
        ViewCompat.setNestedScrollingEnabled(ansRecyclerView, false);
    }

    /**
     * Counterpart of showAnswerList, which the presenter uses for locked results.
     */
    @Override
    public void showQuestionList(ArrayList<QuestionResult> questionResult, String matchUrl, String userUrl) {
        quesAdapter = new QuesAdapter(getActivity(), questionResult, matchUrl, userUrl);
        quesRecyclerView.setVisibility(View.VISIBLE);
        ansRecyclerView.setVisibility(View.GONE);
        quesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        quesRecyclerView.setAdapter(quesAdapter);
        ViewCompat.setNestedScrollingEnabled(quesRecyclerView, false);
    }

    /**
     * The container is made visible only here, and the presenter calls this only for locked
     * results.
     */
    @Override
    public void showJoinSelect(String actionText) {
        joinSelectButtonContainer.setVisibility(View.VISIBLE);
        joinSelectButton.setText(actionText);
    }

    /**
     * Removes whatever fragment sits in select_quiz_frame with slide-down animations, then pops
     * the back stack. Nothing happens when the fragment has no activity or that frame holds no
     * fragment.
     */
    public void dismissWholeView() {
        Logr.d(TAG, "dismissWholeView: ");
        if (getActivity() != null && getActivity().getSupportFragmentManager().findFragmentById(R.id.select_quiz_frame) != null) {
            FragmentManager fragmentTransaction = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentTransaction.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_down_in, R.anim.slide_down_out);
            transaction.remove(getActivity().getSupportFragmentManager().findFragmentById(R.id.select_quiz_frame));
            // Both commit and popBackStack are queued, so they run after this method returns.
            transaction.commit();
            fragmentTransaction.popBackStack();
        }

    }

    /**
     * The lock icon and the join button both go to the presenter, which opens the same packages
     * sheet for either.
     */
    @OnClick({R.id.lock, R.id.join_select_button})
    public void onViewClicked(View view) {
        selectQuizPresenter.onClick(view, matchId);
    }

    /**
     * Delivered on the main thread, where dismissWholeView's fragment transaction must run. Only a
     * successful event whose data is Boolean true closes the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CompatibilityEvent event) {
        if (BaseEvent.eventSuccessData(event)) {
            if ((Boolean) event.getData()) {
                dismissWholeView();
            }
        }
    }
}
