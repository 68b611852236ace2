/*
 * Shows icebreaker questions as rows sized to 95% of the list's width and sends a tapped question
 * as a text message to one chat group. Binding resets each row to its idle state and sets a click
 * handler. A tap shows the progress bar, logs an analytics event and enqueues the send through the
 * message service. The response callback updates the row only while it still shows the same
 * position. It reports errors through whichever of the suggestions or profile view was supplied,
 * and on success hides the instant match view after a 1.5 second delay.
 */
package com.brivonex.android.v2.app.home.icebreakermatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.JSONParser;
import com.brivonex.android.io.model.CommanResponse;
import com.brivonex.android.v2.app.home.profiles.ProfileView;
import com.brivonex.android.v2.app.home.profiles.SuggestionsView;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker;
import com.brivonex.android.v4.chat.data.db.entity.Message;
import com.brivonex.android.v4.chat.data.db.entity.payload.MessagePayload;
import com.brivonex.android.v4.chat.util.RetrofitHelper;

import io.sentry.Sentry;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchQuesAdapter extends RecyclerView.Adapter<MatchQuesAdapter.ViewHolder> {
    private List<IceBreaker> list;
    private AppCompatActivity activity;
    private RecyclerView recyclerView;
    /**
     * Chat group that every sent question is addressed to.
     */
    private int group_id;
    private String userId;
    /**
     * The suggestions view takes priority; profileView is used only when it is null, both for
     * errors and for hiding the instant match view.
     */
    private SuggestionsView suggestionsView;
    private ProfileView profileView;

    public MatchQuesAdapter(AppCompatActivity activity, List<IceBreaker> iceBreakerData, RecyclerView recyclerView, SuggestionsView suggestionsView, ProfileView profileView, String userId, int group_id) {
        this.activity = activity;
        this.list = iceBreakerData;
        this.recyclerView = recyclerView;
        this.suggestionsView = suggestionsView;
        this.profileView = profileView;
        this.userId = userId;
        this.group_id = group_id;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logr.d("MatchQuesAdapter", "onCreateViewHolder: ");
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_ques_item, parent, false);
        // Row width comes from the list's current width, so a 1000 px wide list gives 950 px rows;
        // if the list has not been laid out yet its width is 0, and so is each row's.
        int recyclerViewHeight = recyclerView.getWidth();
        ViewGroup.LayoutParams lParams = row.getLayoutParams();
        lParams.width = (int) ((recyclerViewHeight) * (0.95));
        row.setLayoutParams(lParams);
        return new ViewHolder(row);

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Logr.d("MatchQuesAdapter", "onBindViewHolder: " + position);
        // A recycled row may still show the progress bar or tick from an earlier send, so every
        // bind resets it to the send state.
        holder.question.setText(list.get(position).getName());
        holder.progressBar.setVisibility(View.GONE);
        holder.tickMark.setVisibility(View.GONE);
        holder.sendButton.setVisibility(View.VISIBLE);

        // The listener captures this bind's position, which the response callbacks later compare
        // with the holder's current position.
        holder.activeCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logr.d("MatchQuesAdapter", "onClick: ");
                if (suggestionsView != null) {
                    callMessageSentApi(holder, position, suggestionsView, null);
                } else {
                    callMessageSentApi(holder, position, null, profileView);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        Logr.d("MatchQuesAdapter", "getItemCount: " + list.size());
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question)
        TextView question;

        @BindView(R.id.send_button)
        ImageView sendButton;

        @BindView(R.id.tick_mark)
        ImageView tickMark;

        @BindView(R.id.activeCardView)
        CardView activeCardView;

        @BindView(com.facebook.login.R.id.progress_bar)
        ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching view binding class.
            ButterKnife.bind(this, view);

        }
    }


    private void callMessageSentApi(ViewHolder holder, int position, SuggestionsView suggestionsView, ProfileView profileView) {
        // Switches the row to its in-flight state before the request is built.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.tickMark.setVisibility(View.GONE);
        holder.sendButton.setVisibility(View.GONE);
        // The event carries the question's id and the fixed screen name "likes_you_screen",
        // whichever view is in use.
        Analytics.instantMatchIcebreakerSent(String.valueOf(list.get(position).getId()), "likes_you_screen");


        // The sender id is parsed from the app state's user id, so a non-numeric id throws
        // NumberFormatException before anything is sent. The message text is the question's name,
        // typed as TEXT with the last two arguments null.
        RetrofitHelper.INSTANCE.getMessageService()
                .sendTextMessage(
                        Message.Companion.createNewMessage(
                                group_id,
                                Integer.parseInt(BrivoNexApplication.getInstance().getAppState().getUser().userId),
                                list.get(position).getName(),
                                "TEXT",
                                null,
                                null
                        )
                )
                .enqueue(new Callback<MessagePayload>() {
                    @Override
                    public void onResponse(Call<MessagePayload> call, Response<MessagePayload> response) {
                        // A 2xx response with a body counts as sent: the row shows the tick and
                        // the delayed hide starts. A 2xx response with an empty body is treated as
                        // a server error and the send button comes back.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                setRowState(holder, position, View.GONE, View.GONE, View.VISIBLE);
                                ToastUtil.success(activity, "Message sent successfully");
                                if (suggestionsView != null) {
                                    startTimer(suggestionsView, null);
                                } else {
                                    startTimer(null, profileView);
                                }
                            } else {
                                setRowState(holder, position, View.GONE, View.VISIBLE, View.GONE);
                                if (suggestionsView != null)
                                    suggestionsView.showError(activity.getString(R.string.SERVER_ERROR_SMALL));
                                else
                                    profileView.showError(activity.getString(R.string.SERVER_ERROR_SMALL));
                            }


                        } else {
                            try {
                                // A non-2xx response's error body is parsed for its message; if
                                // reading or parsing fails, the exception's own message is shown
                                // instead and reported to Sentry.
                                CommanResponse commanResponse = JSONParser.fromJSON(response.errorBody().string(), CommanResponse.class);
                                setRowState(holder, position, View.GONE, View.VISIBLE, View.GONE);
                                if (suggestionsView != null)
                                    suggestionsView.showError(commanResponse.getMessage());
                                else
                                    profileView.showError(commanResponse.getMessage());

                            } catch (Exception e) {
                                setRowState(holder, position, View.GONE, View.VISIBLE, View.GONE);
                                if (suggestionsView != null)
                                    suggestionsView.showError(e.getMessage());
                                else
                                    profileView.showError(e.getMessage());
                                Sentry.captureException(e);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MessagePayload> call, Throwable t) {
                        // Network or conversion failures restore the send button, show the
                        // throwable's message and report it to Sentry.
                        setRowState(holder, position, View.GONE, View.VISIBLE, View.GONE);
                        if (suggestionsView != null)
                            suggestionsView.showError(t.getMessage());
                        else
                            profileView.showError(t.getMessage());
                        Sentry.captureException(t);
                    }
                });

    }

    /**
     * position is the one captured at bind time; if the holder has since been rebound to another
     * row, or reports NO_POSITION, the visibilities are left alone so the result does not land on
     * a different question.
     */
    private void setRowState(ViewHolder holder, int position, int progress, int send, int tick) {
        if (holder.getAdapterPosition() != position) {
            return;
        }
        holder.progressBar.setVisibility(progress);
        holder.sendButton.setVisibility(send);
        holder.tickMark.setVisibility(tick);
    }

    private void startTimer(SuggestionsView suggestionsView, ProfileView profileView) {
        // Timer runs its task once, after 1500 ms, on its own background thread, so the task
        // cancels the timer to end that thread and posts the view change to the UI thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logr.d("MatchQuesAdapter", "startTimer: ");
                            if (suggestionsView != null)
                                suggestionsView.hideInstantMatchView();
                            else
                                profileView.hideInstantMatch(activity);
                        }
                    });
                }
            }
        }, 1500);

    }

}
