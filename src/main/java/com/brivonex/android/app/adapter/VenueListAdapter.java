/*
 * Shows VenueModal entries as RecyclerView rows whose height is half the screen width. Each row
 * shows a banner darkened by a gradient, the name, a location line, an optional distance, an
 * optional message and a new-event badge. The row's tag holds the venue id. The adapter is the
 * click listener for all rows and opens the event profile for the tapped id through
 * ActivityHandler, using the Activity passed in. Screen width and the gradient are computed once
 * in the constructor and reused on every bind.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.VenueModal;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.GradientTransformation;
import com.brivonex.android.app.utility.ImageCacheHelper;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

public class VenueListAdapter extends RecyclerView.Adapter<VenueListAdapter.ViewHolderVenueListItem> implements View.OnClickListener {

    private final LayoutInflater inflater;
    private ArrayList<VenueModal> venueList;
    private final Activity aActivity;
    /**
     * Measured once at construction, and every row's height is derived from this value.
     */
    private final double screenWidth;
    private final GradientTransformation mCDGradientTransformation;


    public VenueListAdapter(Activity aActivity, ArrayList<VenueModal> venueList) {
        this.aActivity = aActivity;
        this.venueList = venueList;
        inflater = (LayoutInflater) aActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        screenWidth = UiUtils.getScreenWidth(aActivity);
        // Goes from fully transparent to black with alpha 0x96 (150 of 255); one instance is
        // shared by all banner loads.
        mCDGradientTransformation = new GradientTransformation(new int[]{Color.parseColor("#00000000"), Color.parseColor("#96000000")});
    }

    @Override
    public ViewHolderVenueListItem onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use a single layout, so viewType is not read.
        View itemView = inflater.inflate(2131427767, parent, false);
        return new ViewHolderVenueListItem(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolderVenueListItem viewHolder, int position) {
        VenueModal venue = venueList.get(position);
        // Visibility is set in both cases so a recycled row does not keep the previous venue's
        // badge.
        viewHolder.event_is_new.setVisibility(venue.isNewEvent() ? View.VISIBLE : View.GONE);
        if (venue.isNewEvent()) {
            // noFade makes the badge appear without Picasso's fade-in.
            Picasso.get().load(2131233290).noFade().into(viewHolder.event_is_new);
        }
        String numberOfInterested = venue.getNoOfFollowers();
        if (Utility.isSet(numberOfInterested)) {
            Utility.stringCompare("0", numberOfInterested);
        }
        // Both views are hidden for every row, whatever the venue data.
        viewHolder.event_from_tm.setVisibility(View.GONE);
        viewHolder.interested_content.setVisibility(View.GONE);
        // The venue id in the tag lets the shared onClick know which event to open.
        viewHolder.itemView.setTag(venue.getId());
        viewHolder.itemView.setOnClickListener(this);
        // The banner is loaded through ImageCacheHelper with the venue id as key and darkened with
        // the shared gradient.
        ImageCacheHelper.with(aActivity).loadWithKey(venue.getBanner(), venue.getId())
                .transform(mCDGradientTransformation).into(viewHolder.venue_banner);
        // Multiple-location text takes precedence; otherwise date and location are joined, e.g.
        // "Fri" and "Hall" give "Fri, Hall".
        if (Utility.isSet(venue.getMultipleLocationText())) {
            viewHolder.venue_location.setText(venue.getMultipleLocationText());
        } else {
            viewHolder.venue_location.setText(venue.getDate() + ", " + venue.getLocation());
        }
        viewHolder.venue_name.setText(venue.getName());
        // The whole distance container is hidden when no distance is set, so no empty label
        // remains.
        if (Utility.isSet(venue.getDistance())) {
            viewHolder.distance_container.setVisibility(View.VISIBLE);
            viewHolder.distance_tv.setText(venue.getDistance());
        } else {
            viewHolder.distance_container.setVisibility(View.GONE);
        }
        // The message view is shown only when the text is set; when hidden, its old text is left
        // in place but not visible.
        boolean isSet = Utility.isSet(venue.getmTMMessage());
        viewHolder.message.setVisibility(isSet? View.VISIBLE : View.GONE);
        if(isSet)
        {
            viewHolder.message.setText(venue.getmTMMessage());
        }
        // Item height is half the screen width
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // Example: a width of 1080 gives a height of 540; the int cast truncates, so 1081 also
        // gives 540.
        layoutParams.height =  (int) (screenWidth / 2);
        viewHolder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return (venueList == null) ? 0 : venueList.size();
    }

    @Override
    public void onClick(View view) {
        // The cast relies on venue.getId() returning the String that onBindViewHolder stored as
        // the tag.
        String eventId = (String) view.getTag();
        // Starting an activity for result needs an Activity rather than a plain Context, which is
        // why the adapter keeps one.
        ActivityHandler.startEventProfileActivityForResult(aActivity, eventId);
    }

    /**
     * The fields are package-private so the binding class in the same package can set them.
     */
    class ViewHolderVenueListItem extends RecyclerView.ViewHolder {
        @BindView(R.id.venue_banner)
        ImageView venue_banner;
        @BindView(R.id.distance_container)
        LinearLayout distance_container;
        @BindView(R.id.venue_name)
        TextView venue_name;
        @BindView(R.id.venue_location)
        TextView venue_location;
        @BindView(R.id.distance_tv)
        TextView distance_tv;
        @BindView(R.id.event_is_new)
        ImageView event_is_new;
        @BindView(R.id.event_from_tm)
        ImageView event_from_tm;
        @BindView(R.id.interested_content)
        View interested_content;
        @BindView(R.id.number_interested_tv)
        TextView number_intersted_tv;
        @BindView(R.id.message)
        TextView message;

        final View itemView;

        public ViewHolderVenueListItem(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Binding runs after super, so the views are in place before any bind call.
            ButterKnife.bind(this, itemView);
        }
    }


}
