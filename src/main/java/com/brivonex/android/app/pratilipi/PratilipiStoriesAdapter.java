/*
 * Binds a list of story items to grid cells that show a title, an optional rating and a cover
 * image loaded with Picasso. Tapping a cover looks up that row's page URL and passes it to the
 * ILoadWebView callback supplied by the activity. The adapter keeps the list it is given and never
 * modifies it, so item count and positions follow the caller's ordering.
 */
package com.brivonex.android.app.pratilipi;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.modal.PratilipiModal;

import java.text.DecimalFormat;
import java.util.List;

public class PratilipiStoriesAdapter extends RecyclerView.Adapter {

    public Context context;
    private List<PratilipiModal> pratilipiModalList;
    private PratilipiActivity.ILoadWebView iLoadWebView;

    public PratilipiStoriesAdapter(List<PratilipiModal> pratilipiModalList, Context context,
                                   PratilipiActivity.ILoadWebView iLoadWebView) {
        this.context = context;
        this.pratilipiModalList = pratilipiModalList;
        this.iLoadWebView = iLoadWebView;
    }

    @Override
    public int getItemCount() {
        return pratilipiModalList.size();
    }

    @Override
    public PratilipiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(2131427673, parent, false);
        return new PratilipiHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PratilipiModal pratilipiModal = pratilipiModalList.get(position);
        PratilipiHolder pratilipiHolder = (PratilipiHolder) holder;
        pratilipiHolder.tvTitle.setText(pratilipiModal.getTitle());
        // The pattern "#.##" keeps at most two decimals and drops trailing zeros, so 4.256 shows
        // as "4.26" and 3.0 shows as "3".
        DecimalFormat df = new DecimalFormat("#.##");
        String decimalAverageRating = df.format(pratilipiModal.getAverageRating());
        // A zero rating formats as "0" under this pattern, as do values that round to it such as
        // 0.004. Those cells hide the number and the star with INVISIBLE, which keeps their space
        // in the layout.
        if(!"0.00".equals(decimalAverageRating)
                && !"0.0".equals(decimalAverageRating)
                && !"0".equals(decimalAverageRating)) {
            pratilipiHolder.tvRating.setVisibility(View.VISIBLE);
            pratilipiHolder.ivRatingImage.setVisibility(View.VISIBLE);
            pratilipiHolder.tvRating.setText(decimalAverageRating);
        } else {
            pratilipiHolder.tvRating.setVisibility(View.INVISIBLE);
            pratilipiHolder.ivRatingImage.setVisibility(View.INVISIBLE);
        }
        // Picasso loads the cover into the image view of a holder that may be reused for other
        // rows.
        Picasso.get().load(pratilipiModal.getCoverImageUrl()).into(pratilipiHolder.ivStoryImage);
    }

    class PratilipiHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvRating;
        ImageView ivStoryImage;
        ImageView ivRatingImage;

        PratilipiHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(2131297740);
            tvRating = (TextView) itemView.findViewById(2131297737);
            ivStoryImage = (ImageView) itemView.findViewById(2131297736);
            ivRatingImage = (ImageView) itemView.findViewById(2131297738);
            // The click handler reads the holder's adapter position at tap time rather than
            // capturing one at bind, because the same holder is rebound to different rows.
            ivStoryImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String post = pratilipiModalList.get(getAdapterPosition()).getPageUrl();
                    iLoadWebView.loadUrlToWebView(post);
                }
            });
        }
    }

}
