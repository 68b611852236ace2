/*
 * RecyclerView adapter that shows, for each QuestionResult, the question text, both users' photos,
 * each side's yes/no answer icon, and a tick or cross for whether the two answers agree. Rows are
 * inflated in onCreateViewHolder, whose holder binds its views through Butter Knife, and are
 * filled by onBindViewHolder through showAnswers. The list and the two photo URLs are fixed at
 * construction. Every image, local drawables included, goes through Picasso with a circular
 * transformation.
 */
package com.brivonex.android.v2.app.selectquiz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.io.model.QuestionResult;
import com.brivonex.android.v2.utils.CollectionUtil;

import java.util.ArrayList;

public class AnsAdapter extends RecyclerView.Adapter<AnsAdapter.ViewHolder> {
    Activity mActivity;
    private ArrayList<QuestionResult> questionResult;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder call overwrites it.
     */
    private ViewHolder viewHolder;
    private String matchUrl;
    private String userUrl;

    public AnsAdapter(Activity activity, ArrayList<QuestionResult> commonQuestions, String matchUrl, String userUrl) {
        mActivity = activity;
        this.questionResult = commonQuestions;
        this.matchUrl = matchUrl;
        this.userUrl = userUrl;
        notifyDataSetChanged();
    }

    @Override
    public AnsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.compatibility_ans_item_view, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Guards against an empty list before indexing by position.
        if (!CollectionUtil.isEmpty(questionResult)) {
            showAnswers(holder, questionResult.get(position), matchUrl, userUrl);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it directly; an empty list gives
        // zero rows, so binding never runs.
        return questionResult.size();
    }

    private void showAnswers(ViewHolder holder, QuestionResult questions, String matchUrl, String userUrl) {
        holder.question.setText(questions.getQuestionText());
        // With no match photo URL, nothing is loaded into that view.
        if (!CollectionUtil.isEmptyValue(matchUrl)) {
            Picasso.get()
                   .load(matchUrl)
                   .transform(new CircleTransformation())
                   .into(holder.matchImageIv);
        }

        if (!CollectionUtil.isEmptyValue(userUrl)) {
            Picasso.get()
                   .load(userUrl)
                   .transform(new CircleTransformation())
                   .into(holder.userImageIv);
        } else {
            // With no user photo URL, Utility.isMale for the current activity picks a male or
            // female placeholder.
            int placeholderImage = Utility.isMale(mActivity) ? R.drawable.dummy_male : R.drawable.dummy_female;
            Picasso.get()
                   .load(placeholderImage)
                   .transform(new CircleTransformation())
                   .into(holder.userImageIv);
        }

        // Agreement ignores case: "yes" with "YES" gives a tick, while "Yes" with "No", with any
        // other text, or with a null answer gives a cross, because the literal is the receiver of
        // equalsIgnoreCase.
        if ("Yes".equalsIgnoreCase(questions.getMyAnswerText()) && "Yes".equalsIgnoreCase(questions.getSuggestionAnswerText())) {
            Picasso.get()
                   .load(R.drawable.tick_mark)
                   .transform(new CircleTransformation())
                   .into(holder.tickCrossIv);
        } else if ("No".equalsIgnoreCase(questions.getMyAnswerText()) && "No".equalsIgnoreCase(questions.getSuggestionAnswerText())) {
            Picasso.get()
                   .load(R.drawable.tick_mark)
                   .transform(new CircleTransformation())
                   .into(holder.tickCrossIv);
        } else {
            Picasso.get()
                   .load(R.drawable.cross_mark)
                   .transform(new CircleTransformation())
                   .into(holder.tickCrossIv);
        }

        // Only an answer equal to Yes, ignoring case, gets the yes icon; anything else, null
        // included, shows the no icon.
        if ("Yes".equalsIgnoreCase(questions.getMyAnswerText())) {
            Picasso.get()
                   .load(R.drawable.yes_blue)
                   .transform(new CircleTransformation())
                   .into(holder.userYesNo);
        } else {
            Picasso.get()
                   .load(R.drawable.no_pink)
                   .transform(new CircleTransformation())
                   .into(holder.userYesNo);
        }

        // The match side follows the same rule, using the suggestion answer.
        if ("Yes".equalsIgnoreCase(questions.getSuggestionAnswerText())) {
            Picasso.get()
                   .load(R.drawable.yes_blue)
                   .transform(new CircleTransformation())
                   .into(holder.matchYesNo);
        } else {
            Picasso.get()
                   .load(R.drawable.no_pink)
                   .transform(new CircleTransformation())
                   .into(holder.matchYesNo);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question)
        TextView question;
        @BindView(R.id.user_image_iv)
        ImageView userImageIv;
        @BindView(R.id.match_image_iv)
        ImageView matchImageIv;
        @BindView(R.id.tick_cross_iv)
        ImageView tickCrossIv;
        @BindView(R.id.user_yes_no)
        ImageView userYesNo;
        @BindView(R.id.match_yes_no)
        ImageView matchYesNo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated AnsAdapter$ViewHolder_ViewBinding,
            // so they are set before any bind call reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
