/*
 * Shows the how-it-works steps in a RecyclerView, with one row per HowItWork entry: its icon is
 * loaded by Picasso and its text is set below it. The first row is handled differently. Its link
 * phrase is drawn in blue inside the text, and tapping the row logs an analytics event and opens
 * the trust builder. Every other row shows plain text and has no click action.
 */
package com.brivonex.android.v2.app.home.earnreward;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.io.model.HowItWork;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class HowItWorksAdapter extends RecyclerView.Adapter<HowItWorksAdapter.ViewHolder> {

    private Activity activity;
    private ArrayList<HowItWork> howItWorks;
    String[] array;

    public HowItWorksAdapter(Activity activity, ArrayList<HowItWork> howItWorks) {
        this.activity = activity;
        this.howItWorks = howItWorks;
    }

    @Override
    public HowItWorksAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.how_it_works_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HowItWorksAdapter.ViewHolder holder, int position) {

        Picasso.get().load(howItWorks.get(position).icon).into(holder.imageIv);

        if (position == 0) {

            // The first item highlights its link text and opens the trust builder
            array = howItWorks.get(position).text.split(Pattern.quote(howItWorks.get(position).link), -1);

            // Pattern.quote makes the link match as literal text, and limit -1 keeps a trailing
            // empty piece when the link ends the text. For example, text "Grow your trust score to
            // earn" with link "trust score" splits into "Grow your " and " to earn", and the three
            // appends rebuild the sentence with the link colored.
            holder.textTv.setText("");
            holder.textTv.append(array[0]);
            holder.textTv.append(getColoredString(howItWorks.get(position).link, activity.getResources().getColor(R.color.toggle_blue)));
            holder.textTv.append(array[1]);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Analytics.track("referral_trust_score_clicked");

                    ActivityHandler.startTrustBuilderForResultActivity(activity, "");
                }
            });

        } else {
            holder.textTv.setText(howItWorks.get(position).text);
            // Rows are recycled, so without this a holder last bound at position 0 would keep the
            // trust-builder listener.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry; the list passed to the constructor is read directly, not copied.
        return howItWorks.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_iv)
        ImageView imageIv;
        @BindView(R.id.text_tv)
        TextView textTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Colors the whole string. The exclusive flags keep text added right before or after it, such
     * as array[1], from taking the color.
     */
    private Spannable getColoredString(CharSequence string, int color) {
        Spannable spannable = new SpannableString(string);
        spannable.setSpan(new ForegroundColorSpan(color),
                0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }
}
