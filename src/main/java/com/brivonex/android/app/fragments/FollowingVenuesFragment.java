/*
 * Shows the venues passed under "venueList" in a vertical RecyclerView. If that list is null or
 * empty, it shows an empty-state banner and message instead. The list is read once in onCreate,
 * and a new adapter is built each time the view is created.
 */
package com.brivonex.android.app.fragments;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.VenueListAdapter;
import com.brivonex.android.app.modal.VenueModal;

import java.util.ArrayList;

public class FollowingVenuesFragment extends Fragment {

    private ArrayList<VenueModal> venueList;
    private VenueListAdapter venueListAdapter;
    private Activity aActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aActivity = getActivity();
        venueList = new ArrayList<>();
        this.getArguments().getString("categoryId");
        // This replaces the empty list created above, and it is null if the key is absent. The
        // cast is unchecked.
        venueList = (ArrayList<VenueModal>) this.getArguments().getSerializable("venueList");
        venueListAdapter = new VenueListAdapter(aActivity, venueList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.following_venue_fragment, container, false);

        TextView emptyStateTitle = (TextView) rootView.findViewById(R.id.tv_empty_state_title);
        ImageView emptyStateImage = (ImageView) rootView.findViewById(R.id.iv_empty_state_banner);
        View emptyStateLayout = rootView.findViewById(R.id.empty_state_layout);

        RecyclerView venueListView = (RecyclerView) rootView.findViewById(R.id.admin_list_view);
        venueListView.setLayoutManager(new LinearLayoutManager(aActivity, LinearLayoutManager.VERTICAL, false));
        // This replaces the adapter made in onCreate, so each recreated view gets a fresh adapter
        // over the same list.
        venueListAdapter = new VenueListAdapter(aActivity, venueList);

        // The list is shown only when it has items. Otherwise the banner is loaded through
        // Picasso, the message is set and the empty-state layout is made visible.
        if ((venueList != null) && (venueList.size() != 0)) {
            venueListView.setVisibility(View.VISIBLE);
            venueListView.setAdapter(venueListAdapter);

        } else {
            Picasso.get().load(R.drawable.empty_state_following).into(emptyStateImage);
            emptyStateTitle.setText(aActivity.getResources().getString(R.string.follow_venues_empty_state));
            emptyStateLayout.setVisibility(View.VISIBLE);

        }
        return rootView;
    }
}
