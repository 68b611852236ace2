/*
 * Hosts the nitro purchase fragment below an action bar with this screen's title. Both the
 * launching intent and any later intent delivered to the running instance go through
 * callingIntent. That method reads the source and matchesLast extras, sets the action bar icons,
 * and launches the fragment. Activity results are handed to that fragment, and a successful
 * purchase closes the screen.
 */
package com.brivonex.android.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.brivonex.android.app.R;
import com.brivonex.android.app.fragments.BuyNitroFragment;
import com.brivonex.android.app.listener.BuyNitroFragmentActionInterface;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.stream.StreamsHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.Utility;

public class BuyNitroActivity extends AppCompatActivity implements BuyNitroFragmentActionInterface {

    /**
     * Both fields hold this activity; the action bar listener uses aActivity to start the
     * conversation list.
     */
    private Activity aActivity;
    private Context aContext;
    private BuyNitroFragment buyNitroFragment = null;
    private ActionBarHandler mActionBarHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If inflating the layout runs out of memory, the activity requests a collection and
        // closes before binding views or building the action bar.
        try {
            setContentView(R.layout.activity_buy_nitro);
        } catch (OutOfMemoryError outOfMemoryError) {
            System.gc();
            finish();
            return;
        }
        aContext = this;
        aActivity = this;
        ButterKnife.bind(this);

        mActionBarHandler = new ActionBarHandler(BuyNitroActivity.this, getResources().getString(R.string.activity_title_buy_nitro),
                null, new OnActionBarClickedInterface() {

            @Override public void onBackClicked() {
                onBackPressed();
            }

            @Override public void onLocationClicked() {

            }

            @Override public void onTitleClicked() {

            }

            @Override public void onTitleLongClicked() {

            }

            @Override public void onLikedByYouClicked() {

            }

            @Override public void onUserProfileClicked() {

            }

            @Override public void onConversationsClicked() {
                ActivityHandler.startConversationListActivity(aActivity);
            }

            @Override public void onCuratedDealsClicked() {

            }

            @Override public void onSearchViewOpened() {

            }

            @Override public void onSearchViewClosed() {

            }
        }, false, false, false);
        callingIntent(getIntent());
    }

    /**
     * A new intent for the running instance takes the same path as the first one, so its extras
     * refresh the action bar and the fragment.
     */
    @Override protected void onNewIntent(Intent intent) {
        callingIntent(intent);
        super.onNewIntent(intent);
    }

    /**
     * The extras are optional: without them, source is "default" and matchesLast is false.
     * matchesLast turns on the notification center and liked-by-you icons, and it turns on the
     * broadcast icon only when streams are also enabled. The field keeps whatever launchFragment
     * returns, and later activity results go to that fragment.
     */
    private void callingIntent(Intent intent) {
        String source = "default";
        boolean matchesLast = false;

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            source = bundle.getString("source", "default");
            matchesLast = bundle.getBoolean("matchesLast", false);
        }
        mActionBarHandler.toggleNotificationCenter(matchesLast);
        mActionBarHandler.toggleLikedByYou(matchesLast);
        mActionBarHandler.toggleVideoBroadcastIcon(matchesLast && StreamsHandler.isStreamEnabled(aContext));

        buyNitroFragment = BuyNitroFragment.launchFragment(this, buyNitroFragment, source, matchesLast);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When a fragment exists it receives every result; this override never passes results to
        // super.
        if (buyNitroFragment != null) {
            buyNitroFragment.handleActivityResult(requestCode, resultCode, data);
            return;
        }
    }

    @Override
    public void onNitroBuySuccess() {
        // If this is the task's root activity, the matches screen is started before finish, so
        // closing this screen leaves another one behind.
        if (Utility.isRootActivity(BuyNitroActivity.this)) {
            ActivityHandler.startMatchesActivity(BuyNitroActivity.this);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
