/*
 * Shows the options of one question, questions.get(position), as single-choice rows. A tap posts
 * the question and option ids; a successful reply updates the question, may replace the shared
 * question list, and posts a user refresh event. It then either posts the next index or calls the
 * activity's back handling. Failed or unsuccessful replies only show a toast.
 */
package com.brivonex.android.v2.app.home.additionaldetails;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.brivonex.android.base.SaveAnsEvent;
import com.brivonex.android.base.CallUserAPIEvent;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.AddInfoAnswer;
import com.brivonex.android.io.model.AdditionalInfoModel;
import com.brivonex.android.io.model.Options;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;

import java.util.ArrayList;

/**
 * The options of the question at position, the saved answer checked. A tap saves that option as
 * the answer; once saved, a SaveAnsEvent moves the screen to the next question, and after the last
 * one the screen closes.
 */
public class AdditionalDetailsAdapter extends RecyclerView.Adapter<AdditionalDetailsAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * Shared with the caller; a successful save clears it and refills it from the reply's
     * additionalData when that list is non-empty.
     */
    private final ArrayList<AdditionalInfoModel> questions;
    private final ArrayList<Options> options;
    /**
     * Index of the single question whose options are shown; it never changes for this adapter.
     */
    private final int position;

    public AdditionalDetailsAdapter(Activity activity, ArrayList<AdditionalInfoModel> questions, ArrayList<Options> options,
                                    int position, RecyclerView recyclerView, String source) {
        this.activity = activity;
        this.questions = questions;
        this.options = options;
        this.position = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform's single-choice row has a CheckedTextView as its root, which this cast
        // relies on.
        return new ViewHolder((CheckedTextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        AdditionalInfoModel question = questions.get(position);
        Options option = options.get(i);
        holder.text.setText(option.text);
        // A row is checked only when the question is answered and the option text equals the saved
        // answer text; for example, userOption "Yes" checks the row whose text is "Yes". Options
        // with null text are never checked.
        holder.text.setChecked(question.userResponse && option.text != null && option.text.equals(question.userOption));
        holder.text.setOnClickListener(v -> saveAnswer(question, option));
    }

    private void saveAnswer(AdditionalInfoModel question, Options option) {
        AddInfoAnswer answer = new AddInfoAnswer();
        // The question id is converted to a String for the request, while the option id is sent as
        // it is.
        answer.questionId = String.valueOf(question.questionId);
        answer.optionId = option.optionId;
        answer.postModel(new ModelListener<AddInfoAnswer>() {
            @Override
            public void onResponse(AddInfoAnswer response) {
                // A null reply counts as a failure, and its message, when present, goes to the
                // toast.
                if (response == null || !response.success) {
                    ToastUtil.error(activity, response == null ? null : response.message);
                    return;
                }
                // These updates go to the question object captured at bind time; if additionalData
                // then refills the list, the list holds the reply's entries instead.
                question.userResponse = true;
                question.userOption = option.text;
                if (!CollectionUtil.isEmpty(response.additionalData)) {
                    questions.clear();
                    questions.addAll(response.additionalData);
                }
                // The profile behind reloads to show the answer.
                CallUserAPIEvent refresh = new CallUserAPIEvent();
                // The assignment sets the field and also passes true as the event value.
                refresh.setEventValues(refresh.callUserAPI = true);
                refresh.postEvent();
                // The check uses the list size after any refill. For example, at position 2 of 4
                // questions the event carries 3, while at position 3 the screen goes back.
                if (position + 1 < questions.size()) {
                    SaveAnsEvent event = new SaveAnsEvent();
                    event.setPosition(position + 1);
                    event.setEventValues(true);
                    event.postEvent();
                } else
                    activity.onBackPressed();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors only show a toast, and the question keeps its earlier state.
                ToastUtil.error(activity, ErrorHelper.getMsg(error));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null options list shows no rows.
        return options == null ? 0 : options.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        ViewHolder(CheckedTextView text) {
            super(text);
            this.text = text;
        }
    }
}
