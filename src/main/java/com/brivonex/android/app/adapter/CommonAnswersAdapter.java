/*
 * Shows a quiz result as one question per row, with the user's answer beside the match's answer
 * and both profile pictures taken from the quiz. Each question's option type chooses a text layout
 * or an image layout, and the two holder subclasses look up their views once and give the answer
 * containers starting backgrounds. On each bind the answers are compared: equal answers get a
 * shared highlight on both sides, while different answers get pink on one side and white on the
 * other, with Utility.isMale deciding which side is pink. Image rows are made square after layout
 * by a posted task.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.QuestionDetailModal;
import com.brivonex.android.app.modal.QuizDetailModal;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

public class CommonAnswersAdapter extends RecyclerView.Adapter<CommonAnswersAdapter.BaseViewHolder> {

    private final Activity aActivity;
    private final ArrayList<QuestionDetailModal> questionList;
    /**
     * Supplies the two profile image URLs drawn on every row, whatever the position.
     */
    private final QuizDetailModal quiz;


    public CommonAnswersAdapter(Activity aActivity, ArrayList<QuestionDetailModal> questionList,
            QuizDetailModal quiz) {

        this.aActivity = aActivity;
        this.quiz = quiz;
        this.questionList = questionList;

    }


    @Override
    public int getItemCount() {
        // size() is called directly, so the list must be non-null whenever the adapter is used.
        return questionList.size();
    }

    // 0: text answers, 1: image answers
    @Override
    public int getItemViewType(int position) {
        // Only the exact, case-sensitive value "text" picks the text layout; any other option
        // type, including "Text", falls through to the image layout.
        if (questionList.get(position).getOptionType().equals("text")) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {



        QuestionDetailModal question = new QuestionDetailModal();
        question = questionList.get(position);

        // The view type read here was set by getItemViewType for this position, so the cast below
        // matches the holder built in onCreateViewHolder.
        if (holder.getItemViewType() == 0) {
            final ViewHolderTextType textViewHolder = (ViewHolderTextType) holder;

            // Both profile pictures are cropped to circles and scaled to fit their views, showing
            // the default profile image until they load.
            Picasso.get().load(quiz.getMatchImageUrl()).transform(new CircleTransformation())
                    .placeholder(R.drawable.default_profile).
                    fit().into(textViewHolder.matchImage);

            Picasso.get().load(quiz.getUserImageUrl())
                    .placeholder(R.drawable.default_profile)
                    .transform(new CircleTransformation()).fit().into(textViewHolder.userImage);


            // Numbers are shown starting from 1, so position 0 displays "1".
            textViewHolder.questionNo.setText("" + (position + 1));
            textViewHolder.questionText.setText(question.getQuestionText());
            textViewHolder.userOptionText.setText(question.getUserOptionText());
            textViewHolder.matchOptionText.setText(question.getMatchOptionText());

            // Compares the texts just set, ignoring case, so "Yes" and "yes" count as the same
            // answer. Both backgrounds are set on every bind because a recycled holder may still
            // carry the shared highlight from an earlier row.
            if (textViewHolder.userOptionText.getText().toString()
                    .equalsIgnoreCase(textViewHolder.matchOptionText.getText().toString())) {
                UiUtils.setBackground(aActivity, textViewHolder.userOptionTextViewContainer,
                        R.drawable.all_same_background);
                UiUtils.setBackground(aActivity, textViewHolder.matchOptionTextViewContainer,
                        R.drawable.all_same_background);
            } else if (Utility.isMale(aActivity)) {
                UiUtils.setBackground(aActivity, textViewHolder.userOptionTextViewContainer, R.drawable.pink_background);
                UiUtils.setBackground(aActivity, textViewHolder.matchOptionTextViewContainer, R.drawable.white_background);
            } else {
                UiUtils.setBackground(aActivity, textViewHolder.userOptionTextViewContainer, R.drawable.white_background);
                UiUtils.setBackground(aActivity, textViewHolder.matchOptionTextViewContainer, R.drawable.pink_background);
            }
        } else {
            final ViewHolderImageType imageViewHolder = (ViewHolderImageType) holder;

            Picasso.get().load(quiz.getMatchImageUrl()).transform(new CircleTransformation())
                    .placeholder(R.drawable.default_profile).
                    fit().into(imageViewHolder.matchImage);

            Picasso.get().load(quiz.getUserImageUrl()).transform(new CircleTransformation())
                    .placeholder(R.drawable.default_profile).
                    fit().into(imageViewHolder.userImage);


            // Option images use a gift placeholder and, unlike the profile pictures, are neither
            // cropped nor fitted.
            Picasso.get().load(question.getMatchOptionImageUrl())
                    .placeholder(R.drawable.gift_placehoder)
                    .into(imageViewHolder.matchOptionImageView);

            Picasso.get().load(question.getUserOptionImageUrl())
                    .placeholder(R.drawable.gift_placehoder)
                    .into(imageViewHolder.userOptionImageView);


            imageViewHolder.questionNo.setText("" + (position + 1));
            imageViewHolder.questionText.setText(question.getQuestionText());


            // For image answers, equality is checked by URL while ignoring case, so two URLs that
            // differ only in letter case count as the same answer.
            if (question.getUserOptionImageUrl()
                    .equalsIgnoreCase(question.getMatchOptionImageUrl())) {
                UiUtils.setBackground(aActivity, imageViewHolder.userOptionImageViewContainer,
                        R.drawable.all_same_background);
                UiUtils.setBackground(aActivity, imageViewHolder.matchOptionImageViewContainer,
                        R.drawable.all_same_background);
            } else if (Utility.isMale(aActivity)) {
                UiUtils.setBackground(aActivity, imageViewHolder.userOptionImageViewContainer, R.drawable.pink_background);
                UiUtils.setBackground(aActivity, imageViewHolder.matchOptionImageViewContainer, R.drawable.white_background);
            } else {
                // Same outcome as the text branch: the match side turns pink and the user side
                // white; only the call order differs.
                UiUtils.setBackground(aActivity, imageViewHolder.matchOptionImageViewContainer, R.drawable.pink_background);
                UiUtils.setBackground(aActivity, imageViewHolder.userOptionImageViewContainer, R.drawable.white_background);
            }

            // make the option images square once their width is known
            imageViewHolder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after the row has been laid out, when getWidth returns the real size;
                    // during bind the width can still be zero. For example, an option image
                    // measured at 320 pixels wide gets a height of 320.
                    ViewGroup.LayoutParams params = imageViewHolder.userOptionImageView.getLayoutParams();
                    params.height = imageViewHolder.userOptionImageView.getWidth();
                    imageViewHolder.userOptionImageView.setLayoutParams(params);

                    params = imageViewHolder.matchOptionImageView.getLayoutParams();
                    params.height = imageViewHolder.matchOptionImageView.getWidth();
                    imageViewHolder.matchOptionImageView.setLayoutParams(params);

                    // Asks the profile pictures to lay out again after the option images change
                    // size.
                    imageViewHolder.userImage.requestLayout();
                    imageViewHolder.matchImage.requestLayout();

                }
            });

        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder viewHolder = null;
        View view;

        // getItemViewType returns only 0 or 1, so viewHolder is always assigned here; any other
        // type would return null.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.quiz_common_answer_item_img_margin, parent, false);
                viewHolder = new ViewHolderImageType(view);
                break;


            case 0:
                view = inflater.inflate(R.layout.quiz_commo_answer_item_text, parent, false);
                viewHolder = new ViewHolderTextType(view);

                break;

        }

        return viewHolder;
    }

    /**
     * Common type that lets one adapter hold both row kinds. It is an inner class, so its
     * subclasses can read aActivity.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

    }


    /**
     * Holds the views of a text-answer row; they are found once when the row is inflated and
     * reused on later binds.
     */
    class ViewHolderTextType extends BaseViewHolder {
        //Option Layout Text Type
        public final TextView questionNo, questionText, userOptionText, matchOptionText;
        public final ImageView userImage, matchImage;
        public final LinearLayout userOptionTextViewContainer, matchOptionTextViewContainer;


        //Text Type
        public ViewHolderTextType(View itemView) {
            super(itemView);


            questionNo = (TextView) itemView.findViewById(R.id.quiz_common_answers_item_text_question_number);
            questionText = (TextView) itemView.findViewById(R.id.quiz_commo_answer_item_text_question_text);

            //text-type

            userOptionText = (TextView) itemView.findViewById(R.id.quiz_common_answers_item_option_user_text);
            userOptionTextViewContainer = (LinearLayout) itemView
                    .findViewById(R.id.quiz_common_answers_item_option_user_text_container);
            matchOptionTextViewContainer = (LinearLayout) itemView
                    .findViewById(R.id.quiz_common_answers_item_option_match_text_container);
            matchOptionText = (TextView) itemView
                    .findViewById(R.id.quiz_common_answers_item_option_match_text);

            // Text colours are set once when the holder is created; backgrounds are reset on each bind. When
            // Utility.isMale is true, the user side is pink with white text and the match side is
            // white with pink text. Otherwise the two are swapped.
            if (Utility.isMale(aActivity)) {
                userOptionText.setTextColor(aActivity.getResources().getColor(R.color.white));
                UiUtils.setBackground(aActivity, userOptionTextViewContainer, R.drawable.pink_background);
                matchOptionText.setTextColor(aActivity.getResources().getColor(R.color.pink_text));
                UiUtils.setBackground(aActivity, matchOptionTextViewContainer, R.drawable.white_background);
            } else {
                userOptionText.setTextColor(aActivity.getResources().getColor(R.color.pink_text));
                UiUtils.setBackground(aActivity, userOptionTextViewContainer, R.drawable.white_background);
                matchOptionText.setTextColor(aActivity.getResources().getColor(R.color.white));
                UiUtils.setBackground(aActivity, matchOptionTextViewContainer, R.drawable.pink_background);
            }


            userImage = (ImageView) itemView.findViewById(R.id.quiz_common_answers_user_image);
            matchImage = (ImageView) itemView.findViewById(R.id.quiz_common_answers_match_image);


        }
    }

    /**
     * Holds the views of an image-answer row. Unlike the text holder, it sets no text colours,
     * only the starting container backgrounds.
     */
    class ViewHolderImageType extends BaseViewHolder {

        //Image Type
        public final TextView questionNo, questionText;
        public final ImageView userOptionImageView, matchOptionImageView, userImage, matchImage;
        public final LinearLayout userOptionImageViewContainer, matchOptionImageViewContainer;


        public ViewHolderImageType(View itemView) {
            super(itemView);


            // The question number and text are looked up by the same IDs as in the text holder.
            questionNo = (TextView) itemView.findViewById(R.id.quiz_common_answers_item_text_question_number);
            questionText = (TextView) itemView.findViewById(R.id.quiz_commo_answer_item_text_question_text);


            userOptionImageView = (ImageView) itemView.findViewById(R.id.quiz_common_answers_item_option_user_image);
            matchOptionImageView = (ImageView) itemView.findViewById(R.id.quiz_common_answers_item_option_match_image);

            // Copies the width declared in the layout into the height of the match option image at
            // creation. The posted task in onBindViewHolder later replaces both option heights
            // with the measured width.
            ViewGroup.LayoutParams params = matchOptionImageView.getLayoutParams();
            params.height = params.width;
            matchOptionImageView.setLayoutParams(params);

            userImage = (ImageView) itemView.findViewById(R.id.quiz_common_answers_user_image);
            matchImage = (ImageView) itemView.findViewById(R.id.quiz_common_answers_match_image);

            userOptionImageViewContainer = (LinearLayout) itemView
                    .findViewById(R.id.quiz_common_answers_item_option_user_image_container);
            matchOptionImageViewContainer = (LinearLayout) itemView
                    .findViewById(R.id.quiz_common_answers_item_option_match_image_container);

            // Starting backgrounds use the same pink/white split as the text holder, and each bind
            // sets them again.
            if (Utility.isMale(aActivity)) {
                UiUtils.setBackground(aActivity, userOptionImageViewContainer, R.drawable.pink_background);
                UiUtils.setBackground(aActivity, matchOptionImageViewContainer, R.drawable.white_background);
            } else {
                UiUtils.setBackground(aActivity, matchOptionImageViewContainer, R.drawable.pink_background);
                UiUtils.setBackground(aActivity, userOptionImageViewContainer, R.drawable.white_background);
            }

        }
    }

}
