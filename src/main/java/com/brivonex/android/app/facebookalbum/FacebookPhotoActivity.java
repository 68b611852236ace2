/*
 * Shows the photos of one Facebook album in a grid and sends the photo the user picks to the app's
 * server. The album id, album name and access token arrive as intent extras. They drive a Graph
 * API GET whose parsed photos fill the grid. A tap checks the photo's size, then packs its source
 * URL, width and height into one string and POSTs it through OkHttpHandler. The server's JSON
 * reply becomes this activity's OK result under the "response" key.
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
import com.brivonex.android.app.GetOkHttpRequestParams;
import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.FacebookPhotoAdapter;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.json.FacebookAlbumResponseParser;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.modal.FacebookPhotoItem;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.OkHttpHandler;
import com.brivonex.android.app.utility.UiUtils;

import java.util.Vector;

import org.json.JSONObject;

public class FacebookPhotoActivity extends AppCompatActivity {
    private Activity aActivity;
    private Context aContext;
    private String access_token = null;
    private String album_id = null;
    private String album_name = null;
    private GridView facebook_album_gridview_id;
    /**
     * Set by showFacebookPhotos and indexed by grid position in the click listener, so both must
     * refer to the same parsed list.
     */
    private Vector<FacebookPhotoItem> photos = null;
    private ProgressDialog mProgressDialog = null;
    private String trkActivity;

    @SuppressWarnings("ConstantConditions")
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE); // to remove title Bar
        super.onCreate(savedInstanceState);

        // If inflating the layout runs out of memory, the activity closes with no result set, and
        // the caller sees a cancel.
        try {
            setContentView(R.layout.facebook_photo_fragment_layout);
        } catch (OutOfMemoryError e) {
            finish();
            return;
        }

        facebook_album_gridview_id = (GridView) findViewById(R.id.facebook_photo_gridview_id);

        aContext = this;
        aActivity = this;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            access_token = extras.getString("ACCESS_TOKEN");
            album_id = extras.getString("ALBUM_ID");
            album_name = extras.getString("ALBUM_NAME");
            trkActivity = extras.getString("trkActivity");
        }


        // Without both the album id and the token, no action bar is set up and nothing is fetched.
        if (album_id != null && access_token != null) {

            new ActionBarHandler(this,
                    album_name,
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
            fetchFacebookPhotos();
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

    private void fetchFacebookPhotos() {

        mProgressDialog = UiUtils.showProgressBar(aContext, mProgressDialog);

        CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                // The dialog is hidden before the null check, so a null response leaves an empty
                // grid and no spinner.
                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                if (response != null) {
                    showFacebookPhotos(response);
                }

            }

            @Override
            public void onRequestFailure(Exception exception) {

                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                AlertsHandler.showNetworkError(aActivity, exception);

            }
        };

        // The width and height fields feed the size check on tap, and source is the URL sent to
        // the server.
        String url
                = "https://graph.facebook.com/v2.9/"
                + "[ALBUM_ID]/" + "photos?access_token="
                + "[ACCESS_TOKEN]"
                + "&format=json"
                + "&fields=picture,width,height,source";
        url = url.replace("[ACCESS_TOKEN]", access_token);
        // Both placeholders must be replaced; onCreate only calls this method once album_id and
        // access_token are known to be non-null.
        url = url.replace("[ALBUM_ID]", album_id);


        OkHttpHandler.httpGet(aContext, url, responseHandler);

    }

    private void showFacebookPhotos(JSONObject jResponse) {


        try {
            // Parsing happens inside the try, so a malformed response is logged and leaves the
            // grid without an adapter.
            photos = FacebookAlbumResponseParser.parsePhotos(jResponse);

            final FacebookPhotoAdapter adapterForAlbum = new FacebookPhotoAdapter(aContext, photos);
            facebook_album_gridview_id.setAdapter(adapterForAlbum);

            facebook_album_gridview_id
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View v,
                                                int position, long id) {


                            // Width and height come back as strings and are parsed to int here,
                            // when the user taps.
                            int width = Integer.parseInt(photos
                                    .elementAt(position).getWidth());

                            int height = Integer.parseInt(photos
                                    .elementAt(position).getHeight());

                            // Both sides must be at least 200; a 640x180 photo is refused because
                            // its height is under 200, and the user gets a message instead of an
                            // upload.
                            if (width < 200 || height < 200) {
                                AlertsHandler.showMessage(aActivity, R.string.fb_pic_small_size);
                                return;
                            }

                            String srcImage = photos
                                    .elementAt(position).getSourceUrl();

                            // The space-separated format is source, width, height; for example
                            // "<source-url> 640 480".
                            showPopUpForFacebookPhotoSelect(srcImage + " " + width + " " + height);

                        }
                    });
        } catch (Exception e) {
            // Only errors during parsing and adapter setup are caught here; the click listener
            // runs later, outside this try.
            Crashlytics.logException(e);
        }

    }

    /**
     * Passes photo_info straight on to sendFBPhotoToServer without change.
     */
    private void showPopUpForFacebookPhotoSelect(String photo_info) {

        sendFBPhotoToServer(photo_info);

    }

    private void sendFBPhotoToServer(String photo_info) {

        mProgressDialog = UiUtils.showProgressBar(aContext, mProgressDialog);

        // Besides the context, this handler also receives trkActivity and the "fb_photo_save"
        // label.
        CustomOkHttpResponseHandler responseHandler = new CustomOkHttpResponseHandler(aContext, trkActivity, "fb_photo_save") {

            @Override
            public void onRequestSuccess(JSONObject response) {

                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);

                // The server reply's JSON text becomes the result string that
                // FacebookAlbumActivity reads and relays to its own caller.
                finishWithResult(response.toString());
            }

            @Override
            public void onRequestFailure(Exception exception) {

                mProgressDialog = UiUtils.hideProgressBar(mProgressDialog);
                // On failure the screen stays open so the user can try again or pick another
                // photo.
                AlertsHandler.showNetworkError(aActivity, exception);

            }
        };
        //noinspection unchecked
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_photos_url(), GetOkHttpRequestParams.getHttpRequestParams(Constants.HttpRequestType.FB_PHOTO_SELECT, photo_info), responseHandler);

    }

    /**
     * Puts the response under the "response" key with RESULT_OK and closes this screen.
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
