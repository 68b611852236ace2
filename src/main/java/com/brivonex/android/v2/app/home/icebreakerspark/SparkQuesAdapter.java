/*
 * Lists icebreaker questions, and tapping a card posts that question's text as a spark, swapping
 * the send icon for a spinner and then a tick. The action string picks between a profile spark and
 * an insta spark keyed by hash and match id. On success the stored spark counter drops by one, the
 * callback and event bus hear the new count, and after one second the hosting fragment is
 * dismissed. A 402 reply opens the packages dialog instead. A sponsored profile also opens its
 * redirect link in a browser right after the request is queued.
 */
package com.brivonex.android.v2.app.home.icebreakerspark;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.base.InstaSparkFadeEvent;
import com.brivonex.android.base.SparkCountEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.SendSpark;
import com.brivonex.android.io.model.SuggestionProfile;
import com.brivonex.android.v2.app.home.Sponsored.SponsoredProfile;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker;
import com.brivonex.android.v4.other.SparkSendCallback;
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SparkQuesAdapter extends RecyclerView.Adapter<SparkQuesAdapter.ViewHolder> {

    /**
     * Indexed by adapter position; getItemCount returns its size, so it must not be null.
     */
    private List<IceBreaker> list;
    private Activity activity;
    private RecyclerView recyclerView;
    private String matchId;
    private SuggestionProfile suggestionProfile;
    /**
     * "sparkButton" (any case) selects profile mode, and any other value selects insta mode. It
     * must be non-null, since equalsIgnoreCase is called on it.
     */
    private String action;
    private String sparkHash;
    private int pos;
    /**
     * Only the exact, case-sensitive value "instaSpark" triggers the fade event after a successful
     * send.
     */
    private String type;
    /**
     * May be null; every use in the response handlers checks for that first.
     */
    private SparkSendCallback sparkSendCallback = null;
    /**
     * The dialog fragment that startTimer dismisses once a send ends in success or a 402.
     */
    private NewSendSparkFragment view;
    private AppCompatActivity appCompatActivity;

    public SparkQuesAdapter(NewSendSparkFragment view, final Activity activity, List<IceBreaker>
            iceBreakerData, RecyclerView recyclerView, String matchId, SuggestionProfile
            suggestionProfile, String action, String sparkHash, int pos, String type,
                            SparkSendCallback sparkSendCallback) {
        this.view = view;
        this.activity = activity;
        this.list = iceBreakerData;
        this.recyclerView = recyclerView;
        this.matchId = matchId;
        this.suggestionProfile = suggestionProfile;
        this.action = action;
        this.sparkHash = sparkHash;
        this.pos = pos;
        this.type = type;
        // The activity must be an AppCompatActivity or this cast throws; showPackages needs its
        // support fragment manager.
        appCompatActivity = (AppCompatActivity)activity;
        this.sparkSendCallback = sparkSendCallback;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logr.d("SparkQuesAdapter", "onCreateViewHolder: ");
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spark_ques_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Logr.d("SparkQuesAdapter", "onBindViewHolder: " + position);
        holder.question.setText(list.get(position).getName());
        // A new listener replaces the old one on each bind and captures this holder and position.
        // The message is read from the text view at click time and trimmed.
        holder.activeCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logr.d("SparkQuesAdapter", "onClick: ");
                callMessageSentApi(holder, suggestionProfile, activity, holder.question
                        .getText().toString().trim(), action, sparkHash, matchId, position, type);
            }
        });
    }

    @Override
    public int getItemCount() {
        Logr.d("SparkQuesAdapter", "getItemCount: " + list.size());
        return list.size();
    }

    /**
     * Fills a SendSpark for the chosen mode, shows the busy state, and queues the request. Results
     * are handled later in the listener, while the sponsored redirect runs at once, before any
     * reply.
     */
    private void callMessageSentApi(final ViewHolder holder,
                                    SuggestionProfile suggestionProfile,
                                    final Activity activity, String msg, final String action, String sparkHash, String matchId, final int position, final String type) {

        String redirectionUrl = null;

        SendSpark s = new SendSpark();
        s.message = msg;
        // Profile mode dereferences suggestionProfile, so it must be non-null here. The analytics
        // event uses the icebreaker id at the clicked position.
        if (action.equalsIgnoreCase("sparkButton")) {
            s.signature = suggestionProfile.signature;
            // Sponsored only when a sponsoredProfile exists; its profileId is sent, and otherwise
            // profileId stays null.
            s.isSponsored = suggestionProfile.sponsoredProfile != null;
            s.profileId = suggestionProfile.sponsoredProfile != null ?
                    suggestionProfile.sponsoredProfile.profileId : null;

            Analytics.sparkIcebreakerSent(String.valueOf(list.get(position).getId()));
        } else {
            // Insta mode sends the hash and match id instead of a signature, and is never
            // sponsored.
            s.hash = sparkHash;
            s.suggestionId = matchId;
            s.type = "instaSpark";
            s.isSponsored = false;
            s.profileId = null;
        }

        // While the request is pending, only the spinner shows, so the card displays neither send
        // nor tick.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.tickMark.setVisibility(View.GONE);
        holder.sendButton.setVisibility(View.GONE);

        // The counter is read before the request and must hold an integer string or parseInt
        // throws. The success handler reads the stored value again when the response arrives.
        final int sparkCount = Integer.parseInt(SPHandler.getString(activity,
                "RIGID_FIELD_SPARK_COUNTER"));

        s.postModel(new ModelListener<SendSpark>() {
            @Override
            public void onResponse(SendSpark response) {
                final int sparkCount = Integer.parseInt(SPHandler.getString(activity,
                        "RIGID_FIELD_SPARK_COUNTER"));
                holder.progressBar.setVisibility(View.GONE);
                holder.sendButton.setVisibility(View.GONE);
                holder.tickMark.setVisibility(View.VISIBLE);
                // Schedules dismissal of the fragment one second after success.
                startTimer();
                // An empty or null type skips the fade event, since isEmptyValue is checked before
                // equals.
                if (!CollectionUtil.isEmptyValue(type)) {
                    if (type.equals("instaSpark")) {
                        InstaSparkFadeEvent instaSparkFadeEvent = new InstaSparkFadeEvent();
                        instaSparkFadeEvent.setPosition(position);
                        instaSparkFadeEvent.setEventValues(true);
                        instaSparkFadeEvent.postEvent();
                    }
                }

                if(sparkSendCallback != null) {
                    // The remaining count is the stored value minus one. A stored "5" becomes 4 for
                    // the callback, the stored value and the count event alike.
                    sparkSendCallback.onSparkSendSuccess(sparkCount - 1);
                }
                SparksHandler.insertSparks(activity,
                        sparkCount - 1);

                // Broadcasts the same decremented count with request code 1 to event-bus
                // listeners.
                SparkCountEvent sparkCountEvent = new SparkCountEvent();
                sparkCountEvent.setRequestCode(1);
                sparkCountEvent.setEventValues(sparkCount - 1);
                sparkCountEvent.postEvent();

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // No server response arrived, so the send icon comes back and a generic network
                // toast shows. The callback is not told in this branch.
                if (error == null || error.networkResponse == null) {
                    holder.progressBar.setVisibility(View.GONE);
                    holder.sendButton.setVisibility(View.VISIBLE);
                    holder.tickMark.setVisibility(View.GONE);
                    ToastUtil.error(activity, BrivoNexApplication.getInstance().getString(R.string
                            .network_issue));
                } else {
                    // The callback hears of errors only when the server actually replied.
                    if(sparkSendCallback != null) {
                        sparkSendCallback.onSparkSendError();
                    }
                    // For status 402, the card resets, the packages dialog opens with the current
                    // action and "spark", and the fragment is dismissed after one second.
                    if (error.networkResponse.statusCode == 402) {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.sendButton.setVisibility(View.VISIBLE);
                        holder.tickMark.setVisibility(View.GONE);
                        showPackages(action, "spark");
                        startTimer();
                    } else {
                        // Any other status resets the card and shows the server's message as
                        // extracted by ErrorHelper.
                        holder.progressBar.setVisibility(View.GONE);
                        holder.sendButton.setVisibility(View.VISIBLE);
                        holder.tickMark.setVisibility(View.GONE);
                        ToastUtil.error(activity, ErrorHelper.getMsg(error));
                    }
                }
            }
        });

        // In insta mode suggestionProfile may be null, which skips the redirect. sparkButtonAction
        // wins over landingUrl, and an empty result opens nothing.
        if(suggestionProfile != null){
            if (suggestionProfile.sponsoredProfile != null) {
                if (suggestionProfile.sponsoredProfile.sparkButtonAction != null)
                    redirectionUrl = suggestionProfile.sponsoredProfile.sparkButtonAction;
                else
                    redirectionUrl = suggestionProfile.sponsoredProfile.landingUrl;

                if (!CollectionUtil.isEmptyValue(redirectionUrl))
                    redirectToBrowser(redirectionUrl, activity);
            }
        }

    }


    /**
     * Shows PackagesFragment as a dialog under the tag "PackagesFragment", with an empty third
     * argument.
     */
    private void showPackages(String action, String notificationType){
        PackagesFragment.newInstance(action,notificationType,"")
                .show(appCompatActivity.getSupportFragmentManager(), "PackagesFragment");
    }


    /**
     * An ACTION_VIEW intent for the parsed URL; startActivity throws ActivityNotFoundException if
     * no app can handle it.
     */
    private void redirectToBrowser(String redirectionUrl, Activity mActivity) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectionUrl));
        mActivity.startActivity(myIntent);
    }

    /**
     * Each call creates its own Timer that fires once after 1000 ms. Dismissal hops to the UI
     * thread and happens only if the fragment is active and the activity is not destroyed.
     * dismissAllowingStateLoss avoids an exception when state is already saved.
     */
    private void startTimer() {

        final Timer timer = new Timer();
        TimerTask t = new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the task stops the timer's background thread once this single
                // run starts.
                timer.cancel();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logr.d("SparkQuesAdapter", "startTimer: ");
                            if (view.isActive() && !activity.isDestroyed()) {
                                view.dismissAllowingStateLoss();
                            }
                        }
                    });
                }

            }
        };

        timer.schedule(t, 1000);
    }

    /**
     * Fields are package-private so the generated binding class can assign and clear them
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question)
        TextView question;
        @BindView(R.id.send_button)
        ImageView sendButton;
        @BindView(R.id.tick_mark)
        ImageView tickMark;
        @BindView(R.id.activeCardView)
        CardView activeCardView;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
