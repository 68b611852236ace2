/*
 * Shows a vertical list of venues, passed in the arguments as a serializable list under
 * "venueList". When that list is null or empty, it shows an empty-state panel with an image and a
 * message instead. onCreate reads the list and keeps the host activity. onCreateView inflates the
 * layout and reveals only one of the two views.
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

public class VenuesFragment extends Fragment {

    private Activity aActivity;
    private ArrayList<VenueModal> venueList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity kept here is the context for the layout manager, the adapter and the string
        // lookup in onCreateView.
        aActivity = getActivity();
        venueList = new ArrayList<>();
        getArguments().getString("categoryId");
        venueList = (ArrayList<VenueModal>) getArguments().getSerializable("venueList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_venue_list, container, false);

        final View emptyView = view.findViewById(R.id.rl_no_match_container);
        TextView emptyText = (TextView) view.findViewById(R.id.no_chat_no_match_message_tv);
        ImageView emptyImage = (ImageView) view.findViewById(R.id.iv_no_match);

        final RecyclerView venueRecyclerView = (RecyclerView) view.findViewById(R.id.rv_venue_list);
        venueRecyclerView.setLayoutManager(new LinearLayoutManager(aActivity, LinearLayoutManager.VERTICAL, false));
        final VenueListAdapter adapter = new VenueListAdapter(aActivity, venueList);


        // When there are no venues, the no_chat_match drawable is loaded through Picasso with the
        // no_venue string, and the adapter is never attached. Otherwise the list is shown with the
        // adapter, and the panel keeps the visibility it has in the layout.
        if (null == venueList || venueList.size() == 0) {
            Picasso.get().load(R.drawable.no_chat_match).into(emptyImage);
            emptyText.setText(aActivity.getResources().getString(R.string.no_venue));
            emptyView.setVisibility(View.VISIBLE);

        } else {
            venueRecyclerView.setVisibility(View.VISIBLE);
            venueRecyclerView.setAdapter(adapter);
        }

        return view;
    }
}
