/*
 * Backs a hashtag autocomplete field, with suggestions held in a JSONArray. Filtering runs
 * autocomplete on the typed text, which checks it against a bad-word list and hashtag validation
 * before asking HashtagHandler for matches. Publishing installs the results and refreshes the
 * dropdown. When the text ends in a space, it passes the typed hashtag to the OnHashtagSelected
 * listener and clears the list. When there are no results, it clears the list and, if a bad word
 * caused it, shows an alert whose dismissal sends a null hashtag to the listener.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.brivonex.android.app.R;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.listener.AlertDialogInterface;
import com.brivonex.android.app.listener.OnHashtagSelected;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.BadWordsHandler;
import com.brivonex.android.app.utility.HashtagHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

import org.json.JSONArray;

public class HashtagAutoCompleteAdapter extends ArrayAdapter<String>
        implements Filterable {
    final Activity aActivity;
    /**
     * Backs getCount and getItem; null means no suggestions.
     */
    JSONArray resultList;

    /**
     * Written only on the filtering thread; publishResults copies it into resultList.
     */
    private JSONArray filteredList;

    private final String API_BASE = ConstantsUrls.get_hashtag_url();


    /**
     * Set only when bad words are found, and reset to null after the alert's button is pressed.
     */
    String error = null;

    /**
     * Created lazily by createHashtagHandler and reused for later lookups.
     */
    private HashtagHandler hashtagHandler = null;
    OnHashtagSelected hashtagSelectListener;
    /**
     * Loaded once in the constructor and reused for every check.
     */
    private ArrayList<String> badWordList;

    public HashtagAutoCompleteAdapter(Activity activity, int resource,
                                      int textViewResourceId, OnHashtagSelected lis) {
        super(activity, resource, textViewResourceId);
        aActivity = activity;
        createHashtagHandler();
        this.hashtagSelectListener = lis;
        badWordList = BadWordsHandler.getBadWordList(aActivity);
    }

    private void createHashtagHandler() {
        if (hashtagHandler == null) {
            hashtagHandler = new HashtagHandler(aActivity);
        }
    }

    @Override
    public int getCount() {
        return (resultList != null ? resultList.length() : 0);
    }

    @Override
    public String getItem(int index) {
        // optString returns an empty string for an out-of-range index instead of throwing.
        return (resultList != null ? resultList.optString(index) : "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // An empty or null constraint leaves values null, which makes publishResults clear
                // the list.
                if (constraint != null && constraint.length() > 0) {
                    // autocomplete updates filteredList and error as side effects, and the result is
                    // read back from the field.
                    filteredList = resultList;
                    autocomplete(constraint.toString());
                    filterResults.values = filteredList;
                    filterResults.count = (filteredList != null ? filteredList.length() : 0);
                }
                return filterResults;
            }

            @Override
            protected void publishResults(final CharSequence constraint, FilterResults results) {
                try {
                    aActivity.runOnUiThread(() -> {
                        if (results.values != null) {
                            resultList = (JSONArray) results.values;
                            // An empty array keeps the reference but invalidates the dropdown
                            // instead of just refreshing it.
                            if (results.count > 0) {
                                notifyDataSetChanged();
                            } else {
                                notifyDataSetInvalidated();
                            }

                            //HASHTAG ENTERED COMPLETELY
                            if (constraint.charAt(constraint.length() - 1) == ' '
                                    && hashtagSelectListener != null) {
                                final String hashtag = constraint.toString();
                                aActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hashtagSelectListener.onHashtagSelected(hashtag);
                                    }
                                });
                                clearResultList();
                                notifyDataSetInvalidated();
                            }
                        } else {
                            // Reached for empty input, bad words or a failed validation; each of
                            // these left filteredList null.
                            clearResultList();
                            notifyDataSetInvalidated();
                            // Invalid hashtags leave error null, since autocomplete already showed
                            // their own message, so only the bad-word case opens this dialog.
                            if (error != null) {
                                AlertsHandler.showAlertDialog(aActivity,
                                        error, new AlertDialogInterface() {

                                            @Override
                                            public void onButtonSelected() {
                                                UiUtils.hideKeyBoard(aActivity);
                                                if (hashtagSelectListener != null) {
                                                    aActivity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // A null hashtag tells the listener the entry was
                                                            // rejected.
                                                            hashtagSelectListener.onHashtagSelected(null);
                                                        }
                                                    });
                                                }
                                                // Clearing the error keeps a later empty result from
                                                // showing the same dialog again.
                                                error = null;
                                            }
                                        });

                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    final void autocomplete(String input) {
        // Validation runs on the untrimmed text, and 0 means valid; any other code is passed to
        // AlertsHandler.showMessage.
        int isSuccessfulHashtag = Utility.validateHashtagString(input);
        input = input.trim();
        // Whitespace-only input leaves filteredList as the current resultList that
        // performFiltering copied in beforehand.
        if (!input.isEmpty()) {
            if (BadWordsHandler.hasBadWord(aActivity, input, badWordList)) {
                UiUtils.hideKeyBoard(aActivity);
                filteredList = null;
                error = aActivity.getResources().getString(R.string.remove_bad_words_from_your_text);
            } else {

                if (isSuccessfulHashtag == 0) {
                    // Ensures the handler exists even if this runs before the constructor's own
                    // call has stored it.
                    createHashtagHandler();
                    filteredList = hashtagHandler.getHashtags(input);


                } else {
                    UiUtils.hideKeyBoard(aActivity);
                    AlertsHandler.showMessage(aActivity, isSuccessfulHashtag);
                    filteredList = null;
                }

            }
        }
    }

    final void clearResultList() {
        resultList = null;
    }
}
