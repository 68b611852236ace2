/*
 * Sets a screen's toolbar as the support action bar and offers show, hide and content setters for
 * its custom views: back or sliding-menu button, title or profile picture, conversations badge,
 * liked-by-you icon, curated deals, share, search view, location, broadcast and spark timer icon.
 * Every constructor ends in the ten-argument one, which looks up all views once in the activity's
 * toolbar_main toolbar, so the toolbar must contain the views it dereferences. Taps on wired views
 * go through one shared listener to onActionBarClicked, which dispatches by view id to the click
 * interface, or for share to the menu-item interface. Both interfaces are read at click time and
 * can be replaced through their setters. State kept between calls is the constructor's title, the
 * text view currently used as title, and the unread conversations count.
 */
package com.brivonex.android.app.utility;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.OnActionBarClickedInterface;
import com.brivonex.android.app.listener.OnActionBarMenuItemClickedInterface;
import com.brivonex.android.app.listener.OnActionBarMenutItemProfileDeactivateClickedInterface;
import com.brivonex.android.app.sqlite.RFHandler;
import android.view.Menu;
import android.view.MenuItem;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.modal.MatchMessageMetaData;

public class ActionBarHandler {

    private final TextView action_bar_title;
    private final TextView action_bar_user_name;
    private final AppCompatActivity aActionBarActivity;
    private final View.OnClickListener onActionBarClickListener;
    private final View.OnLongClickListener onActionBarLongClickListener;
    private View action_bar_broadcast = null;
    private final ImageView action_bar_share;
    private final ImageView action_bar_share_tutorial;
    private final ImageView action_bar_curated_deals_icon;
    private final View action_bar_curated_deals_container;
    private final View action_bar_curated_deals_badge;
    private final ImageView location_blooper;
    private final SearchView mSearchView;
    private final SearchView.OnQueryTextListener mOnQueryTextListener;
    /**
     * Read by showProfilePicInsteadOfTitle: when true the plain title gets a 15dp left margin,
     * when false none.
     */
    private boolean isOptionsMenuVisible;
    private boolean isTimerVisible;
    private Toolbar toolbar = null;
    private OnActionBarClickedInterface onActionBarClickedInterface = null;
    /**
     * Only the share icon and the share options item call this interface; it stays null until
     * setOptionsMenuHandler.
     */
    private OnActionBarMenuItemClickedInterface onActionBarMenuItemClickedInterface = null;
    private OnActionBarMenutItemProfileDeactivateClickedInterface onActionBarMenutItemProfileDeactivateClickedInterface = null;
    /**
     * Points at either the plain title or the user-name view, as chosen by
     * showProfilePicInsteadOfTitle; both setTitle methods write into whichever it is.
     */
    private TextView titleTv = null;
    private TextView conversationsBadge = null;
    private ImageView profilePicImageView = null;
    private ImageView ivLikedByYou = null;
    private View profilePicContainer = null;
    private View titleContainer = null;
    private View notificationCenter = null;
    private View actionBarBack = null;
    private View actionBarMenu = null;
    private View actionBarAskFriends = null;
    private View action_bar_overlay = null;
    private View actionBarLocation = null;
    private View actionBarMenuBlooper = null;
    /**
     * The title passed to the constructor; showProfilePicInsteadOfTitle reapplies it, and the
     * setTitle methods do not update it.
     */
    private String title = null;
    private View action_bar_liked_by_you = null;
    /**
     * The zoom_in animation, loaded once and started on both the liked-by-you icon and the
     * conversations badge.
     */
    private Animation animBlink;
    private ImageView mSparkIcon;

    /**
     * Plain form without sliding menu, title click, search view or spark icon. The Boolean
     * arguments are unboxed, so they must not be null.
     */
    public ActionBarHandler(AppCompatActivity aActionBarActivity, String title,
                            OnActionBarClickedInterface onActionBarClickedInterface,
                            Boolean showProfilePicInsteadOfTitle, Boolean isUserProfileClickActive,
                            boolean isOptionsMenuVisible) {
        this(aActionBarActivity, title, onActionBarClickedInterface, showProfilePicInsteadOfTitle, isUserProfileClickActive, isOptionsMenuVisible, false, false, null, false);
    }

    /**
     * The forms of the legacy screens, whose third argument is the screen's sliding menu (null for
     * none): with one, the menu button replaces back and toggles it. The optional fourth flag is
     * the title click, the fifth the spark timer icon.
     */
    public ActionBarHandler(AppCompatActivity aActionBarActivity, String title, SlidingMenuHandler slidingMenu,
                            OnActionBarClickedInterface onActionBarClickedInterface, boolean showProfilePicInsteadOfTitle,
                            boolean isUserProfileClickActive, boolean isOptionsMenuVisible) {
        this(aActionBarActivity, title, slidingMenu, onActionBarClickedInterface, showProfilePicInsteadOfTitle,
                isUserProfileClickActive, isOptionsMenuVisible, false, false);
    }

    public ActionBarHandler(AppCompatActivity aActionBarActivity, String title, SlidingMenuHandler slidingMenu,
                            OnActionBarClickedInterface onActionBarClickedInterface, boolean showProfilePicInsteadOfTitle,
                            boolean isUserProfileClickActive, boolean isOptionsMenuVisible, boolean isTitleClickActive) {
        this(aActionBarActivity, title, slidingMenu, onActionBarClickedInterface, showProfilePicInsteadOfTitle,
                isUserProfileClickActive, isOptionsMenuVisible, isTitleClickActive, false);
    }

    public ActionBarHandler(AppCompatActivity aActionBarActivity, String title, SlidingMenuHandler slidingMenu,
                            OnActionBarClickedInterface onActionBarClickedInterface, boolean showProfilePicInsteadOfTitle,
                            boolean isUserProfileClickActive, boolean isOptionsMenuVisible, boolean isTitleClickActive,
                            boolean isTimerVisible) {
        // The sliding menu is applied only after the main constructor has looked up the back and
        // menu views and called toggleBackButton(true), which hides the menu; setSlidingMenu then
        // reverses that, so swapping the two steps would leave the back button showing.
        this(aActionBarActivity, title, onActionBarClickedInterface, showProfilePicInsteadOfTitle,
                isUserProfileClickActive, isOptionsMenuVisible, isTitleClickActive, false, null, isTimerVisible);
        setSlidingMenu(slidingMenu);
    }

    public ActionBarHandler(AppCompatActivity aActionBarActivity, String title, SlidingMenuHandler slidingMenu,
                            OnActionBarClickedInterface onActionBarClickedInterface, boolean showProfilePicInsteadOfTitle,
                            boolean isUserProfileClickActive, boolean isOptionsMenuVisible, boolean isTitleClickActive,
                            boolean isSearchViewVisible, SearchView.OnQueryTextListener onQueryTextListener, boolean isTimerVisible) {
        // Same order as above; here the search view's visibility and query listener come from the
        // caller.
        this(aActionBarActivity, title, onActionBarClickedInterface, showProfilePicInsteadOfTitle, isUserProfileClickActive,
                isOptionsMenuVisible, isTitleClickActive, isSearchViewVisible, onQueryTextListener, isTimerVisible);
        setSlidingMenu(slidingMenu);
    }

    /**
     * With a null menu nothing changes and the back button stays. With a menu, back is hidden and
     * each tap on the menu button calls toggle(true) on it. A later toggleBackButton(true) hides
     * the menu button again and drops this listener.
     */
    private void setSlidingMenu(final SlidingMenuHandler slidingMenu) {
        if (slidingMenu != null) {
            actionBarBack.setVisibility(View.GONE);
            actionBarMenu.setVisibility(View.VISIBLE);
            actionBarMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slidingMenu.getMenu().toggle(true);
                }
            });
        }
    }

    public ActionBarHandler(AppCompatActivity aActionBarActivity, String title,
                            OnActionBarClickedInterface onActionBarClickedInterface,
                            boolean showProfilePicInsteadOfTitle, boolean isUserProfileClickActive,
                            boolean isOptionsMenuVisible, boolean isTitleClickActive, boolean isSearchViewVisible, SearchView.OnQueryTextListener onQueryTextListener, boolean isTimerVisible) {

        this.isOptionsMenuVisible = isOptionsMenuVisible;
        this.isTimerVisible = isTimerVisible;

        this.aActionBarActivity = aActionBarActivity;
        // Every view below is searched inside this toolbar, so the activity layout must provide
        // R.id.toolbar_main.
        this.toolbar = aActionBarActivity.findViewById(R.id.toolbar_main);
        this.mOnQueryTextListener = onQueryTextListener;
        mSearchView = toolbar.findViewById(R.id.action_bar_searchview);
        // The listener may be null, as the shorter constructors pass, so the search view can exist
        // without any query handling.
        mSearchView.setOnQueryTextListener(mOnQueryTextListener);

        if (isSearchViewVisible) {
            mSearchView.setVisibility(View.VISIBLE);
        } else {
            mSearchView.setVisibility(View.GONE);
        }

        toolbar.setVisibility(View.VISIBLE);

        // The support ActionBar exists only after setSupportActionBar, so getSupportActionBar must
        // come after it.
        aActionBarActivity.setSupportActionBar(toolbar);
        final ActionBar actionBar = aActionBarActivity.getSupportActionBar();

        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        // Only custom views are shown: the built-in title and home icon are off, and every visible
        // element comes from the toolbar's own child views.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        // custom views from action bar view
        profilePicContainer = toolbar.findViewById(R.id.action_bar_profile_view_container);
        profilePicImageView = toolbar.findViewById(R.id.action_bar_user_pic);

        titleContainer = toolbar.findViewById(R.id.action_bar_title_container);
        action_bar_title = toolbar.findViewById(R.id.action_bar_title);
        action_bar_user_name = toolbar.findViewById(R.id.action_bar_user_name);
        // The title must be stored before showProfilePicInsteadOfTitle, which needs the title and
        // profile views found above and applies this.title through setTitle.
        this.title = title;
        showProfilePicInsteadOfTitle(showProfilePicInsteadOfTitle);
        conversationsBadge = toolbar.findViewById(R.id.action_bar_conversations_badge);
        // The badge starts hidden; setConversationsCount or showConversationBadge shows it.
        conversationsBadge.setVisibility(View.GONE);

        action_bar_share = toolbar.findViewById(R.id.action_bar_share);
        action_bar_share_tutorial = toolbar.findViewById(R.id.action_bar_share_tutorial);
        action_bar_curated_deals_icon = toolbar.findViewById(R.id.action_bar_curated_deals_icon);
        action_bar_curated_deals_container = toolbar.findViewById(R.id.action_bar_curated_deals_container);
        action_bar_curated_deals_badge = toolbar.findViewById(R.id.action_bar_curated_deals_badge);
        location_blooper = toolbar.findViewById(R.id.location_blooper);

        action_bar_share.setVisibility(View.GONE);
        action_bar_share_tutorial.setVisibility(View.GONE);
        action_bar_curated_deals_container.setVisibility(View.GONE);

        // One shared listener for every clickable view; onActionBarClicked picks the action by
        // view id.
        onActionBarClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionBarClicked(v);
            }
        };
        onActionBarLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onActionBarLongClicked(v);
                // Returning true consumes the long press, so the view does not also fire its
                // click.
                return true;
            }
        };
        // Without title click the title container gets neither listener, and its taps reach no
        // handler.
        if (isTitleClickActive) {
            titleContainer.setOnClickListener(onActionBarClickListener);
            titleContainer.setOnLongClickListener(onActionBarLongClickListener);
        }
        // Back and menu are looked up here because toggleBackButton(true) below needs both, along
        // with the shared listener.
        actionBarBack = toolbar.findViewById(R.id.action_bar_back);
        actionBarLocation = toolbar.findViewById(R.id.action_bar_location);
        actionBarMenu = toolbar.findViewById(R.id.action_bar_menu);
        actionBarMenuBlooper = toolbar.findViewById(R.id.action_bar_menu_blooper);
        action_bar_overlay = toolbar.findViewById(R.id.action_bar_overlay);

        action_bar_broadcast = toolbar.findViewById(R.id.action_bar_broadcast);
        // The overlay and broadcast views get the shared listener too, but onActionBarClicked has
        // no case for their ids, so a tap on them calls no handler.
        action_bar_overlay.setOnClickListener(onActionBarClickListener);
        actionBarLocation.setOnClickListener(onActionBarClickListener);
        action_bar_share.setOnClickListener(onActionBarClickListener);
        action_bar_curated_deals_container.setOnClickListener(onActionBarClickListener);
        action_bar_broadcast.setOnClickListener(onActionBarClickListener);

        // property setting
        toggleBackButton(true);

        notificationCenter = toolbar.findViewById(R.id.action_bar_conversations);
        notificationCenter.setOnClickListener(onActionBarClickListener);

        action_bar_liked_by_you = toolbar.findViewById(R.id.action_bar_liked_by_you);
        action_bar_liked_by_you.setOnClickListener(onActionBarClickListener);

        // The animation and icon view must exist before toggleLikedByYou(false) below, which loads
        // the stored icon into ivLikedByYou.
        animBlink = AnimationUtils.loadAnimation(this.aActionBarActivity, R.anim.zoom_in);
        ivLikedByYou = toolbar.findViewById(R.id.ivLikedByYou);

        toggleNotificationCenter(false);
        toggleLikedByYou(false);
        // Runs after the listeners exist, since setUserProfileClick attaches
        // onActionBarClickListener only when it is non-null.
        setUserProfileClick(isUserProfileClickActive);

        // A null interface leaves the field at its initial null; clicks read the field at click
        // time, so setOnActionBarClickedInterface can supply it later.
        if (onActionBarClickedInterface != null) {
            this.onActionBarClickedInterface = onActionBarClickedInterface;
        }

        mSparkIcon = toolbar.findViewById(R.id.sparks_indicator_iv_titlebar);
        // Shown or hidden once here; toggleTimer changes it afterwards.
        mSparkIcon.setVisibility(isTimerVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The argument is unboxed and must not be null. True attaches the shared listener so a tap
     * reaches onUserProfileClicked; false removes it.
     */
    public void setUserProfileClick(Boolean isUserProfileClickActive) {
        if (isUserProfileClickActive && onActionBarClickListener != null) {
            profilePicContainer.setOnClickListener(onActionBarClickListener);
        } else {
            profilePicContainer.setOnClickListener(null);
        }
    }

    /**
     * Picks the text view setTitle writes to and swaps which container is visible. For the plain
     * title its layout params are changed in place. The constructor's stored title is then
     * applied, not any text given later to setTitle.
     */
    public void showProfilePicInsteadOfTitle(Boolean showProfilePicInsteadOfTitle) {
        if (!showProfilePicInsteadOfTitle) {
            titleTv = action_bar_title;
            // The cast needs the title view's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleTv.getLayoutParams();
            if (isOptionsMenuVisible) {
                layoutParams.setMargins(UiUtils.dpToPx(15), 0, 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            profilePicContainer.setVisibility(View.GONE);
            titleContainer.setVisibility(View.VISIBLE);
        } else {
            titleTv = action_bar_user_name;
            profilePicContainer.setVisibility(View.VISIBLE);
            titleContainer.setVisibility(View.GONE);
        }
        setTitle(this.title);
    }

    /**
     * Each case calls its handler only when that handler is set; an id without a case falls
     * through and nothing happens.
     */
    private void onActionBarClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_profile_view_container:
                if (onActionBarClickedInterface != null) {
                    onActionBarClickedInterface.onUserProfileClicked();
                }
                break;
            case R.id.action_bar_title:
            case R.id.action_bar_title_container:
                if (onActionBarClickedInterface != null) {
                    onActionBarClickedInterface.onTitleClicked();
                }
                break;
            case R.id.action_bar_back:
                if (onActionBarClickedInterface != null) {
                    onActionBarClickedInterface.onBackClicked();
                }
                break;
            case R.id.action_bar_location:
                if (onActionBarClickedInterface != null) {
                    onActionBarClickedInterface.onLocationClicked();
                }
                break;
            case R.id.action_bar_share:
                // Share goes to the menu-item interface set by setOptionsMenuHandler, the same
                // call onOptionsItemSelected makes for the share menu item.
                if (onActionBarMenuItemClickedInterface != null) {
                    onActionBarMenuItemClickedInterface.onShareProfileClicked();
                }
                break;
            case R.id.action_bar_curated_deals_container:
                if (onActionBarClickedInterface != null) {
                    onActionBarClickedInterface.onCuratedDealsClicked();
                }
                break;
            case R.id.action_bar_conversations:
                if (onActionBarClickedInterface != null) {
                    onActionBarClickedInterface.onConversationsClicked();
                }
                break;
            case R.id.action_bar_liked_by_you:
                if (onActionBarClickedInterface != null) {
                    // The clicked event is tracked only when a handler is set, just before that
                    // handler runs.
                    BrivoNexTrackEvent.trackEvent(aActionBarActivity, "matches", "likedByYou", 0L, "clicked", null);
                    onActionBarClickedInterface.onLikedByYouClicked();
                }
                break;
        }
    }

    /**
     * Only the title container gets this listener, and only when title click is on; every other id
     * is ignored.
     */
    private void onActionBarLongClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_title:
            case R.id.action_bar_title_container:
                if (onActionBarClickedInterface != null) {
                    onActionBarClickedInterface.onTitleLongClicked();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null title keeps the current text and any icon. Otherwise the text is replaced and any
     * compound drawable cleared, so an icon from setTitle(title, iconResId) does not carry over to
     * a plain title.
     */
    public void setTitle(String title) {
        if (titleTv != null && title != null) {
            titleTv.setText(title);
            titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void toggleNotificationCenter(Boolean visible) {
        if (notificationCenter != null) {
            notificationCenter.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void toggleLikedByYou(boolean visible) {
        // The icon address is read from stored preferences under the current user's id. When
        // Utility.isSet accepts it, Picasso loads it into the icon on every call, whether visible
        // is true or false.
        String toolbarLikedIcon = RFHandler.getString(aActionBarActivity, Utility.getMyId(aActionBarActivity), "TOOLBAR_LIKED_ICON");
        if (Utility.isSet(toolbarLikedIcon)) {
            Picasso.get().load(RFHandler.getString(aActionBarActivity, Utility.getMyId(aActionBarActivity), "TOOLBAR_LIKED_ICON")).fit().noFade().into(ivLikedByYou);
        }

        if (action_bar_liked_by_you != null) {
            if (visible) {
                action_bar_liked_by_you.setVisibility(View.VISIBLE);
                // Each call with true replays the animation and tracks another shown event.
                ivLikedByYou.startAnimation(animBlink);
                BrivoNexTrackEvent.trackEvent(aActionBarActivity, "matches", "likedByYou", 0L, "shown", null);
            } else {
                action_bar_liked_by_you.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Hiding back leaves the menu button and its listener as they are. Showing back hides the menu
     * button and removes its listener, which undoes setSlidingMenu.
     */
    public void toggleBackButton(boolean visible) {
        actionBarBack.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            actionBarBack.setOnClickListener(onActionBarClickListener);
            actionBarMenu.setVisibility(View.GONE);
            actionBarMenu.setOnClickListener(null);
        }
    }

    public void toggleActionBar(boolean visible) {
        if (visible) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the click handler for all later dispatches; null makes clicks call nothing.
     */
    public void setOnActionBarClickedInterface(OnActionBarClickedInterface onActionBarClickedInterface) {
        this.onActionBarClickedInterface = onActionBarClickedInterface;
    }

    public void setOptionsMenuHandler(OnActionBarMenuItemClickedInterface onActionBarMenuItemClickedInterface) {
        this.onActionBarMenuItemClickedInterface = onActionBarMenuItemClickedInterface;
    }

    /**
     * Passes a chosen options-menu item to the menu handler; true when it was handled here.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled, and only when a menu handler is set; otherwise false
        // leaves the item to the activity.
        if (item.getItemId() == R.id.action_bar_share && onActionBarMenuItemClickedInterface != null) {
            onActionBarMenuItemClickedInterface.onShareProfileClicked();
            return true;
        }
        return false;
    }

    /**
     * The icon, when given (a drawable id, -1 for none), follows the title text.
     */
    public void setTitle(String title, int iconResId) {
        // setTitle(title) first clears any icon when the title is non-null; the icon then goes on
        // the right side. For iconResId 0 or -1 no icon is added, and with a null title any old
        // icon stays.
        setTitle(title);
        if (titleTv != null && iconResId > 0) {
            titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconResId, 0);
        }
    }

    public void setProfilePic(String profilePicUrl, String matchId) {
        // The circle-cropped image is loaded only when Utility.isSet accepts the URL; otherwise
        // the previous picture stays.
        if (Utility.isSet(profilePicUrl)) {
            Picasso.get().load(profilePicUrl).transform(new CircleTransformation()).into(profilePicImageView);
        }
    }

    /**
     * The last count given to setConversationsCount, kept so incConversationsCount and
     * showConversationBadge(false) can rebuild the badge.
     */
    private int mConversationsCount = 0;

    /**
     * The badge shows the number of unread conversations; none hides it.
     */
    public void setConversationsCount(int count) {
        // Example: count 3 sets the text "3" and shows the badge; count 0 or any negative number
        // hides it but still writes the number.
        mConversationsCount = count;
        conversationsBadge.setText(String.valueOf(count));
        conversationsBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void incConversationsCount() {
        // Example: from 3 this sets 4, updating both the text and the visibility.
        setConversationsCount(mConversationsCount + 1);
    }

    /**
     * Marks the conversations icon for a new spark, with a blink when animate is set. Without a
     * mark the badge goes back to the unread count.
     */
    public void showConversationBadge(boolean show, boolean animate) {
        if (show) {
            // The badge is shown with whatever text it already holds; the count does not change.
            conversationsBadge.setVisibility(View.VISIBLE);
            if (animate) {
                conversationsBadge.startAnimation(animBlink);
            }
        } else {
            setConversationsCount(mConversationsCount);
        }
    }

    public void toggleMenuVisibility(boolean visible) {
        actionBarMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void toggleMenuBlooperVisibility(boolean visible) {
        actionBarMenuBlooper.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void toggleOverlay(boolean visible) {
        action_bar_overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void toggleShareView(boolean visible) {
        action_bar_share.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showShareTutorial(boolean visible) {
        action_bar_share_tutorial.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void toggleSearchView(boolean visible) {
        mSearchView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean isSearchViewExpanded() {
        // Expanded means visible and not iconified; a hidden search view counts as collapsed even
        // if it was left open.
        return mSearchView.getVisibility() == View.VISIBLE && !mSearchView.isIconified();
    }

    public void expandCollapseSearchView(boolean expand) {
        // setIconified(false) opens the query field; true collapses it to its icon.
        mSearchView.setIconified(!expand);
    }

    public void toggleTitleBar(boolean visible) {
        titleContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void toggleLocationIcon(boolean visible) {
        actionBarLocation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLocationBlooperVisibility(boolean visible) {
        location_blooper.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void toggleToolbarShadow(boolean visible) {
        // 4dp of elevation when shown, converted to pixels; 0 when hidden.
        toolbar.setElevation(visible ? UiUtils.dpToPx(4) : 0);
    }

    /** Over a header image the bar is see-through; otherwise it is white. */
    public void setToolbarTransparent(boolean transparent, String title) {
        setToolbarColor(transparent ? Color.TRANSPARENT : Color.WHITE, title);
    }

    public void setToolbarColor(int color, String title) {
        // The title is applied after the color; a null title keeps the current text.
        toolbar.setBackgroundColor(color);
        setTitle(title);
    }

    public void toggleVideoBroadcastIcon(boolean visible) {
        action_bar_broadcast.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The chat's menu actions need the connection: its items are enabled only while it is up.
     */
    public void toggleClearChat(boolean enabled) {
        // Every item in the toolbar's menu is switched, not only one; an empty menu leaves nothing
        // to change.
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(enabled);
        }
    }

    /**
     * The curated deals icon shows when deals are on; it takes clicks only in the CLICKABLE state.
     */
    public void toggleCuratedDealsView(boolean enabled, MatchMessageMetaData.CDClickableState clickableState) {
        // Any state other than CLICKABLE, null included, makes the container ignore taps and dims
        // the icon to half opacity; visibility depends only on enabled.
        boolean clickable = clickableState == MatchMessageMetaData.CDClickableState.CLICKABLE;
        action_bar_curated_deals_container.setVisibility(enabled ? View.VISIBLE : View.GONE);
        action_bar_curated_deals_container.setClickable(clickable);
        action_bar_curated_deals_icon.setAlpha(clickable ? 1f : 0.5f);
    }

    public void toggleCuratedDealsBlooper(int newDealsCount) {
        // Only a positive count shows the badge; the number itself is not displayed.
        action_bar_curated_deals_badge.setVisibility(newDealsCount > 0 ? View.VISIBLE : View.GONE);
    }

    public void toggleTimer(boolean visible) {
        mSparkIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The spark icon fills with the part of the spark's time that has passed (its drawable level,
     * 0 to 10000).
     */
    public void toggleTimer(boolean visible, int totalTime, int currentTime) {
        toggleTimer(visible);
        if (visible && totalTime > 0) {
            // The product is computed as long so it cannot overflow int before dividing, and a
            // currentTime above totalTime is capped. Example: totalTime 600 and currentTime 150
            // give 10000*150/600 = 2500, a quarter full; currentTime 900 gives 10000. With visible
            // false or totalTime 0 or below, the level stays as it was.
            mSparkIcon.setImageLevel((int) (10000L * Math.min(currentTime, totalTime) / totalTime));
        }
    }
}
