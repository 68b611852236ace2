/*
 * Shows a two-column grid of stories fetched from a remote endpoint, and opens a story or a
 * language page in an embedded web view over the grid. onCreate wires the views and calls
 * getPratilipiDataFromServer, which shows a spinner, parses the JSON response into PratilipiModal
 * items, moves flagged items to the front and hands them to a PratilipiStoriesAdapter. A failed
 * request, a parse error or an empty list replaces the spinner with a retry button that repeats
 * the fetch. The action bar is hidden while the web view is open and shown again when the view is
 * closed or dismissed with back.
 */
package com.brivonex.android.app.pratilipi;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.modal.PratilipiModal;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.WebviewHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PratilipiActivity extends AppCompatActivity {

    private PratilipiStoriesAdapter pratilipiStoriesAdapter;
    private RecyclerView recyclerView;
    private View retryContainer;
    private View loaderContainer;
    private ProgressBar progressBar;
    /**
     * Set by initializeWebViewHandler, which onCreate calls before the first fetch, so the handler
     * exists before the language button or any story cell can use it.
     */
    private WebviewHandler mWebviewHandler;
    private View mWebviewIncludeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427362);
        setTitle("Pratilipi");
        TextView languageButton = (TextView) findViewById(2131297735);
        recyclerView = (RecyclerView) findViewById(2131297652);
        mWebviewIncludeView = findViewById(2131298662);
        retryContainer = findViewById(2131297954);
        loaderContainer = findViewById(2131297332);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        View retryBtn = findViewById(2131297953);
        // Retry repeats the same fetch, and each successful run builds a new adapter that replaces
        // the one on the RecyclerView.
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPratilipiDataFromServer();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // The column count passed here must match the GridLayoutManager span of 2, because the
        // decoration computes its offsets from it; the 8 dp gap is converted to pixels.
        recyclerView.addItemDecoration(new ItemDecorationAlbumColumns(UiUtils.dpToPx(8), 2));
        initializeWebViewHandler();
        // Opening the language page hides the action bar, records an analytics event and loads the
        // page in the embedded web view.
        languageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideActionBar();
                BrivoNexTrackEvent.trackEvent(PratilipiActivity.this, "pratilipi",
                        "pratilipi_button_clicked", 0L, null,
                        null);
                mWebviewHandler.loadUrl("https://www.pratilipi.com/select-language?utm_source=brivonex");
            }
        });
        getPratilipiDataFromServer();
    }

    private void initializeWebViewHandler() {
        // Every link followed inside the web view is loaded back into the same handler, and
        // returning true marks the load as handled here.
        WebviewHandler.WebviewActionsListener webviewActionsListener = new WebviewHandler.WebviewActionsListener() {
            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                mWebviewHandler.loadUrl(url);
                return true;
            }

            @Override
            public void webViewHiddenOnUrlLoad() {
            }

            // Closing the web view restores the action bar that was hidden when it opened and
            // records a close event.
            @Override
            public void onWebViewCloseClicked() {
                showActionBar();
                BrivoNexTrackEvent.trackEvent(PratilipiActivity.this, "pratilipi",
                        "pratilipi_closed", 0L, null, null);
            }
        };
        mWebviewHandler = new WebviewHandler(mWebviewIncludeView, webviewActionsListener, true, true);
    }

    private void getPratilipiDataFromServer() {
        // Shows the spinner and hides the grid and the retry button until a response or failure
        // arrives.
        showLoader(false);
        String tag = PratilipiActivity.class.getSimpleName();
        OkHttpHandler.httpGet(this, "https://hindi.pratilipi.com/api/truly-madly", null,
                new CustomOkHttpResponseHandler(this, tag, "pratilipi_details") {
                    @Override
                    public void onRequestSuccess(JSONObject result) {
                        // A null result runs neither branch below, so the screen stays in its
                        // loading state.
                        if (result != null) {
                            try {
                                // getJSONArray throws when the key is missing or is not an array,
                                // which reaches the catch below and shows the retry button.
                                JSONArray pratilipiList = result.getJSONArray("pratilipiList");
                                if (pratilipiList != null && pratilipiList.length() > 0) {
                                    List<PratilipiModal> pratilipiModalList = new ArrayList<PratilipiModal>();
                                    for (int i = 0; i < pratilipiList.length(); i++) {
                                        JSONObject jsonObject = pratilipiList.getJSONObject(i);
                                        // optString, optDouble and optBoolean fall back to an
                                        // empty string, NaN and false when a field is absent, so
                                        // one incomplete entry does not abort the whole list.
                                        PratilipiModal pratilipiModal = new PratilipiModal(
                                                jsonObject.optString("pageUrl"),
                                                jsonObject.optString("coverImageUrl"),
                                                jsonObject.optString("title"),
                                                jsonObject.optDouble("averageRating"),
                                                jsonObject.optBoolean("isAuthorBrivoNex")
                                        );
                                        pratilipiModalList.add(pratilipiModal);
                                    }
                                    // Stories by BrivoNex authors are moved to the front
                                    List<PratilipiModal> topList = new ArrayList<PratilipiModal>();
                                    // Iterator.remove lets flagged items be dropped while the list
                                    // is being walked; removing from the list inside a for-each
                                    // loop would throw ConcurrentModificationException.
                                    for (Iterator<PratilipiModal> it = pratilipiModalList.iterator(); it.hasNext();) {
                                        PratilipiModal modal = it.next();
                                        if (modal.isAuthorBrivoNex()) {
                                            topList.add(modal);
                                            it.remove();
                                        }
                                    }
                                    // Both groups keep their server order: BrivoNex stories
                                    // first, then the rest.
                                    topList.addAll(pratilipiModalList);
                                    // Example: flags false, true, false, true on items 0 to 3 give
                                    // the order 1, 3, 0, 2.
                                    pratilipiStoriesAdapter = new PratilipiStoriesAdapter(topList, PratilipiActivity.this,
                                            new ILoadWebView() {
                                        @Override
                                        public void loadUrlToWebView(String post) {
                                            // A tapped cover hides the action bar, logs the page
                                            // URL as an event property and opens that URL in the
                                            // web view.
                                            hideActionBar();
                                            HashMap<String, String> eventProperties = new HashMap<String, String>();
                                            eventProperties.put("url", post);
                                            BrivoNexTrackEvent.trackEvent(
                                                    PratilipiActivity.this, "pratilipi",
                                                    "pratilipi_post_clicked",
                                                    0L, null, eventProperties);
                                            mWebviewHandler.loadUrl(post);
                                        }
                                    });
                                    recyclerView.setAdapter(pratilipiStoriesAdapter);
                                    // The loader is hidden only after a non-empty list has been
                                    // bound.
                                    hideLoader();
                                } else {
                                    showLoader(true);
                                }
                            } catch (JSONException e) {
                                showLoader(true);
                            }

                        }
                    }

                    @Override
                    public void onRequestFailure(Exception exception) {
                        showLoader(true);
                    }
                });
    }

    /**
     * Callback through which the adapter passes a tapped story's page URL back to the activity.
     */
    public interface ILoadWebView {
        void loadUrlToWebView(String post);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open web view and restores the action bar, and only when no web
        // view is showing does it fall through to the default back handling.
        if (mWebviewHandler != null && mWebviewHandler.isVisible()) {
            mWebviewHandler.hide();
            showActionBar();
        } else {
            super.onBackPressed();
        }
    }

    public void showActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    public void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * When isError is true, the retry button shows instead of the spinner; in both cases the grid
     * is hidden while the loader container is shown.
     */
    private void showLoader(boolean isError) {
        loaderContainer.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        if (isError) {
            progressBar.setVisibility(View.GONE);
            retryContainer.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            retryContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Reveals the grid, while the spinner and retry views keep their last state inside the now
     * hidden container.
     */
    private void hideLoader() {
        loaderContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

}
