/*
 * Turns horizontal drags on a front view into margin changes that slide it over a back view tagged
 * "back" inside the parent, exposing an optional "left" or "right" item beneath it. onTouch
 * records the press, feeds each move to swipe, and on release either reports a tap or snaps the
 * view through reset, open to a back item's width or closed at 0. slideLeft, slideRight and
 * startTutorialAnimation drive the same margins with ValueAnimator, and hardReset zeroes them at
 * once. Every path requires the front view's layout params to be RelativeLayout.LayoutParams.
 * mCurrentMarginFromLeft is updated only by swipe and hardReset, and it decides visibility and
 * snapping.
 */
package com.brivonex.android.app.custom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * Listens for swipe action events
 * */
public abstract class SwipeListener implements View.OnTouchListener {

    private final String LEFT_ITEM_TAG = "left";
    private final String RIGHT_ITEM_TAG = "right";
    private final String BACK_ITEM_TAG = "back";
    /**
     * Threshold in pixels of left-margin change between press and release; a change at or below it
     * counts as a tap.
     */
    private final int MINIMUM_MOVEMENT_FOR_SWIPE = 30;
    /**
     * Duration in milliseconds of reset animations; the one-argument constructor passes 250 as
     * well.
     */
    private long mSnapBackAnimationDuration = 250L;

    /**
     * X of the last ACTION_DOWN; move deltas are measured from this point.
     */
    private float mDownX;
    /**
     * X of the latest move or release event.
     */
    private float mUpX;

    private ViewGroup mParentView;
    /**
     * Kept so that a new tutorial run or cancelTutorialAnimation can cancel the running sequence.
     */
    private AnimatorSet mTutorialAnimatorSet;

    private View mLeftItemView;
    private View mRightItemView;
    private View mBackItemView;

    /**
     * Fixed in the constructor by whether the tagged item was found inside the back view.
     */
    private boolean isLeftItemPresent;
    private boolean isRightItemPresent;

    /**
     * Cached widths; 0 means not measured yet, so the lazy getters try measuring again.
     */
    private int mLeftItemWidth = 0;
    private int mRightItemWidth = 0;
    /**
     * Front view's left margin after the last swipe or hardReset: positive means shifted right
     * over the left item, negative means shifted left over the right item.
     */
    private int mCurrentMarginFromLeft = 0;
    /**
     * Left margin captured at ACTION_DOWN, the baseline for tap detection and for cancel.
     */
    private int mStartMarginFromLeft = 0;

    public SwipeListener(ViewGroup parentView) {
        this(parentView, 250L);
    }

    /**
     * The back view is looked up by tag in the parent and dereferenced at once, so it must exist;
     * the side items are looked up inside it. Widths read here are 0 if layout has not run yet,
     * and the lazy getters fill them in later. Clicks on the side items go to onLeftClicked and
     * onRightClicked.
     */
    public SwipeListener(ViewGroup parentView, long snapBackAnimationDuration) {
        mSnapBackAnimationDuration = snapBackAnimationDuration;
        mParentView = parentView;
        mBackItemView = parentView.findViewWithTag(BACK_ITEM_TAG);
        mLeftItemView = mBackItemView.findViewWithTag(LEFT_ITEM_TAG);
        mRightItemView = mBackItemView.findViewWithTag(RIGHT_ITEM_TAG);
        isLeftItemPresent = (mLeftItemView != null);
        isRightItemPresent = (mRightItemView != null);

        if(isLeftItemPresent) {
            mLeftItemWidth = mLeftItemView.getMeasuredWidth();
            mLeftItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLeftClicked();
                }
            });
        }

        if(isRightItemPresent) {
            mRightItemWidth = mRightItemView.getMeasuredWidth();
            mRightItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRightClicked();
                }
            });
        }
    }

    /**
     * Measures again while the cached width is still 0, so a width missing at construction is
     * picked up once layout has run; returns 0 when the item is absent.
     */
    private int getmLeftItemWidth() {
        if (isLeftItemPresent && mLeftItemWidth == 0) {
            mLeftItemWidth = mLeftItemView.getMeasuredWidth();
        }

        return mLeftItemWidth;
    }

    /**
     * The cast to RelativeLayout.LayoutParams is assumed by every margin method here.
     */
    private int getMarginFromLeft(View view) {
        RelativeLayout.LayoutParams frontItemParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

        return frontItemParams.leftMargin;
    }

    /**
     * Same lazy measurement as getmLeftItemWidth, applied to the right item.
     */
    private int getmRightItemWidth() {
        if (isRightItemPresent && mRightItemWidth == 0) {
            mRightItemWidth = mRightItemView.getMeasuredWidth();
        }

        return mRightItemWidth;
    }

    /**
     * Skips absent items, so callers need not check presence.
     */
    private void setVisibilityIfPresent(View itemView, int visibility) {
        if (itemView != null) {
            itemView.setVisibility(visibility);
        }
    }

    /**
     * Always returns true; consuming ACTION_DOWN is what makes the view receive the rest of the
     * gesture.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = motionEvent.getX();
                mStartMarginFromLeft = getMarginFromLeft(view);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                mUpX = motionEvent.getX();
                // Positive when the finger is left of the press point. Example: down at 200 and
                // now at 150 gives 50, and swipe then lowers leftMargin by 50.
                float deltaX = mDownX - mUpX;

                // Shows only the item on the side the front view has moved away from, judged by
                // the margin from the previous move; at 0 neither visibility changes.
                if (mCurrentMarginFromLeft > 0) {
                    setVisibilityIfPresent(mLeftItemView, View.VISIBLE);
                    setVisibilityIfPresent(mRightItemView, View.INVISIBLE);
                } else if (mCurrentMarginFromLeft < 0) {
                    setVisibilityIfPresent(mRightItemView, View.VISIBLE);
                    setVisibilityIfPresent(mLeftItemView, View.INVISIBLE);
                }
                swipe(view, (int) (deltaX));
                break;
            }
            case MotionEvent.ACTION_UP: {
                mUpX = motionEvent.getX();

                // The absolute change is compared. A start margin of 0 and an end margin of 25 gives
                // 25 <= 30, which counts as a tap. The snap below still runs afterwards.
                if (Math.abs(getMarginFromLeft(view) - mStartMarginFromLeft) <= MINIMUM_MOVEMENT_FOR_SWIPE) {
                    onClicked();
                }

                // The default snap target is closed (0); the branches below pick a side width only
                // when the view was dragged past it.
                int resetPosition = 0;

                // Example: a left item 120 wide with margin 150 snaps to 120, while margin 80 is
                // not past the width and snaps to 0.
                if (mCurrentMarginFromLeft > 0 && isLeftItemPresent &&
                        mCurrentMarginFromLeft > getmLeftItemWidth()) {
                    resetPosition = getmLeftItemWidth();
                } else if (mCurrentMarginFromLeft < 0 && isRightItemPresent &&
                        Math.abs(mCurrentMarginFromLeft) > getmRightItemWidth()) {
                    // Negative because the front view sits left of its origin while the right item
                    // shows.
                    resetPosition = getmRightItemWidth() * -1;
                }

                // No animation is started when the view already rests at 0.
                if (mCurrentMarginFromLeft != 0) {
                    reset(view, resetPosition);
                }
                break;

            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture animates back to where the press started instead of snapping
                // to a side.
                if (getMarginFromLeft(view) != mStartMarginFromLeft) {
                    reset(view, mStartMarginFromLeft);
                }
                break;
            }
        }

        return true;
    }

    public abstract void onRightClicked();

    public abstract void onLeftClicked();

    /**
     * Called on release when the margin moved no more than MINIMUM_MOVEMENT_FOR_SWIPE, before any
     * snap animation starts.
     */
    public abstract void onClicked();

    /**
     * Animates leftMargin from its current value to position and keeps rightMargin at its
     * negation, so the view moves without changing width; mCurrentMarginFromLeft is left as it
     * was.
     */
    public void reset(final View view, int position) {

        final RelativeLayout.LayoutParams frontItemParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

        ValueAnimator animator = ValueAnimator.ofInt(frontItemParams.leftMargin, position);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                frontItemParams.leftMargin = (Integer) valueAnimator.getAnimatedValue();
                frontItemParams.rightMargin = (Integer) valueAnimator.getAnimatedValue() * -1;
                view.setLayoutParams(frontItemParams);
            }
        });

        animator.setDuration(mSnapBackAnimationDuration);
        animator.start();
    }

    /**
     * Sets both margins to 0 at once, with no animation, and syncs mCurrentMarginFromLeft.
     */
    public void hardReset(final View view) {
        final RelativeLayout.LayoutParams frontItemParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

        frontItemParams.leftMargin = 0;
        frontItemParams.rightMargin = 0;
        mCurrentMarginFromLeft = frontItemParams.leftMargin;

        view.setLayoutParams(frontItemParams);
    }

    /**
     * Moves the view left by distance pixels, or right when distance is negative, by shifting the
     * two margins in opposite directions. Example: margins at 0 and distance 40 give leftMargin
     * -40 and rightMargin 40.
     */
    public void swipe(View view, int distance) {

        RelativeLayout.LayoutParams frontItemParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

        frontItemParams.rightMargin += distance;
        frontItemParams.leftMargin -= distance;
        mCurrentMarginFromLeft = frontItemParams.leftMargin;

        view.setLayoutParams(frontItemParams);
    }

    /**
     * Slides the view off to the left until leftMargin equals minus its width. The animated value
     * is the negated left margin, so a view at leftMargin -50 and 300 wide runs 50 to 300 and ends
     * at leftMargin -300. Both back items are hidden at the start, and the given listener's
     * onAnimationEnd is called with null at the end.
     */
    public void slideLeft(final View viewToSlide, final Animation.AnimationListener animationListener) {
        int maxMovement = viewToSlide.getWidth();
        final RelativeLayout.LayoutParams frontItemParams = (RelativeLayout.LayoutParams) viewToSlide.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(frontItemParams.leftMargin * -1, maxMovement);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                frontItemParams.leftMargin = (Integer) valueAnimator.getAnimatedValue() * -1;
                frontItemParams.rightMargin = (Integer) valueAnimator.getAnimatedValue();
                viewToSlide.setLayoutParams(frontItemParams);
            }
        });
        // Fixed 418 ms, independent of mSnapBackAnimationDuration.
        animator.setDuration(418);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibilityIfPresent(mLeftItemView, View.INVISIBLE);
                setVisibilityIfPresent(mRightItemView, View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationListener != null) {
                    animationListener.onAnimationEnd(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });
        animator.start();
    }

    /**
     * Mirror of slideLeft: leftMargin animates from its current value up to the view's width,
     * pushing the view off to the right, with the same hiding and end callback.
     */
    public void slideRight(final View viewToSlide, final Animation.AnimationListener animationListener) {
        int maxMovement = viewToSlide.getWidth();

        final RelativeLayout.LayoutParams frontItemParams = (RelativeLayout.LayoutParams) viewToSlide.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(frontItemParams.leftMargin, maxMovement);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                frontItemParams.leftMargin = (Integer) valueAnimator.getAnimatedValue();
                frontItemParams.rightMargin = (Integer) valueAnimator.getAnimatedValue() * -1;
                viewToSlide.setLayoutParams(frontItemParams);
            }
        });
        animator.setDuration(418);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibilityIfPresent(mLeftItemView, View.INVISIBLE);
                setVisibilityIfPresent(mRightItemView, View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationListener != null) {
                    animationListener.onAnimationEnd(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });
        animator.start();
    }

    /**
     * Shows both sides in turn: after a 418 ms delay it opens to the left item's width, closes,
     * opens to the right item's width and closes, 418 ms per phase. An absent item has width 0, so
     * its phases run without moving. Both items are made visible first, and any earlier tutorial
     * set is cancelled before the new one starts.
     */
    public void startTutorialAnimation(final View view, final Animation.AnimationListener listener) {
        setVisibilityIfPresent(mLeftItemView, View.VISIBLE);
        setVisibilityIfPresent(mRightItemView, View.VISIBLE);

        final int leftMovement = getmLeftItemWidth();
        final int rightMovement = getmRightItemWidth();
        final RelativeLayout.LayoutParams frontItemParams = (RelativeLayout.LayoutParams) view.getLayoutParams();


        ValueAnimator animator1 = ValueAnimator.ofInt(0, leftMovement);
        animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                frontItemParams.leftMargin = (Integer) valueAnimator.getAnimatedValue();
                frontItemParams.rightMargin = (Integer) valueAnimator.getAnimatedValue() * -1;
                view.setLayoutParams(frontItemParams);
            }
        });
        animator1.setDuration(418);

        ValueAnimator animator2 = ValueAnimator.ofInt(leftMovement, 0);
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                frontItemParams.leftMargin = (Integer) valueAnimator.getAnimatedValue();
                frontItemParams.rightMargin = (Integer) valueAnimator.getAnimatedValue() * -1;
                view.setLayoutParams(frontItemParams);
            }
        });
        animator2.setDuration(418);

        // The animated value is the right item's width; leftMargin takes its negation, which moves
        // the view left.
        ValueAnimator animator3 = ValueAnimator.ofInt(0, rightMovement);
        animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                frontItemParams.leftMargin = (Integer) valueAnimator.getAnimatedValue() * -1;
                frontItemParams.rightMargin = (Integer) valueAnimator.getAnimatedValue();
                view.setLayoutParams(frontItemParams);
            }
        });
        animator3.setDuration(418);

        // Starts from the negative margin where animator3 ends, so the closing phase does not
        // jump.
        ValueAnimator animator4 = ValueAnimator.ofInt(-rightMovement, 0);
        animator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                frontItemParams.leftMargin = (Integer) valueAnimator.getAnimatedValue();
                frontItemParams.rightMargin = (Integer) valueAnimator.getAnimatedValue() * -1;
                view.setLayoutParams(frontItemParams);

            }
        });
        animator4.setDuration(418);

        if (mTutorialAnimatorSet != null) {
            mTutorialAnimatorSet.cancel();
        }
        mTutorialAnimatorSet = new AnimatorSet();
        mTutorialAnimatorSet.playSequentially(animator1, animator2, animator3, animator4);
        mTutorialAnimatorSet.setStartDelay(418L);
        mTutorialAnimatorSet.start();
    }

    public void cancelTutorialAnimation(final View viewToSlide) {
        // Only a started set is cancelled. The view is then snapped back to 0 so it is not left
        // partway through a phase.
        if (mTutorialAnimatorSet != null && mTutorialAnimatorSet.isStarted()) {
            mTutorialAnimatorSet.cancel();
            hardReset(viewToSlide);
            mTutorialAnimatorSet = null;
        }
    }
}
