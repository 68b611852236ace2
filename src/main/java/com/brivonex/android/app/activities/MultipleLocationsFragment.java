/*
 * Lists a deal's locations in a vertical RecyclerView backed by LocationsAdapter. The location
 * list and deal id come from the fragment arguments in onCreate, and the tracking values come from
 * the two setters; all of them are handed to the adapter when the view is created.
 */
package com.brivonex.android.app.activities;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.LocationsAdapter;
import com.brivonex.android.app.modal.LocationModal;

import java.util.ArrayList;
import java.util.HashMap;

public class MultipleLocationsFragment extends Fragment {
	private Activity activity;
	private RecyclerView locations_list_view;
	private ArrayList<LocationModal> locations =  null;
	private String dealId =  null;
	private String trkActivity = null;
	private HashMap<String, String> trkEventInfo = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if(bundle!=null) {
			// Both values stay null when no arguments bundle was supplied, and a null list is
			// passed on to the adapter unchanged.
			locations = bundle.getParcelableArrayList("locations");
			dealId = bundle.getString("dealId");
		}

		activity = getActivity();

		// When the fragment is recreated from saved state, the ButterKnife bind step is skipped.
		if(savedInstanceState != null){
			return;
		}

		ButterKnife.bind(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_locations_red,
				container, false);
		locations_list_view = (RecyclerView) view
				.findViewById(R.id.locations_list_view);

		// Runs on every view creation, so a new adapter is built each time.
		showMultipleLocationList(locations);
		return view;
	}

	private void showMultipleLocationList(ArrayList<LocationModal> locations){
		locations_list_view.setLayoutManager(new LinearLayoutManager(activity,
				LinearLayoutManager.VERTICAL, false));

		// set up the RecyclerView
		LocationsAdapter adapter = new LocationsAdapter(activity,locations,dealId, trkActivity, trkEventInfo);
		locations_list_view.setAdapter(adapter);
	}

	/**
	 * The adapter receives the tracking values when it is constructed, so a call made after
	 * onCreateView does not reach an adapter already built.
	 */
	public void setTrkActivity(String trkActivity) {
		this.trkActivity = trkActivity;
	}

	public void setTrkEventInfo(HashMap<String, String> trkEventInfo) {
		this.trkEventInfo = trkEventInfo;
	}
}
