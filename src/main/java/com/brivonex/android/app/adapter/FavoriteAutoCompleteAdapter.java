/*
 * Supplies suggestion rows for an autocomplete field by querying the favorites search API for one
 * category as the user types. The filter runs autocomplete on its background thread, which spaces
 * searches at least 300 ms apart, sends a synchronous GET, and parses this category's page objects
 * into fetchedList. publishResults then makes that list the displayed resultList. Each row shows a
 * name, plus a checkmark when the item is already in the caller's selected list, judged by
 * FavoriteDataModal equality.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivonex.android.app.R;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.modal.FavoriteDataModal;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.Utility;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteAutoCompleteAdapter extends ArrayAdapter<FavoriteDataModal> implements Filterable {
    /**
     * Resolved once when the class loads.
     */
    private static final String API_BASE = ConstantsUrls.get_favorites_url();
    long currentTime = System.currentTimeMillis();
    /**
     * Start time of the last throttle window; zero means no search has run yet.
     */
    long previousTime = 0;
    /**
     * resultList is what the rows show; fetchedList is rewritten by each successful search and
     * handed over by the filter.
     */
    private ArrayList<FavoriteDataModal> resultList;
    private ArrayList<FavoriteDataModal> fetchedList;
    private final Context aContext;
    private final LayoutInflater inflater;

    private final String category;
    /**
     * Held by reference and checked at bind time, so selections made later appear on the next
     * redraw.
     */
    private final ArrayList<FavoriteDataModal> mAllSelectedFavoritesList;

    public FavoriteAutoCompleteAdapter(final Context context, String mCategory, ArrayList<FavoriteDataModal> mAllSelectedFavoritesList) {
        super(context, R.layout.layout_favorite_autocomplete_row, R.id.hobby_list_item_text);
        this.aContext = context;
        this.category = mCategory;
        this.mAllSelectedFavoritesList = mAllSelectedFavoritesList;

        inflater = (LayoutInflater) aContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return resultList != null ? resultList.size() : 0;
    }

    @Override
    public FavoriteDataModal getItem(int position) {

        // Positions past the end are clamped to the last item; for example, with 3 results,
        // position 5 returns item 2. If even that lookup fails, it falls back to item 0, or to
        // null when the list is empty.
        int lastInd = resultList.size();
        try {
            return position < lastInd ? resultList.get(position) : resultList.get(lastInd - 1);
        } catch (IndexOutOfBoundsException e) {
            return lastInd > 0 ? resultList.get(0) : null;
        }

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FavoriteAutoCompeleteViewHolder hotListAutoCompeleteViewHolder;
        if (view != null) {
            hotListAutoCompeleteViewHolder = (FavoriteAutoCompeleteViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.layout_favorite_autocomplete_row, parent, false);
            hotListAutoCompeleteViewHolder = new FavoriteAutoCompeleteViewHolder(view);
            view.setTag(hotListAutoCompeleteViewHolder);
        }
        FavoriteDataModal data = getItem(position);

        // Null data leaves a reused row with its previous text and checkmark.
        if (data != null) {
            hotListAutoCompeleteViewHolder.hobby_list_item_text.setText(data.getName());
            hotListAutoCompeleteViewHolder.already_selected_checkmark.setVisibility(mAllSelectedFavoritesList.contains(data) ? View.VISIBLE : View.GONE);
        }

        return view;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                // A null constraint publishes empty results with values left null.
                if (constraint != null) {
                    // The search updates fetchedList as a side effect. An interrupted or failed
                    // call leaves the previous results, which are published again.
                    autocomplete(constraint.toString());
                    filterResults.values = fetchedList;
                    filterResults.count = fetchedList == null ? 0 : fetchedList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults filterResults) {
                // resultList is replaced before notifying; a zero count invalidates the list
                // instead of refreshing it.
                resultList = (ArrayList<FavoriteDataModal>) filterResults.values;
                if (filterResults != null && filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /*
    * Calls the search API to fetch favorite suggestions for this category;
    * calls less than 300 ms apart wait until the window has passed
    */
    private void autocomplete(String input) {
        String category = this.category;
        final Map<String, String> dataToSend = new HashMap<>();

        // Stays empty if the request is skipped, which leaves fetchedList as it was.
        String outputs = "";

        try {
            input = input.trim();
            long now = System.currentTimeMillis();
            // The first call always runs and opens the window. A call within 300 ms of the previous
            // run waits for the rest of the window, then runs and opens a new window.
            if (previousTime == 0) {
                previousTime = now;
            } else if (now - previousTime < 300) {
                try {
                    // For example, previous run at 1000 ms and now at 1100 ms: the thread sleeps
                    // 200 ms, and the new window starts at about 1300 ms.
                    Thread.sleep(300 - (now - previousTime));
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and skips the request, so performFiltering
                    // publishes the previous fetchedList again.
                    Thread.currentThread().interrupt();
                    return;
                }
                previousTime = System.currentTimeMillis();
            } else {
                previousTime = now;
            }

            // Both values are percent-encoded as UTF-8 here before being handed to the HTTP
            // helper.
            dataToSend.put("category", URLEncoder.encode(category, "utf8"));
            dataToSend.put("search_text", URLEncoder.encode(input, "utf8"));
            dataToSend.put("action", "search_page");

            // Blocking call, made on the filter's background thread rather than the main thread.
            outputs = OkHttpHandler.httpGetSynchronous(aContext, API_BASE, dataToSend, "favorites", "favorites_autocomplete_server_call");
        } catch (UnsupportedEncodingException e) {
            return;
        }

        // An empty response leaves fetchedList unchanged.
        if (Utility.isSet(outputs)) {
            try {
                JSONObject jsonobj = new JSONObject(outputs);
                // A new list is made as soon as the response parses, so a reply without this
                // category's array publishes an empty list rather than the old results.
                fetchedList = new ArrayList<>();
                if ((jsonobj.optJSONObject("pages") != null) &&
                        (jsonobj.optJSONObject("pages").optJSONArray(category) != null)) {
                    JSONArray mArray = jsonobj.optJSONObject("pages").optJSONArray(category);
                    if (mArray != null && mArray.length() > 0) {
                        for (int i = 0, length = mArray.length(); i < length; i++) {
                            JSONObject jsonOb = mArray.optJSONObject(i);
                            if (jsonOb != null) {
                                FavoriteDataModal mfavoriteDataModal = new FavoriteDataModal(jsonOb.optString("id"), jsonOb.optString("name"), category, jsonOb.optString("pic"), false, true, false, true, true);
                                // Items equal by FavoriteDataModal equality are dropped after the
                                // first, so the server's order is kept.
                                if (!fetchedList.contains(mfavoriteDataModal)) {
                                    fetchedList.add(mfavoriteDataModal);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here, so a reply that fails to parse
                // leaves fetchedList holding the previous results.
                return;
            }
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so the row layout must contain
     * both ids.
     */
    static class FavoriteAutoCompeleteViewHolder {

        @BindView(R.id.hobby_list_item_text)
        TextView hobby_list_item_text;

        @BindView(R.id.already_selected_checkmark)
        View already_selected_checkmark;

        public FavoriteAutoCompeleteViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
