/*
 * Shows one category tab of a favorites editor: the user's chosen favorites in a four-column grid,
 * a server-fetched grid of suggestions, and an autocomplete box for adding more. The creation
 * arguments supply the tab position, category key, source label and favorites list, which onCreate
 * unpacks. Selections from either grid or the autocomplete are sent as analytics events and handed
 * on as AddFavoriteOnServerEvent bus events. Suggestions are fetched once, when the tab is both
 * visible and resumed. The isDestroyed and mFetchSuggestionInProgress flags keep a late response
 * from touching released views or starting a duplicate request.
 */
package com.brivonex.android.app.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.FavoriteAutoCompleteAdapter;
import com.brivonex.android.app.adapter.MyFavoritesGridViewAdapter;
import com.brivonex.android.app.bus.AddFavoriteOnServerEvent;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.FavoriteItemClickInterface;
import com.brivonex.android.app.modal.FavoriteDataModal;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.FavoriteUtils;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditFavoriteFragment extends Fragment {

    @BindView(R.id.edit_favorite_auto_complete_tv)
    AutoCompleteTextView editFavoriteAutoCompleteTextView;
    @BindView(R.id.my_favorites_header_tv)
    TextView myFavoritesHeader;
    @BindView(R.id.my_favorites_show_less_tv)
    TextView myFavoritesShowLess;
    @BindView(R.id.my_favorites_gv)
    RecyclerView myFavoritesGridView;
    @BindView(R.id.my_favorites_container)
    View myFavoritesContainer;

    @BindView(R.id.suggestion_gv)
    RecyclerView suggestionGridView;
    @BindView(R.id.suggestion_container)
    View suggestionContainer;
    @BindView(R.id.suggestion_header_tv)
    TextView suggestionHeader;
    @BindView(R.id.no_suggestion_tv)
    TextView noSuggestionTextView;
    @BindView(R.id.suggestion_progress_view)
    View suggestionProgressBar;

    /**
     * Indexed by mPosition, so the tab position must be 0 to 4 or onCreateView throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] hintTextsResIds = {R.string.hint_books, R.string.hint_tv, R.string.hint_food
            , R.string.hint_music, R.string.hint_travel};

    private Unbinder unbinder;
    private int mPosition;
    private ArrayList<FavoriteDataModal> mFavoritesList;
    private ArrayList<FavoriteDataModal> mFavoritesShortenedList;
    private ArrayList<FavoriteDataModal> mSuggestionsList;

    private FavoriteAutoCompleteAdapter autoCompleteAdapter;
    private String mTabCategoryKey;
    private String mFavoriteActivitySource;
    /**
     * Set after the GET is issued and cleared by both response paths and showSuggestionList, so
     * repeated visibility changes start at most one request at a time.
     */
    private boolean mFetchSuggestionInProgress = false;
    /**
     * True means the collapsed grid (first 7 plus a "see more" cell); showMyFavouriteList forces
     * it false when no shortened list exists.
     */
    private boolean showShortenedListIfAvailable = true;
    private FavoriteItemClickInterface favoriteItemClickInterface;

    /**
     * Set in onDestroyView so a suggestion response arriving afterwards does not touch the unbound
     * (null) view fields.
     */
    private boolean isDestroyed = false;
    private MyFavoritesGridViewAdapter myFavoritesGridViewAdapter = null;

    /**
     * fragmentVisible marks a pending suggestion load for onResume, set when the tab became
     * visible before it was resumed.
     */
    private boolean fragmentOnCreated;
    private boolean fragmentVisible;

    /**
     * The argument keys written here must match the keys onCreate reads back.
     */
    public static EditFavoriteFragment newInstance(int sectionNumber, String category_key,
                                                   ArrayList<FavoriteDataModal> tabFavoriteList,
                                                   String favorite_activity_source) {
        EditFavoriteFragment fragment = new EditFavoriteFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_POSITION", sectionNumber);
        args.putString("ARG_TAB_CATEGORY_KEY", category_key);
        args.putParcelableArrayList("ARG_TAB_FAVORITE_MODAL_LIST",
                tabFavoriteList);
        args.putString("ARG_FAVORITE_ACTIVITY_SOURCE",
                favorite_activity_source);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        mPosition = arguments.getInt("ARG_POSITION");
        mTabCategoryKey = arguments.getString("ARG_TAB_CATEGORY_KEY");
        mFavoriteActivitySource = arguments.getString("ARG_FAVORITE_ACTIVITY_SOURCE");
        // This list instance is kept and changed in place: autocomplete picks are inserted at
        // index 0, and the same instance is given to the autocomplete adapter.
        mFavoritesList = arguments.getParcelableArrayList("ARG_TAB_FAVORITE_MODAL_LIST");

        createShortenedFavoritesList();

        favoriteItemClickInterface = new FavoriteItemClickInterface() {
            @Override
            public void showMoreFavorites() {
                // Switches to the full grid and reveals the "show less" control that switches
                // back.
                showShortenedListIfAvailable = false;
                myFavoritesShowLess.setVisibility(View.VISIBLE);
                Map<String, String> eventInfo = new HashMap<>();
                eventInfo.put("fav_count", "" + mFavoritesList.size());
                eventInfo.put("tab", mTabCategoryKey);
                eventInfo.put("source", mFavoriteActivitySource);
                BrivoNexTrackEvent.trackEvent(getContext(), "favorites", "show_more", 0L
                        , null, eventInfo);
                showMyFavouriteList();
            }

            @Override
            public void onFavoriteClicked(FavoriteDataModal item, boolean isChecked) {
                Map<String, String> eventInfo = new HashMap<>();
                eventInfo.put("tab", mTabCategoryKey);
                eventInfo.put("source", mFavoriteActivitySource);
                BrivoNexTrackEvent.trackEvent(getContext(), "favorites",
                        (isChecked ? "select" : "deselect"), 0L,
                        (item.isSuggestion() ? "suggestion" : "my_favorite"),
                        eventInfo);
                // Grid taps on both my-favorites and suggestion cells end here, so one handler
                // covers both grids.
                addFavoriteToSaveList(item, isChecked);
            }
        };


        autoCompleteAdapter = new FavoriteAutoCompleteAdapter(getContext(),
                FavoriteUtils.TAB_CATEGORY_KEYS[mPosition], mFavoritesList);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.edit_favorite_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        isDestroyed = false;

        // The threshold of 3 means the dropdown opens only after three characters are typed.
        editFavoriteAutoCompleteTextView.setHint(hintTextsResIds[mPosition]);
        editFavoriteAutoCompleteTextView.setThreshold(3);
        editFavoriteAutoCompleteTextView.setAdapter(autoCompleteAdapter);
        editFavoriteAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
                onFavoriteSelectedFromAutoCompleter((FavoriteDataModal) adapterView.getAdapter()
                        .getItem(position));
            }
        });

        // Start state: full favorites grid or collapsed by the flag, suggestion views hidden until
        // loadSuggestionList runs after the tab is shown.
        myFavoritesShowLess.setVisibility(View.GONE);
        showMyFavouriteList();
        noSuggestionTextView.setVisibility(View.GONE);
        suggestionGridView.setVisibility(View.GONE);
        suggestionProgressBar.setVisibility(View.GONE);

        return rootView;
    }

    private void loadSuggestionList() {
        // Null means no fetch has started; fetchSuggestion assigns an empty list at once, so later
        // calls only redraw whatever has arrived.
        if (mSuggestionsList == null) {
            fetchSuggestion();
        } else{
            showSuggestionList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visible and already resumed: load now. Visible but not yet resumed: set fragmentVisible
        // so onResume loads instead. Hidden after creation: clear the pending load.
        if (isVisibleToUser && isResumed()) {
            fragmentVisible = false;
            fragmentOnCreated = true;
            loadSuggestionList();
        } else if (isVisibleToUser) {
            fragmentVisible = true;
            fragmentOnCreated = true;
        } else if (!isVisibleToUser && fragmentOnCreated) {
            fragmentVisible = false;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (fragmentVisible) {
            loadSuggestionList();
        }
    }

    private void showMyFavouriteList() {

        // The collapsed view needs a shortened list, which exists only for more than 8 favorites;
        // otherwise fall back to the full list.
        if (showShortenedListIfAvailable
                && (mFavoritesShortenedList == null || mFavoritesShortenedList.size() == 0)) {
            showShortenedListIfAvailable = false;
        }

        int mySelectedFavoriteCount = ((mFavoritesList != null && mFavoritesList.size() > 0)
                ? mFavoritesList.size() : 0);

        if (mySelectedFavoriteCount == 0) {
            myFavoritesContainer.setVisibility(View.GONE);
        } else {
            myFavoritesContainer.setVisibility(View.VISIBLE);
            myFavoritesHeader.setText(getResources()
                    .getString(R.string.my_favorites) + " (" + mFavoritesList.size() + ")");
            myFavoritesGridView.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams params = myFavoritesGridView.getLayoutParams();
        // Height is sized to fit every row, since nested scrolling is off. Collapsed always uses 2
        // rows (8 cells). Full uses ceiling of size/4, e.g. 10 favorites gives 2 + 1 = 3 rows, so
        // dpToPx(360).
        int rowPerGrid = (showShortenedListIfAvailable ? 2
                : (mFavoritesList.size() / 4) + (mFavoritesList.size() % 4 == 0 ? 0 : 1));
        params.height = UiUtils.dpToPx(120 * rowPerGrid);
        myFavoritesGridView.setLayoutParams(params);

        // Four columns here matches the divide-by-4 row count above.
        myFavoritesGridView.setLayoutManager(new GridLayoutManager(getContext(),
                4));

        // A fresh adapter is built on each call, so toggling show more or less, or adding an item,
        // rebinds the grid from the current lists.
        myFavoritesGridViewAdapter = new MyFavoritesGridViewAdapter(getContext(), (showShortenedListIfAvailable ?
                mFavoritesShortenedList : mFavoritesList), favoriteItemClickInterface);
        myFavoritesGridView.setAdapter(myFavoritesGridViewAdapter);
        myFavoritesGridView.setNestedScrollingEnabled(false);
    }

    private void showSuggestionList() {
        // Cleared before the destroyed check so a response after view destruction still allows a
        // later fetch.
        mFetchSuggestionInProgress = false;
        if (isDestroyed) {
            return;
        }

        suggestionProgressBar.setVisibility(View.GONE);

        // An empty list covers both a failed request and a response with no usable items.
        if (mSuggestionsList == null || mSuggestionsList.size() == 0) {
            noSuggestionTextView.setVisibility(View.VISIBLE);
            suggestionGridView.setVisibility(View.GONE);
            return;
        }

        noSuggestionTextView.setVisibility(View.GONE);
        suggestionGridView.setVisibility(View.VISIBLE);
        suggestionGridView.setNestedScrollingEnabled(false);

        ViewGroup.LayoutParams params = suggestionGridView.getLayoutParams();
        // Ceiling of size/4 rows at 120dp each, e.g. 5 suggestions gives 1 + 1 = 2 rows, so
        // dpToPx(240).
        int rowPerGrid = (mSuggestionsList.size() / 4)
                + (mSuggestionsList.size() % 4 != 0 ? 1 : 0);
        params.height = UiUtils.dpToPx(120 * rowPerGrid);
        suggestionGridView.setLayoutParams(params);

        suggestionGridView.setLayoutManager(new GridLayoutManager(getActivity(),
                4));
        suggestionGridView.setAdapter(new MyFavoritesGridViewAdapter(getActivity(), mSuggestionsList,
                favoriteItemClickInterface));
    }

    private void fetchSuggestion() {
        if (mFetchSuggestionInProgress) {
            return;
        }

        suggestionProgressBar.setVisibility(View.VISIBLE);
        // Assigned before the request so loadSuggestionList sees a non-null list and will not
        // fetch again for this fragment.
        mSuggestionsList = new ArrayList<>();

        HashMap<String, String> paramsList = new HashMap<>();
        paramsList.put("action", "suggestions");
        paramsList.put("categories", mTabCategoryKey);
        paramsList.put("source", mFavoriteActivitySource);

        CustomOkHttpResponseHandler finishAuthHandler =
                new CustomOkHttpResponseHandler(getContext(), "favorites",
                        "favorites_suggestion_server_call") {
                    @Override
                    public void onRequestSuccess(JSONObject responseJson) {
                        mFetchSuggestionInProgress = false;
                        // Expected response shape: a "suggestions" object holding an array under
                        // this tab's category key. Anything else leaves the list empty and shows
                        // the no-suggestion text.
                        if (responseJson.optJSONObject("suggestions") != null
                                && responseJson.optJSONObject("suggestions")
                                .optJSONArray(mTabCategoryKey) != null) {
                            JSONArray mFavoritesJsonArray = responseJson
                                    .optJSONObject("suggestions")
                                    .optJSONArray(mTabCategoryKey);
                            if (mFavoritesJsonArray != null && mFavoritesJsonArray.length() > 0) {
                                int length = mFavoritesJsonArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject favoriteJsonObject = mFavoritesJsonArray.optJSONObject(i);
                                    if (favoriteJsonObject != null) {
                                        FavoriteDataModal favoriteData = new FavoriteDataModal(
                                                favoriteJsonObject.optString("id"),
                                                favoriteJsonObject.optString("name"),
                                                mTabCategoryKey, favoriteJsonObject.optString("pic"),
                                                false, true, false, true, true);
                                        // Skips entries already added, as judged by
                                        // FavoriteDataModal's equals.
                                        if (!mSuggestionsList.contains(favoriteData)) {
                                            mSuggestionsList.add(favoriteData);
                                        }
                                    }
                                }
                            }
                        }
                        showSuggestionList();
                    }

                    @Override
                    public void onRequestFailure(Exception exception) {
                        // On failure the list stays empty, so showSuggestionList shows the
                        // no-suggestion message.
                        mFetchSuggestionInProgress = false;
                        showSuggestionList();
                    }
                };

        OkHttpHandler.httpGet(getContext(), ConstantsUrls.get_favorites_url(), paramsList,
                finishAuthHandler);

        mFetchSuggestionInProgress = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The views are now null; isDestroyed makes showSuggestionList return before using them.
        isDestroyed = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @OnClick(R.id.my_favorites_show_less_tv)
    void onClickShowLess() {
        myFavoritesShowLess.setVisibility(View.GONE);
        // Collapses back. If 8 or fewer favorites remain, showMyFavouriteList resets the flag and
        // shows the full list.
        showShortenedListIfAvailable = true;
        showMyFavouriteList();
        Map<String, String> eventInfo = new HashMap<>();
        eventInfo.put("fav_count", "" + mFavoritesList.size());
        eventInfo.put("tab", mTabCategoryKey);
        eventInfo.put("source", mFavoriteActivitySource);
        BrivoNexTrackEvent.trackEvent(getContext(), "favorites", "show_less", 0L
                , null, eventInfo);
    }

    public void onFavoriteSelectedFromAutoCompleter(FavoriteDataModal model) {
        //Clear the text field
        editFavoriteAutoCompleteTextView.dismissDropDown();
        editFavoriteAutoCompleteTextView.setText("");

        // Duplicate picks only show a message and send no bus event.
        if (mFavoritesList.contains(model)) {
            AlertsHandler.showMessage(getActivity(), getResources().getString(R.string.already_selected_text));
        } else {
            Map<String, String> eventInfo = new HashMap<>();
            eventInfo.put("tab", model.getCategory());
            eventInfo.put("source", mFavoriteActivitySource);
            BrivoNexTrackEvent.trackEvent(getContext(), "favorites", "select", 0L
                    , "autocomplete", eventInfo);
            model.setSelected(true);
            // Inserts at the front, then rebuilds the shortened list so the new item is among the
            // first 7 cells shown when collapsed.
            mFavoritesList.add(0, model);
            createShortenedFavoritesList();
            showMyFavouriteList();

            addFavoriteToSaveList(model, true);
        }

        UiUtils.hideKeyBoard(getContext());
    }

    private void addFavoriteToSaveList(FavoriteDataModal model, boolean isChecked) {
        // The save is handed off as a bus event; this fragment makes no server call for it.
        Utility.fireBusEvent(getContext(), true, new AddFavoriteOnServerEvent(model, isChecked));
    }

    // More than 8 favorites: keep the first 7 and append a "see more" item
    private void createShortenedFavoritesList() {
        // With 8 or fewer favorites the list stays empty, which showMyFavouriteList reads as "no
        // collapsed view". The subList is copied, so later inserts into mFavoritesList do not
        // change it.
        mFavoritesShortenedList = new ArrayList<>();
        if (mFavoritesList != null && mFavoritesList.size() > 8) {
            mFavoritesShortenedList = new ArrayList<>(mFavoritesList.subList(0, 7));
            mFavoritesShortenedList.add(FavoriteUtils.createSeeMoreItem());
        }
    }

    /**
     * Drops only the favorites list and grid adapter references; views and bindings are left to
     * onDestroyView.
     */
    public void destroy() {
        this.mFavoritesList = null;
        this.myFavoritesGridViewAdapter = null;
    }
}
