/*
 * Binds each QuestionResult to a row showing its question text between two circular photos. Every
 * row shows the lock icon in the answer slot and hides both answer views, whatever the question
 * holds. Photos load through Picasso with CircleTransformation. A missing user photo falls back to
 * a drawable picked by Utility.isMale.
 */
package com.brivonex.android.v2.app.selectquiz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.io.model.QuestionResult;
import com.brivonex.android.v2.utils.CollectionUtil;

import java.util.ArrayList;

/**
 * Shows the quiz questions with both people's photos while the answers are still locked: the
 * answer icons stay hidden.
 */
public class QuesAdapter extends RecyclerView.Adapter<QuesAdapter.ViewHolder> {
    private Activity mActivity;
    private ArrayList<QuestionResult> questionResult;
    private String matchUrl;
    private String userUrl;

    public QuesAdapter(Activity activity, ArrayList<QuestionResult> questionResult, String matchUrl, String userUrl) {
        mActivity = activity;
        this.questionResult = questionResult;
        this.matchUrl = matchUrl;
        this.userUrl = userUrl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.compatibility_ans_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuestionResult question = questionResult.get(position);
        holder.question.setText(question.getQuestionText());
        if (!CollectionUtil.isEmptyValue(matchUrl)) {
            Picasso.get().load(matchUrl).transform(new CircleTransformation()).into(holder.matchImageIv);
        }
        // The user image always gets a load, either the URL or a placeholder drawable.
        if (!CollectionUtil.isEmptyValue(userUrl)) {
            Picasso.get().load(userUrl).transform(new CircleTransformation()).into(holder.userImageIv);
        } else {
            // The placeholder goes through the same CircleTransformation, so it is shaped like a
            // loaded photo.
            Picasso.get().load(Utility.isMale(mActivity) ? R.drawable.dummy_male : R.drawable.dummy_female)
                    .transform(new CircleTransformation()).into(holder.userImageIv);
        }
        // Set on every bind, so a recycled row cannot show another icon here.
        holder.tickCrossIv.setImageResource(R.drawable.ic_lock);
        holder.userYesNo.setVisibility(View.GONE);
        holder.matchYesNo.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return questionResult == null ? 0 : questionResult.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView question;
        ImageView userImageIv, matchImageIv, tickCrossIv, userYesNo, matchYesNo;

        public ViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.question);
            userImageIv = itemView.findViewById(R.id.user_image_iv);
            matchImageIv = itemView.findViewById(R.id.match_image_iv);
            tickCrossIv = itemView.findViewById(R.id.tick_cross_iv);
            userYesNo = itemView.findViewById(R.id.user_yes_no);
            matchYesNo = itemView.findViewById(R.id.match_yes_no);
        }
    }
}
