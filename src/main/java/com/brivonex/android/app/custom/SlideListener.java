package com.brivonex.android.app.custom;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets a card in a list slide left over the view tagged "right" behind it (in the card's parent),
 * which then takes taps as onRightClicked. A tap on the card itself is onClicked. While the card is
 * dragged the list does not scroll.
 */
public abstract class SlideListener implements View.OnTouchListener {
    private static final int MINIMUM_MOVEMENT_FOR_SWIPE = 30;
    private final RecyclerView mRecyclerView;
    private View mCard;
    private View mRightItem;
    private float mDownX;
    private float mStartTranslation;
    private ObjectAnimator mTutorialAnimator;

    public SlideListener(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public abstract void onRightClicked();

    public abstract void onClicked();

    public void initialize(View card) {
        mCard = card;
        mRightItem = card.getParent() instanceof ViewGroup ? ((ViewGroup) card.getParent()).findViewWithTag("right") : null;
        if (mRightItem != null) {
            mRightItem.setOnClickListener(v -> onRightClicked());
        }
    }

    private int getRightItemWidth() {
        return mRightItem == null ? 0 : mRightItem.getWidth();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelTutorialAnimation();
                mDownX = event.getRawX();
                mStartTranslation = view.getTranslationX();
                mRecyclerView.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only leftwards, and never past the card's own width.
                view.setTranslationX(Math.max(-view.getWidth(), Math.min(0, mStartTranslation + event.getRawX() - mDownX)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mRecyclerView.requestDisallowInterceptTouchEvent(false);
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(view.getTranslationX() - mStartTranslation) <= MINIMUM_MOVEMENT_FOR_SWIPE) {
                    onClicked();
                }
                // Dragged past half the right item, the card stays open over it; else it snaps back.
                int open = getRightItemWidth();
                view.animate().translationX(open > 0 && -view.getTranslationX() > open / 2f ? -open : 0).setDuration(250).start();
                break;
        }
        return true;
    }

    /** Puts the card back at once, closed. */
    public void hardReset() {
        if (mCard != null) {
            mCard.animate().cancel();
            mCard.setTranslationX(0);
        }
    }

    /** Shows how the card slides: open over the right item and closed again. */
    public void startTutorialAnimation() {
        if (mCard == null) {
            return;
        }
        cancelTutorialAnimation();
        mTutorialAnimator = ObjectAnimator.ofFloat(mCard, "translationX", 0, -getRightItemWidth(), 0);
        mTutorialAnimator.setStartDelay(418L);
        mTutorialAnimator.setDuration(836L);
        mTutorialAnimator.start();
    }

    public void cancelTutorialAnimation() {
        if (mTutorialAnimator != null && mTutorialAnimator.isStarted()) {
            mTutorialAnimator.cancel();
            hardReset();
        }
        mTutorialAnimator = null;
    }
}
