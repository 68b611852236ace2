/*
 * Lists locations with their address and phone number, and turns a tap on a phone number into an
 * analytics event followed by the dialer with that number filled in. The adapter itself serves as
 * the click listener for every row. Binding stores each row's location as the tag of its number
 * view, and onClick reads it back from whichever view was tapped. The deal id, tracking screen
 * name and event info are fixed at construction and sent unchanged with every call event.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.LocationModal;

import java.util.ArrayList;
import java.util.HashMap;

public class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.ViewHolderLocationListItem> implements View.OnClickListener {
    private final ArrayList<LocationModal> locations;
    private final LayoutInflater inflater;
    private final Activity aActivity;
    private final String dealId;
    private final String trkActivity;
    private final HashMap<String, String> trkEventInfo;

    public LocationsAdapter(Activity aActivity, ArrayList<LocationModal> locations,
                            String dealId, String trkActivity, HashMap<String, String> trkEventInfo)
    {
        this.aActivity = aActivity;
        this.locations = locations;
        this.dealId = dealId;
        this.trkActivity = trkActivity;
        this.trkEventInfo = trkEventInfo;
        // The inflater is taken from the activity once and reused for every row.
        inflater = (LayoutInflater) aActivity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolderLocationListItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_deals_location, parent, false);
        return new ViewHolderLocationListItem(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderLocationListItem holder, int position) {
        if (holder != null) {
            LocationModal location = locations.get(position);

            holder.contact_no_text_view.setText(location.getContactNo());
            holder.address_text_view.setText(location.getAddress());

            // The row and the number view both carry the location, but only the number view gets
            // this adapter as its click listener, so onClick reads the tag set here.
            holder.itemView.setTag(location);
            holder.contact_no_text_view.setTag(location);
            holder.contact_no_text_view.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public void onClick(View v) {
        LocationModal location = (LocationModal) v.getTag();
        // The event is logged before the dialer opens, with the deal id as its label and the same
        // info map every time.
        BrivoNexTrackEvent.trackEvent(aActivity, trkActivity,
                "phone_called", 0L, dealId, trkEventInfo);
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user; a contact number of 555 becomes the URI tel:555.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + location.getContactNo()));
        aActivity.startActivity(callIntent);
    }

    /**
     * Keeps its own final itemView pointing at the same root view that the base class receives.
     */
    class ViewHolderLocationListItem extends RecyclerView.ViewHolder {
        final View itemView;
        @BindView(R.id.address_text_view) TextView address_text_view;
        @BindView(R.id.contact_no_text_view) TextView contact_no_text_view;
        @BindView(R.id.contact_iv) ImageView contact_iv;
        @BindView(R.id.address_iv) ImageView address_iv;

        public ViewHolderLocationListItem(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
