/*
 * Lists the signed-in Facebook user's albums with cover images in a grid and relays a photo choice
 * back to whoever started this screen. The access token from the launching intent drives a Graph
 * API GET of the albums. The parsed albums are then sent through one batch POST that fetches each
 * album's cover photo source URL. Whether or not that batch succeeds, the albums Vector is shown
 * through FacebookAlbumAdapter. Tapping an album opens FacebookPhotoActivity for a result, and an
 * OK result is passed straight back to this screen's caller.
 */
package com.brivonex.android.app.facebookalbum;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.crashlytics.android.Crashlytics;
import com.google.common.base.Preconditions;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.FacebookAlbumAdapter;
import com.brivonex.android.app.json.FacebookAlbumResponseParser;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.modal.FacebookAlbumItem;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.UiUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookAlbumActivity extends AppCompatActivity {
    /**
     * Request code that pairs the FacebookPhotoActivity launch with its handling in
     * onActivityResult; being a final int with a constant initializer lets it serve as a case
     * label there.
     */
    private final int GET_FACEBOOK_PHOTO = 1;

    private Activity aActivity;
    private Context aContext;
    private String access_token = null;
    private GridView facebook_album_gridview_id;
    /**
     * Filled by getCoverPics, then read by the batch callback, by the adapter and by the grid
     * click listener, so all three see the same items in the same order.
     */
    private Vector<FacebookAlbumItem> albums = null;
    private ProgressDialog mProgressDialog = null;
    /**
     * Not used here beyond being passed on unchanged to FacebookPhotoActivity.
     */
    private String trkActivity;

    @SuppressWarnings("ConstantConditions")
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content view is set, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // to remove title Bar
        super.onCreate(savedInstanceState);

        setContentView(R.layout.facebook_album_fragment_layout);

        facebook_album_gridview_id = (GridView) findViewById(R.id.facebook_album_gridview_id);

        aContext = this;
        aActivity = this;

        // With no extras the token stays null, nothing is fetched and the grid stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            access_token = extras.getString("ACCESS_TOKEN");
            trkActivity = extras.getString("trkActivity");
        }

        // Of these callbacks only back acts; it goes through onBackPressed, so the screen finishes
        // with no result set and the caller sees RESULT_CANCELED.
        new ActionBarHandler(this,
                getResources().getString(R.string.select_facebook_album),
                null,
                new OnActionBarClickedInterface() {

                    @Override
                    public void onBackClicked() {
                        onBackPressed();
                    }

                    @Override
                    public void onTitleClicked() {
                    }

                    @Override
                    public void onTitleLongClicked() {
                    }

                    @Override
                    public void onSearchViewOpened() {

                    }

                    @Override
                    public void onSearchViewClosed() {

                    }

                    @Override
                    public void onLocationClicked() {

                    }

                    @Override
                    public void onLikedByYouClicked() {
                    }

                    @Override
                    public void onConversationsClicked() {

                    }

                    @Override
                    public void onCuratedDealsClicked() {
                    }

                    @Override
                    public void onUserProfileClicked() {
                    }
                }, false, false, false, false, false);

        if (access_token != null) {
            fetchFacebookAlbums();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void fetchFacebookAlbums() {

        // The dialog stays up through the follow-up cover-photo batch. It is hidden only when the
        // album request fails, when its response cannot be handled, or when the batch succeeds or
        // fails.
        mProgressDialog = UiUtils.showProgressBar(aContext, mProgressDialog);

        CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                getCoverPics(response);
            }

            @Override
            public void onRequestFailure(Exception exception) {

                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                AlertsHandler.showNetworkError(aActivity, exception);

            }
        };

        // The fields list asks for cover_photo, which the parser turns into each album's cover
        // photo id for the batch step.
        String url
                = "https://graph.facebook.com/v2.9/"
                + "me/" + "albums?access_token="
                + "[ACCESS_TOKEN]"
                + "&format=json"
                + "&fields=count,cover_photo,name,id,description";
        // The placeholder is swapped for the real token here; a null token would throw, which is
        // why onCreate only calls this method when a token is present.
        url = url.replace("[ACCESS_TOKEN]", access_token);


        // The request runs asynchronously; the work continues in responseHandler's callbacks.
        OkHttpHandler.httpGet(aContext, url, responseHandler);
    }

    private void getCoverPics(JSONObject jResponse) {
        try {
            // Each new parse replaces the albums Vector that the later callbacks and the grid
            // read.
            albums = FacebookAlbumResponseParser.parseAlbums(jResponse);


            JSONArray jBatch = new JSONArray();
            // One batch request per album that has a cover; a cover id of 123 becomes
            // {"method":"GET","relative_url":"123?fields=id,source"}.
            for (FacebookAlbumItem album : albums) {
                // Preconditions.checkNotNull throws NullPointerException for a null entry, and
                // that exception is not a JSONException.
                String cover_pic_id = Preconditions.checkNotNull(album).getCover_photo_id();
                // Albums whose cover id Utility.isSet rejects add no request and keep no
                // cover_url.
                if (Utility.isSet(cover_pic_id)) {

                    JSONObject jReq = new JSONObject();
                    jReq.put("method", "GET");
                    jReq.put("relative_url", cover_pic_id + "?fields=id,source");
                    jBatch.put(jReq);

                }
            }


            // Batch replies arrive as a JSON array, so the JSONArray overload does the work and
            // the JSONObject overload is left empty.
            CustomOkHttpResponseHandler customOkHttpResponseHandler = new CustomOkHttpResponseHandler(
                    aContext) {

                @Override
                public void onRequestSuccess(JSONArray response) {
                    // match each batch result to its album by cover photo id
                    mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jIndividualResponse = response.getJSONObject(i);
                            // Each batch result carries its body as a JSON string, so it is parsed
                            // a second time to read id and source.
                            String jBody = jIndividualResponse.getString("body");
                            JSONObject jObj = new JSONObject(jBody);
                            String fb_cover_photo_id = jObj.optString("id");
                            String cover_url = jObj.optString("source");

                            // The loop stops at the first match, so if two albums share a cover id
                            // only the earlier one gets the URL.
                            for (FacebookAlbumItem item : albums) {
                                if (Utility.stringCompare(item.getCover_photo_id(), fb_cover_photo_id)) {
                                    item.setCover_url(cover_url);
                                    break;
                                }
                            }

                        } catch (JSONException e) {
                            // A bad entry is logged and skipped; the remaining entries are still
                            // matched and the grid is still shown.
                            Crashlytics.logException(e);
                        }

                    }
                    showFacebookAlbums();


                }


                @Override
                public void onRequestFailure(Exception exception) {
                    mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                    // A failed batch still shows the albums, just without cover URLs.
                    showFacebookAlbums();
                }

                @Override
                public void onRequestSuccess(JSONObject response) {
                }
            };

            //noinspection unchecked
            Map<String, String> params = new HashMap();
            // The token goes in the POST body for the batch call; include_headers=false asks the
            // Graph API to leave headers out of each batch result.
            params.put("access_token", access_token);
            params.put("batch", jBatch.toString());
            params.put("include_headers", "false");
            OkHttpHandler.httpPost(aContext, "https://graph.facebook.com/v2.9", params, customOkHttpResponseHandler);


        } catch (JSONException e) {
            // Parse or batch-building errors end the flow here: no grid is shown, and the user
            // gets an error alert.
            Crashlytics.logException(e);
            mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
            AlertsHandler.showNetworkError(aActivity, e);
        }
    }

    private void showFacebookAlbums() {


        // The adapter gets the same Vector the click listener indexes, so a grid position maps to
        // albums.elementAt(position).
        final FacebookAlbumAdapter adapterForAlbum = new FacebookAlbumAdapter(aContext, albums);
        facebook_album_gridview_id.setAdapter(adapterForAlbum);

        facebook_album_gridview_id
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View v,
                                            int position, long id) {

                        Intent intent = new Intent(FacebookAlbumActivity.this, FacebookPhotoActivity.class);
                        intent.putExtra("trkActivity", trkActivity);
                        intent.putExtra("ACCESS_TOKEN", access_token);

                        // The album id and name tell FacebookPhotoActivity which album to fetch
                        // and what to show as its title.
                        intent.putExtra("ALBUM_ID", albums
                                .elementAt(position).getId());

                        intent.putExtra("ALBUM_NAME", albums
                                .elementAt(position).getName());


                        // The outcome comes back through onActivityResult with GET_FACEBOOK_PHOTO.
                        startActivityForResult(intent, GET_FACEBOOK_PHOTO);
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only the photo-picker request code is handled; any other code is ignored.
        switch (requestCode) {
            case GET_FACEBOOK_PHOTO:
                if (resultCode == RESULT_OK) {

                    // An OK result forwards the photo screen's "response" string unchanged, so
                    // this screen closes too; on a cancel it stays open so another album can be
                    // chosen.
                    finishWithResult(intent.getExtras().getString("response"));
                }
                break;
        }
    }

    /**
     * Wraps the response string under the "response" key, sets RESULT_OK and closes, the same
     * contract FacebookPhotoActivity uses toward this screen.
     */
    private void finishWithResult(String response) {
        Bundle conData = new Bundle();
        conData.putString("response", response);
        Intent intent = new Intent();
        intent.putExtras(conData);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
