/*
 * Shows a temporary nudge with a message, a round thumbnail and a call-to-action button. It slides
 * in from the right at the bottom of the activity's root view, stays, then slides out. showNudge
 * records the content, tracks "issued" and posts a delayed runnable that chains two animations:
 * the slide-in tracks "shown", and when it ends the slide-out starts. A click forwards to the
 * caller's listener and hides the nudge, and cancelNudge drops pending work. Tracking data gathers
 * in one map that is built up by addTrackingInfo and cleared by clearTrackingInfo.
 */
package com.brivonex.android.app.utility;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.bus.SlideNudgeEvent;
import com.brivonex.android.app.modal.NotificationModal;

import java.util.HashMap;

import org.json.JSONObject;

public class SlideNudge implements View.OnClickListener {

    private Context mContext;
    private ViewGroup mRootView;
    private TranslateAnimation mSlideOutTranslateAnimation,
            mSlideInTranslateAnimation;

    /**
     * These defaults are overwritten by the constructor arguments. The constructor does not apply
     * the minimum enforced by setmStayDuration.
     */
    private long mStartDelay = 0;
    private long mAnimationDuration = 1000;
    private long mStayDuration = 3000;
    private int mBottomMargin;
    private int mLeftMargin;

    private String mCta;
    private String mMessage;
    private String mThumbnail;

    private LinearLayout mNudgeView;
    private TextView mMessageTV;
    private Button mButton;
    private ImageView mImageView;

    private View.OnClickListener mNudgeClickListener;

    private Handler mHandler;

    private String mTrackerActivity;
    private HashMap<String, String> mEventInfo;

    public SlideNudge(Activity context, long mStartDelay, long mAnimationDuration, long mStayDuration, View.OnClickListener onClickListener, String trackerActivity) {
        init(context);
        this.mStartDelay = mStartDelay;
        this.mAnimationDuration = mAnimationDuration;
        this.mStayDuration = mStayDuration;
        this.mNudgeClickListener = onClickListener;
        this.mTrackerActivity = trackerActivity;
    }

    private void init(Activity context) {
        // The application context is kept instead of the activity. The activity is used only here,
        // to find the root view.
        this.mContext = context.getApplicationContext();
        this.mRootView = (ViewGroup) AlertsHandler.getRootView(context);
        // Margins are given in dp and converted to pixels here. With the default 16 and 24 dp, on
        // a 2x-density screen they become 32 and 48 px.
        mBottomMargin = UiUtils.dpToPx(16);
        mLeftMargin = UiUtils.dpToPx(24);
    }

    public void addTrackingInfo(SlideNudgeEvent event) {
        // Only an action equal to "stream", ignoring case, adds data. It records ntype, and for
        // live or VOD streams also stream_id. The entries stay in the map for later events until
        // clearTrackingInfo is called.
        if (event != null && event.getmData() != null) {
            JSONObject actionData = event.getmData();
            String action = actionData.optString("action");
            if (Utility.isSet(action) && action.equalsIgnoreCase("stream")) {
                NotificationModal.NotificationType notificationType = NotificationModal.getNotificationTypeFromString(actionData.optString("sub_action"));
                if (notificationType != null) {
                    addTrackingInfo("ntype", notificationType.name());
                    switch (notificationType) {
                        case STREAM_VIEW_LIVE:
                        case STREAM_VIEW_VOD:
                            addTrackingInfo("stream_id", actionData.optString("stream_id"));
                            break;
                    }
                }
            }
        }
    }

    private void addTrackingInfo(String key, String value) {
        if (mEventInfo == null) {
            mEventInfo = new HashMap<>();
        }
        mEventInfo.put(key, value);
    }

    public void clearTrackingInfo() {
        if (mEventInfo != null) {
            mEventInfo.clear();
        }
    }

    /**
     * This only takes effect if set before the first showNudge, because the margins are applied
     * only when the view is first inflated.
     */
    public void setmBottomMargin(int mBottomMargin) {
        this.mBottomMargin = mBottomMargin;
    }

    private HashMap<String, String> getEventInfo() {
        // Each call overwrites these three keys with the current timings, and it guarantees the
        // map is non-null.
        addTrackingInfo("start_delay", String.valueOf(mStartDelay));
        addTrackingInfo("duration", String.valueOf(mStayDuration));
        addTrackingInfo("animation_duration", String.valueOf(mAnimationDuration));
        return mEventInfo;
    }

    private void trackEvent(String eventAction) {
        BrivoNexTrackEvent.trackEvent(mContext, mTrackerActivity, "slide_nudge", 0, eventAction, getEventInfo());
    }

    public void showNudge(String cta, String message, String thumbnail) {
        this.mCta = cta;
        this.mMessage = message;
        this.mThumbnail = thumbnail;
        trackEvent("issued");
        showNudge();
    }

    public void setmNudgeClickListener(View.OnClickListener mNudgeClickListener) {
        this.mNudgeClickListener = mNudgeClickListener;
    }

    public void setmStayDuration(long mStayDuration) {
        // Values under 1000 ms fall back to 3000. For example, 500 becomes 3000, while 1000 is
        // kept.
        if (mStayDuration < 1000) {
            mStayDuration = 3000;
        }
        this.mStayDuration = mStayDuration;
    }

    private void showNudge() {
        // The view is inflated and added to the root only once, then reused by later showNudge
        // calls.
        if (mNudgeView == null) {
            mNudgeView = (LinearLayout) View.inflate(mContext, R.layout.layout_chat_nudge, null);
            mRootView.addView(mNudgeView);
            // The cast assumes the root view is a CoordinatorLayout, whose addView supplies layout
            // params of that type.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mNudgeView.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = mBottomMargin;
            params.leftMargin = mLeftMargin;
            mNudgeView.setLayoutParams(params);
            mMessageTV = (TextView) mNudgeView.findViewById(R.id.tv_message);
            mButton = (Button) mNudgeView.findViewById(R.id.btn_cta);
            mImageView = (ImageView) mNudgeView.findViewById(R.id.iv_icon);
        }
        mMessageTV.setText(mMessage);
        mButton.setOnClickListener(this);
        mButton.setText(mCta);
        // Kept INVISIBLE so it takes its place in the layout but is not seen until the slide-in
        // starts.
        mNudgeView.setVisibility(View.INVISIBLE);
        mNudgeView.setOnClickListener(this);
        Picasso.get().load(mThumbnail).transform(new CircleTransformation()).into(mImageView);
        if (mHandler == null) {
            // The no-argument Handler binds to the looper of the thread that first shows the
            // nudge.
            mHandler = new Handler();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Moves the view from its place to one full width of itself to the right, off to
                // the side.
                mSlideOutTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                mSlideOutTranslateAnimation.setFillAfter(true);
                mSlideOutTranslateAnimation.setDuration(mAnimationDuration);
                // The slide-out starts when the slide-in ends, plus the stay time. With delay 0,
                // animation 1000 and stay 3000, the nudge slides in from 0 to 1000 ms, holds,
                // slides out from 4000 to 5000 ms, and is then GONE.
                mSlideOutTranslateAnimation.setStartOffset(mStayDuration);
                mSlideOutTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mNudgeView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mSlideInTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                mSlideInTranslateAnimation.setFillAfter(true);
                mSlideInTranslateAnimation.setDuration(mAnimationDuration);
                mSlideInTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        trackEvent("shown");
                        mNudgeView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // This chaining is the only thing that starts the slide-out. Clearing the
                        // animation before the slide-in ends prevents it.
                        mNudgeView.startAnimation(mSlideOutTranslateAnimation);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mNudgeView.startAnimation(mSlideInTranslateAnimation);
            }
        }, mStartDelay);
    }

    @Override
    public void onClick(View view) {
        // Without a listener, a click does nothing and the nudge keeps animating.
        if (mNudgeClickListener != null) {
            trackEvent("clicked");
            mNudgeClickListener.onClick(view);
            mNudgeView.clearAnimation();
            mNudgeView.setVisibility(View.GONE);
        }
    }

    public void cancelNudge() {
        if (mHandler != null) {
            // Passing null removes every pending callback on this handler, including a start
            // runnable that has not run yet.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mNudgeView != null) {
            mNudgeView.clearAnimation();
            mNudgeView.setVisibility(View.GONE);
        }
    }

    public enum NUDGE_TARGET {
        all, matches, conversations, messages;
        /**
         * Matching ignores case. An unset string or one matching no constant gives null.
         */
        public static NUDGE_TARGET getTargetFromString(final String mTarget) {
            if (Utility.isSet(mTarget)) {
                if (all.name().equalsIgnoreCase(mTarget)) {
                    return all;
                } else if (matches.name().equalsIgnoreCase(mTarget)) {
                    return matches;
                } else if (conversations.name().equalsIgnoreCase(mTarget)) {
                    return conversations;
                } else if (messages.name().equalsIgnoreCase(mTarget)) {
                    return messages;
                }
            }
            return null;
        }
    }
}
