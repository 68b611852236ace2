/*
 * Shows IceBreaker questions as cards, each 95% as wide as the RecyclerView. Tapping a card's send
 * button posts its question text as a TEXT message to group_id through Retrofit and logs an
 * analytics event. Each holder moves from send button to progress bar, then to a tick on success
 * or back to the send button on failure. Errors go to the suggestions fragment when it is set,
 * otherwise to the profile fragment. After a successful send, a 1.5 s timer hides the suggestions
 * fragment's instant match view.
 */
package com.brivonex.android.v3.home.suggestions.ui.adapter;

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
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v3.home.suggestions.ui.NewSuggestionsFragment;
import com.brivonex.android.v3.home.suggestions.ui.SuggestionProfileFragment;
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

    private AppCompatActivity activity;
    /**
     * Indexed by adapter position in binding, sending and analytics; the list is held by
     * reference, not copied.
     */
    private List<IceBreaker> list;
    /**
     * Read only for its width when sizing new cards.
     */
    private RecyclerView recyclerView;
    private String userId;
    /**
     * When this is null, profileView must be set, since the error paths call it without a check.
     */
    private NewSuggestionsFragment suggestionsView;
    private SuggestionProfileFragment profileView;
    /**
     * Conversation group that every sent question goes to.
     */
    private int group_id;
    /**
     * Passed unchanged to the analytics event.
     */
    private String source;

    public  MatchQuesAdapter(AppCompatActivity activity, List<IceBreaker> iceBreakerData, RecyclerView view, NewSuggestionsFragment suggestionsView ,SuggestionProfileFragment profileFragment, String userId, int group_id, String source) {
        this.activity = activity;
        this.list = iceBreakerData;
        this.recyclerView = view;
        this.suggestionsView = suggestionsView;
        this.profileView = profileFragment;
        this.userId = userId;
        this.group_id = group_id;
        this.source = source;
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

        /**
         * ID from the Facebook login library's R, matching the generated binding.
         */
        @BindView(com.facebook.login.R.id.progress_bar)
        ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public MatchQuesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logr.d("MatchQuesAdapter", "onCreateViewHolder: ");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_ques_item, parent, false);
        // If the RecyclerView is not laid out yet this is 0 and the card gets zero width; 1080 px
        // gives (int)(1080 * 0.95) = 1026.
        int recyclerViewWidth = recyclerView.getWidth();
        int parentViewWidth = (int) (recyclerViewWidth * 0.95);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = parentViewWidth;
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchQuesAdapter.ViewHolder holder, int position) {
        Logr.d("MatchQuesAdapter", "onBindViewHolder: " + position);
        holder.question.setText(list.get(position).getName());
        // Recycled holders may still show a previous item's tick or progress, so every bind resets
        // to the send-button state.
        holder.progressBar.setVisibility(View.GONE);
        holder.tickMark.setVisibility(View.GONE);
        holder.sendButton.setVisibility(View.VISIBLE);
        // position and holder are captured at bind time; the callbacks later index list and update
        // this holder with them while it is still bound to that position.
        holder.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logr.d("MatchQuesAdapter", "onClick: ");
               // The suggestions fragment wins whenever both are set.
               if(suggestionsView != null) {
                   callMessageSentApi(holder, position, suggestionsView, null);
               } else {
                   callMessageSentApi(holder, position,null, profileView);
               }
            }
        });

    }

    @Override
    public int getItemCount() {
        Logr.d("MatchQuesAdapter", "getItemCount: " + list.size());
        return list.size();
    }

    private void callMessageSentApi(ViewHolder holder,int position,NewSuggestionsFragment suggestionsView,SuggestionProfileFragment profileView) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.tickMark.setVisibility(View.GONE);
        // Hiding the button also blocks a second tap while the request is in flight.
        holder.sendButton.setVisibility(View.GONE);
        int ICE_Breaker_id = list.get(position).getId();
        Analytics.instantMatchIcebreakerSent(String.valueOf(ICE_Breaker_id), source);
        // The sender ID is parsed from the signed-in user; a non-numeric value throws
        // NumberFormatException before anything is enqueued.
        RetrofitHelper.INSTANCE.getMessageService().sendTextMessage(Message.Companion.createNewMessage(
                group_id, Integer.parseInt(BrivoNexApplication.getInstance().getAppState().getUser().userId),list.get(position).getName(),"TEXT",null,null)).enqueue(new Callback<MessagePayload>() {
            @Override
            public void onResponse(Call<MessagePayload> call, Response<MessagePayload> response) {
                // Four outcomes: 2xx with a body shows the tick; 2xx without a body shows the
                // generic server error; other codes show the message parsed from the error body; a
                // parse failure shows the exception text and goes to Sentry.
                if (response.isSuccessful()) {
                    if(response.body()!=null) {
                        // The holder may have been recycled for another item, or removed
                        // (NO_POSITION) while the request ran, so views change only while it still
                        // shows the same position.
                        if (holder.getAdapterPosition() == position) {
                            holder.progressBar.setVisibility(View.GONE);
                            holder.sendButton.setVisibility(View.GONE);
                            holder.tickMark.setVisibility(View.VISIBLE);
                        }
                        // The toast and timer run even when the holder has moved on.
                        ToastUtil.success(activity, "Message sent successfully");
                        if(suggestionsView != null) {
                            startTimer(suggestionsView,null);
                        } else {
                            // The timer still runs here, but only a suggestions fragment reacts to
                            // it.
                            startTimer(null,profileView);
                        }
                    } else {
                        if (holder.getAdapterPosition() == position) {
                            holder.progressBar.setVisibility(View.GONE);
                            holder.sendButton.setVisibility(View.VISIBLE);
                            holder.tickMark.setVisibility(View.GONE);
                        }
                        if (suggestionsView != null) {
                            suggestionsView.showError(activity.getString(R.string.SERVER_ERROR_SMALL));
                        } else {
                            profileView.showError(activity.getString(R.string.SERVER_ERROR_SMALL));
                        }

                    }

                } else {
                    try {
                        // A null error body or a failed read of it throws, and the catch below
                        // handles both.
                        final CommanResponse errorModelReason = JSONParser.fromJSON(response.errorBody().string(), CommanResponse.class);
                        if (holder.getAdapterPosition() == position) {
                            holder.progressBar.setVisibility(View.GONE);
                            holder.sendButton.setVisibility(View.VISIBLE);
                            holder.tickMark.setVisibility(View.GONE);
                        }
                        if (suggestionsView != null) {
                            suggestionsView.showError(errorModelReason.getMessage());
                        } else {
                            profileView.showError(errorModelReason.getMessage());
                        }

                    } catch (Exception e) {
                        if (holder.getAdapterPosition() == position) {
                            holder.progressBar.setVisibility(View.GONE);
                            holder.sendButton.setVisibility(View.VISIBLE);
                            holder.tickMark.setVisibility(View.GONE);
                        }
                        if (suggestionsView != null) {
                            suggestionsView.showError(e.getMessage());
                        } else {
                            profileView.showError(e.getMessage());
                        }
                        Sentry.captureException(e);

                    }
                }
            }

            @Override
            public void onFailure(Call<MessagePayload> call, Throwable t) {
                if (holder.getAdapterPosition() == position) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.sendButton.setVisibility(View.VISIBLE);
                    holder.tickMark.setVisibility(View.GONE);
                }
                if (suggestionsView != null) {
                    suggestionsView.showError(t.getMessage());
                } else {
                    profileView.showError(t.getMessage());
                }
                Sentry.captureException(t);

            }
        });
    }

    /**
     * One-shot java.util.Timer that fires after 1500 ms on its own background thread.
     */
    private void startTimer(NewSuggestionsFragment suggestionsView,SuggestionProfileFragment profileView) {
        final Timer profileLoadTimeOutTimer = new Timer();
        profileLoadTimeOutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task lets the timer's thread end after this single run.
                profileLoadTimeOutTimer.cancel();
                if (MatchQuesAdapter.this.activity != null) {
                    // The fragment is called on the UI thread, not the timer thread.
                    MatchQuesAdapter.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logr.d("MatchQuesAdapter", "startTimer: ");
                            if (suggestionsView != null) {
                                suggestionsView.hideInstantMatchView();
                            }
                        }
                    });
                }
            }
        }, 1500);
    }
}
