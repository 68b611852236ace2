/*
 * Shows live and recorded streams in two pages that a tab bar and a swipeable pager keep in step.
 * Both page and tab positions are indexed by TAG_LIVE and TAG_RECOMMENDED. Each page is described
 * by one entry in a shared argument list. onCreate fills that list with placeholders, and a stream
 * handler fetch on every resume replaces them with results or failure state. initLists() then
 * pushes the list into the pager adapter. Results that arrive while the activity is paused are
 * ignored. A retry from a fragment resets both entries and fetches again.
 */
package com.brivonex.android.app.activities;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivonex.android.app.R;
import com.brivonex.android.app.adapter.StreamListPagerAdapter;
import com.brivonex.android.app.fragments.StreamListFragment;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.stream.StreamLists;
import com.brivonex.android.app.stream.StreamsHandler;
import com.brivonex.android.app.utility.ActionBarHandler;
import com.brivonex.android.app.utility.ActivityHandler;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

public class StreamListActivity extends AppCompatActivity implements StreamListFragment.StreamListEventListener{

    @BindView(R.id.live_vod_viewpager)
    ViewPager mStreamListPager;
    @BindView(R.id.live_vod_tablayout)
    TabLayout mStreamTabLayout;

    /**
     * Both constants double as tab tags, pager positions and indices into the message array and
     * the argument list. Changing one value would misalign all four.
     */
    private final int TAG_LIVE = 0;
    private final int TAG_RECOMMENDED = 1;

    private ActionBarHandler mActionBarHandler;
    private StreamLists mStreamLists;
    private StreamListPagerAdapter mStreamListPagerAdapter;
    private String[] mNoStreamMessages;
    private ArrayList<StreamListFragment.StreamListFragmentArgument> mStreamListFragmentArguments;
    private StreamsHandler.StreamListHandler mStreamListHandler;
    /**
     * Set in onResume and cleared in onPause. The fetch callback checks it before touching any UI
     * state.
     */
    private boolean isResumed;
    /**
     * Comes from the "show_vod" intent extra and picks the second tab at start-up. It stays false
     * when the extra, the extras or the intent is absent.
     */
    private boolean isShowVOD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streams_list);
        ButterKnife.bind(this);
        // Must run before initUI(), which reads isShowVOD to choose the first selected tab.
        callingIntent(getIntent());
        Utility.disableScreenShot(this);

        // Of all the action bar callbacks, only the back click does anything here. It goes through
        // onBackPressed(), so the root-activity check below also applies.
        mActionBarHandler = new ActionBarHandler(this, getResources().getString(R.string.title_streams), null, new OnActionBarClickedInterface() {
            @Override
            public void onTitleClicked() {

            }

            @Override
            public void onTitleLongClicked() {

            }

            @Override
            public void onConversationsClicked() {

            }

            @Override
            public void onLikedByYouClicked() {

            }

            @Override
            public void onUserProfileClicked() {

            }

            @Override
            public void onLocationClicked() {

            }

            @Override
            public void onSearchViewOpened() {

            }

            @Override
            public void onSearchViewClosed() {

            }

            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onCuratedDealsClicked() {

            }
        }, Boolean.FALSE, Boolean.FALSE, false);
        mActionBarHandler.toggleToolbarShadow(false);

        mNoStreamMessages = new String[2];
        mNoStreamMessages[TAG_LIVE] = getString(R.string.no_live_popular_streams);
        mNoStreamMessages[TAG_RECOMMENDED] = getString(R.string.no_recommended_streams);

        mStreamListFragmentArguments = new ArrayList<>();
        // Both pages start with the first flag set, no stream list and their own empty-state
        // message. The same flags are set again in onRetryClicked, and a finished fetch clears the
        // first flag.
        mStreamListFragmentArguments.add(new StreamListFragment.StreamListFragmentArgument
                (true, false, null, mNoStreamMessages[TAG_LIVE]));
        mStreamListFragmentArguments.add(new StreamListFragment.StreamListFragmentArgument
                (true, false, null, mNoStreamMessages[TAG_RECOMMENDED]));

        initUI();
        initLists();
    }

    //Initialises values from calling intent
    private void callingIntent(Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null)
                isShowVOD = extras.getBoolean("show_vod");
        }
    }

    private void initUI() {

        // The tags 0 and 1 match the order the tabs are added in, so a tag also works as a pager
        // position in onTabSelected.
        mStreamTabLayout.addTab(mStreamTabLayout.newTab().setText(R.string.tab_live).setTag(TAG_LIVE));
        mStreamTabLayout.addTab(mStreamTabLayout.newTab().setText(R.string.tab_vod).setTag(TAG_RECOMMENDED));

        mStreamTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mStreamListPager.setCurrentItem((int) tab.getTag(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Selecting this tab fires the listener registered above before the pager has an adapter.
        // initLists() later reads this selected position again to set the pager's page.
        TabLayout.Tab currentItem = mStreamTabLayout.getTabAt(isShowVOD ? TAG_RECOMMENDED : TAG_LIVE);
        currentItem.select();
        // Together with the tab listener, this forms a two-way sync. Selecting a tab that is
        // already selected reports a reselection rather than a new selection, which stops the
        // back-and-forth.
        mStreamListPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mStreamTabLayout.getTabAt(position).select();
            }
        });
    }

    /**
     * The adapter is created once and afterwards only given the argument list again. Setting it on
     * the pager each time makes the pager rebuild its pages, and the current page is then restored
     * from the selected tab.
     */
    private void initLists() {
        if (mStreamListPagerAdapter == null) {
            mStreamListPagerAdapter = new StreamListPagerAdapter(this, getSupportFragmentManager(), mStreamListFragmentArguments);
        } else {
            mStreamListPagerAdapter.changeList(mStreamListFragmentArguments);
        }
        mStreamListPager.setAdapter(mStreamListPagerAdapter);
        mStreamListPager.setCurrentItem(mStreamTabLayout.getSelectedTabPosition());
    }

    /**
     * Creates the handler and its listener on first use only, so every caller (resume, retry,
     * destroy) shares the same instance.
     */
    public StreamsHandler.StreamListHandler getmStreamListHandler() {
        if (mStreamListHandler == null)
            mStreamListHandler = new StreamsHandler.StreamListHandler(this, new StreamsHandler.StreamListHandler.StreamListListener() {
                @Override
                public void onFetchComplete(boolean success, StreamLists streamLists, String message, String liveStreamCount) {
                    // Results are dropped while the activity is not resumed. The next onResume
                    // fetches again, so nothing is lost.
                    if (!isResumed) return;

                    if (success) {
                        mStreamLists = streamLists;
                        // Index 0 receives the live list and index 1 the recorded list, matching
                        // the tab order. On failure below, both entries get the second flag set
                        // and no list instead.
                        mStreamListFragmentArguments.get(TAG_LIVE).init(false, false, mStreamLists.getmLiveStreams());
                        mStreamListFragmentArguments.get(TAG_RECOMMENDED).init(false, false, mStreamLists.getmVodStreams());

                        initLists();
                    } else {
                        AlertsHandler.showMessage(StreamListActivity.this, message, false);
                        mStreamListFragmentArguments.get(TAG_LIVE).init(false, true, null);
                        mStreamListFragmentArguments.get(TAG_RECOMMENDED).init(false, true, null);
                        initLists();
                    }
                }
            });
        return mStreamListHandler;
    }

    @Override
    protected void onPause() {
        isResumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Set before fetching so that a callback arriving during the fetch is not discarded.
        isResumed = true;
        getmStreamListHandler().fetchStreams(false);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Goes through the getter, so the handler exists even if no fetch was ever started before
        // it is unregistered.
        getmStreamListHandler().unregister();
        super.onDestroy();
    }

    @Override
    public void onRetryClicked() {
        // Puts both pages back in their initial state before the new fetch, so the fragments show
        // that state until results arrive.
        mStreamListFragmentArguments.get(TAG_LIVE).init(true, false, null);
        mStreamListFragmentArguments.get(TAG_RECOMMENDED).init(true, false, null);
        initLists();
        getmStreamListHandler().fetchStreams(false);
    }

    @Override
    public void onBackPressed() {
        // When this activity is the root of its task, the matches screen is started before the
        // normal back handling finishes this one.
        if (Utility.isRootActivity(this))
            ActivityHandler.startMatchesActivity(this);
        super.onBackPressed();
    }
}
