/*
 * Shows one RecyclerView row per quiz question, comparing the user's answer with a match's answer.
 * Each row draws both profile pictures and then one of three looks: locked with lock icons, a
 * shared look when both gave the same answer, or two separate like or dislike answers. The list,
 * both image URLs and the locked flag are adapter state that every holder reads when it binds.
 * changeList swaps all four together and redraws every row. The connector colours are read once in
 * the constructor.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.SelectQuizQuesCompareResp;
import com.brivonex.android.app.utility.TMSelectHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

public class SelectQuizCompareAdapter extends
        RecyclerView.Adapter<SelectQuizCompareAdapter.SelectQuizCompareVH> {
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private ArrayList<SelectQuizQuesCompareResp> mSelectQuizQuesCompareResps;
    private Context mContext;
    private String mMatchUrl, mUserUrl;
    private boolean isLocked;

  /**
   * Resolved once from the context in the constructor and used only for the connector lines in the
   * shared-answer look.
   */
  private int mLikeColor;
  private int mHideColor;

    public SelectQuizCompareAdapter(Context context, String mMatchUrl, String mUserUrl,
                                    ArrayList<SelectQuizQuesCompareResp> selectQuizQuesCompareResps,
                                    boolean isLocked) {
        this.mContext = context;
        this.mMatchUrl = mMatchUrl;
        this.mUserUrl = mUserUrl;
        this.isLocked = isLocked;
        this.mSelectQuizQuesCompareResps = selectQuizQuesCompareResps;
        mLikeColor = ContextCompat.getColor(mContext, R.color.colorSecondary);
        mHideColor = ContextCompat.getColor(mContext, R.color.colorPrimary);
    }

    /**
     * Replaces everything in one step and calls notifyDataSetChanged, so every visible row rebinds
     * with the new URLs and lock flag.
     */
    public void changeList(ArrayList<SelectQuizQuesCompareResp> selectQuizQuesCompareResps,
                           String matchUrl, String userUrl, boolean isLocked) {
        this.mSelectQuizQuesCompareResps = selectQuizQuesCompareResps;
        this.mMatchUrl = matchUrl;
        this.mUserUrl = userUrl;
        this.isLocked = isLocked;
        this.notifyDataSetChanged();
    }

    @Override
    public SelectQuizCompareAdapter.SelectQuizCompareVH onCreateViewHolder(
            ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_quiz_result_item, parent, false);
        return new SelectQuizCompareAdapter.SelectQuizCompareVH(v);
    }

    @Override
    public void onBindViewHolder(SelectQuizCompareAdapter.SelectQuizCompareVH holder,
                                 int position) {
        // The position indexes straight into the current list.
        holder.initialize(mSelectQuizQuesCompareResps.get(position));
    }

    @Override
    public int getItemCount() {
        return (mSelectQuizQuesCompareResps == null ? 0 : mSelectQuizQuesCompareResps.size());
    }

    /**
     * An inner, non-static class, so initialize can read the adapter's URLs, lock flag, colours
     * and context.
     */
    public class SelectQuizCompareVH extends RecyclerView.ViewHolder {
        @BindView(R.id.question_tv)
        TextView mQuestionTV;
        @BindView(R.id.match_iv)
        ImageView mMatchIV;
        @BindView(R.id.user_iv)
        ImageView mUserIV;
        @BindView(R.id.match_iv_boundry)
        View mMatchBoundry;
        @BindView(R.id.user_iv_boundry)
        View mUserBoundry;
        @BindView(R.id.common_answer_indicator)
        View mCommonAnswerIndicator;
        @BindView(R.id.right_connector)
        View mRightConnector;
        @BindView(R.id.left_connector)
        View mLeftConnector;
        @BindView(R.id.common_answer_iv_container)
        View mCommonAnswerIVContainer;
        @BindView(R.id.common_answer_iv)
        ImageView mCommonAnswerIV;
        @BindView(R.id.user_answer_indicator)
        View mUserAnswerIndicator;
        @BindView(R.id.user_answer_iv)
        ImageView mUserAnswerIV;
        @BindView(R.id.match_answer_indicator)
        View mMatchAnswerIndicator;
        @BindView(R.id.match_answer_iv)
        ImageView mMatchAnswerIV;

        public SelectQuizCompareVH(View v) {
            super(v);
            // Fills the annotated fields through the matching binding class, which throws if any
            // id is missing from the row.
            ButterKnife.bind(this, v);
        }

        /**
         * Holders are recycled, so each of the three branches below sets the visibility of all the
         * indicator views. Otherwise a row drawn earlier in another state would keep stale
         * indicators.
         */
        public void initialize(SelectQuizQuesCompareResp selectQuizQuesCompareResp) {
            mQuestionTV.setText(selectQuizQuesCompareResp.getmQuestion());

            // The match picture always loads from mMatchUrl, with no fallback image.
            Picasso.get().load(mMatchUrl).transform(new CircleTransformation()).into(mMatchIV);
            // When Utility.isSet rejects mUserUrl, a placeholder is shown instead, chosen by
            // Utility.isMale.
            if (Utility.isSet(mUserUrl)) {
                Picasso.get().load(mUserUrl).transform(new CircleTransformation()).into(mUserIV);
            } else {
                int userImage = R.drawable.dummy_female;
                if (Utility.isMale(mContext)) {
                    userImage = R.drawable.dummy_male;
                }
                Picasso.get().load(userImage).transform(new CircleTransformation()).into(mUserIV);
            }

            // Becomes true only for a locked row when the user has not played the quiz. It stops
            // the boundary step below from overwriting the black boundary set in that case.
            boolean isHiddenState = false;
            // A locked row ignores the answer data entirely. The match side always shows a lock,
            // while the user side shows a lock once the quiz has been played and a hide circle
            // before that.
            if (isLocked) {
                mCommonAnswerIndicator.setVisibility(View.INVISIBLE);
                if (!TMSelectHandler.isSelectQuizPlayed(mContext)) {
                    isHiddenState = true;
                    mUserAnswerIndicator.setBackgroundResource(R.drawable.hide_circular);
                    mUserBoundry.setBackgroundResource(R.drawable.circle_boundary_black);
                } else {
                    mUserAnswerIndicator.setBackgroundResource(R.drawable.circle_gray);
                    Picasso.get().load(R.drawable.ic_lock).into(mUserAnswerIV);
                }
                mMatchAnswerIndicator.setBackgroundResource(R.drawable.circle_gray);
                Picasso.get().load(R.drawable.ic_lock).into(mMatchAnswerIV);

                mUserAnswerIndicator.setVisibility(View.VISIBLE);
                mUserAnswerIV.setVisibility(View.VISIBLE);
                mMatchAnswerIndicator.setVisibility(View.VISIBLE);
                mMatchAnswerIV.setVisibility(View.VISIBLE);
            } else if (selectQuizQuesCompareResp.isAnsCommon()) {
                mCommonAnswerIndicator.setVisibility(View.VISIBLE);
                mLeftConnector
                        .setBackgroundColor(selectQuizQuesCompareResp.isUserLiked() ? mLikeColor :
                                mHideColor);
                mRightConnector
                        .setBackgroundColor(selectQuizQuesCompareResp.isUserLiked() ? mLikeColor :
                                mHideColor);
                mCommonAnswerIVContainer.setBackgroundResource(
                        selectQuizQuesCompareResp.isUserLiked() ? R.drawable.circle_pink :
                                R.drawable.circle_blue);
                Picasso.get().load(
                        selectQuizQuesCompareResp.isUserLiked() ? R.drawable.tickmark :
                                R.drawable.ic_dislike).into(mCommonAnswerIV);
                mCommonAnswerIVContainer.setBackgroundResource(
                        selectQuizQuesCompareResp.isUserLiked() ? R.drawable.circle_pink :
                                R.drawable.circle_blue);

                mUserAnswerIndicator.setVisibility(View.INVISIBLE);
                mUserAnswerIV.setVisibility(View.INVISIBLE);
                mMatchAnswerIndicator.setVisibility(View.INVISIBLE);
                mMatchAnswerIV.setVisibility(View.INVISIBLE);
            } else {
                // Different answers: each side gets its own pink tick or blue dislike, from
                // isUserLiked and isMatchLiked.
                mCommonAnswerIndicator.setVisibility(View.INVISIBLE);

                mUserAnswerIndicator.setBackgroundResource(selectQuizQuesCompareResp.isUserLiked() ? R.drawable.circle_pink : R.drawable.circle_blue);
                Picasso.get().load(
                        selectQuizQuesCompareResp.isUserLiked() ? R.drawable.tickmark :
                                R.drawable.ic_dislike).into(mUserAnswerIV);

                mMatchAnswerIndicator.setBackgroundResource(
                        selectQuizQuesCompareResp.isMatchLiked() ? R.drawable.circle_pink :
                                R.drawable.circle_blue);
                Picasso.get().load(
                        selectQuizQuesCompareResp.isMatchLiked() ? R.drawable.tickmark :
                                R.drawable.ic_dislike).into(mMatchAnswerIV);

                mUserAnswerIndicator.setVisibility(View.VISIBLE);
                mUserAnswerIV.setVisibility(View.VISIBLE);
                mMatchAnswerIndicator.setVisibility(View.VISIBLE);
                mMatchAnswerIV.setVisibility(View.VISIBLE);
            }

            // Boundaries are gray when locked and otherwise follow the like flags. For example, an
            // unlocked row where the user liked and the match disliked gets a pink user boundary
            // and a blue match boundary.
            if (!isHiddenState) {
                mUserBoundry.setBackgroundResource(isLocked ? R.drawable.circle_boundry_gray :
                        (selectQuizQuesCompareResp.isUserLiked() ? R.drawable.circle_boundry_pink
                                : R.drawable.circle_boundry_blue));
            }


            // The match boundary is always set, including in the hidden state.
            mMatchBoundry.setBackgroundResource(isLocked ? R.drawable.circle_boundry_gray :
                    (selectQuizQuesCompareResp.isMatchLiked() ? R.drawable.circle_boundry_pink :
                            R.drawable.circle_boundry_blue));
        }
    }
}
