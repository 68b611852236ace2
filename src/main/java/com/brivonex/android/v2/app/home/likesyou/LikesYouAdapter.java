/*
 * Shows the profiles who liked the user in a swipeable list, in one of two modes chosen by
 * isValidForLikesYou. With the flag set, rows show name, age, city and photo, a tap opens the
 * profile, and a swipe sends a like or hide and removes the row. With it clear, rows show a
 * blurred photo behind a lock, and taps and swipes only lead toward a package offer. The list and
 * paging values come in through the constructor and grow through addMoreProfiles, while the
 * LikesYouView passed in is told to update headers, the buy button, expiry and counts as rows bind
 * and disappear.
 */
package com.brivonex.android.v2.app.home.likesyou;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.utility.AlertsHandler;
import com.brivonex.android.base.LikesYouCountEvent;
import com.brivonex.android.base.SuggestionRefreshEvent;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.Hide;
import com.brivonex.android.io.model.Like;
import com.brivonex.android.io.model.LikesYouConfig;
import com.brivonex.android.io.model.SelectPlusConfig;
import com.brivonex.android.io.model.SuggestionProfile;
import com.brivonex.android.io.model.UserConfig;
import com.brivonex.android.v2.app.home.Sponsored.SponsoredProfile;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.ToastUtil;
import com.brivonex.android.v2.utils.Utils;
import com.brivonex.android.v4.TmMainViewModel;
import com.brivonex.android.v4.packages.utils.OnPackageInvokeListner;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.BlurTransformation;

/**
 * Also acts as the ItemTouchHelperAdapter, so swipe gestures arrive through onItemDismiss, and
 * moves are ignored.
 */
public class LikesYouAdapter extends RecyclerView.Adapter<LikesYouAdapter.ViewHolder>
    implements ItemTouchHelperAdapter {
  /**
   * Paging values from the server reply, which this class only stores and replaces and never reads
   * itself.
   */
  public Integer perPage;
  public Integer offset;
  public Integer total;
  public boolean next;
  public Integer lastUserId;
  /**
   * Picks the mode for every bind and every swipe, and because it is read each time, a change
   * affects only rows bound or swiped afterwards.
   */
  public boolean isValidForLikesYou;
  /**
   * Running number of profiles removed through removeProfile since this adapter was made, and it
   * is never reset.
   */
  int count = 0;
  private Context context;
  private LikesYouView incomingSparkView;
  private OnPackageInvokeListner listener;
  private TmMainViewModel tmMainViewModel;
  Activity mActivity;

  ViewHolder viewHolder;

  public ArrayList<SuggestionProfile> list;

  /**
   * The list reference itself is kept, so addMoreProfiles and removeProfile change the same list
   * the caller passed in.
   */
  public LikesYouAdapter(Activity mActivity, Context context,
      ArrayList<SuggestionProfile> list, Integer perPage, Integer offset,
      Integer total, boolean isValidForLikesYou, boolean next, Integer lastUserId,
                         LikesYouView mDateView, TmMainViewModel tmMainViewModel) {
    this.context = context;
    this.list = list;
    this.perPage = perPage;
    this.offset = offset;
    this.total = total;
    this.next = next;
    this.lastUserId = lastUserId;
    this.isValidForLikesYou = isValidForLikesYou;
    this.incomingSparkView = mDateView;
    this.mActivity = mActivity;
    this.tmMainViewModel = tmMainViewModel;
  }

  public void setOnItemSelected(OnPackageInvokeListner listener){
    this.listener = listener;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.likes_me_item, parent, false);

    // Only the most recently created holder is kept here.
    viewHolder =new ViewHolder(view);

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {

    final SuggestionProfile incomingSpark = list.get(position);

    // Unlocked mode fills in the real details, makes a tap open the profile and hides the lock,
    // and the view callbacks here run once for every row bound.
    if (isValidForLikesYou) {
      setName(holder, incomingSpark);

      showProfilePic(holder, incomingSpark);

      openProfile(holder, incomingSpark, position);

      showCity(holder, incomingSpark);

      incomingSparkView.hideBuyNowButton();
      incomingSparkView.manageHeaders();
      incomingSparkView.showExpiresAt();
      disableLock(holder);
    } else {

      // Locked mode loads a blurred photo, hides name and age, shows the lock and routes a tap to
      // a package offer instead of the profile.
      showFrostedProfilePic(holder, incomingSpark);

      openPackagesForUser(holder, incomingSpark);

      incomingSparkView.showBuyNowButton();
      hideNameAge(holder);
      incomingSparkView.manageHeaders();
      enableLock(holder);
      incomingSparkView.hideExpiry();
    }
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  /**
   * In unlocked mode an END swipe sends a like, a START swipe sends a hide, and either way the
   * profile is then dropped from the list. In locked mode both directions only open packages, and
   * the profile stays in the list.
   */
  @Override
  public void onItemDismiss(int position, int direction) {

    if (isValidForLikesYou) {
      if (direction == ItemTouchHelper.END) {
        markLike(list.get(position));
      } else if (direction == ItemTouchHelper.START) {
        markHide(list.get(position));
      }

      // The request above reads the profile at this position before removal, and swapping these
      // steps would send it for the next profile, which shifts into this position.
      removeProfile(position);

      notifyItemRemoved(position);
    } else {

      if (direction == ItemTouchHelper.END) {
        incomingSparkView.openPackagesOnScroll();
      } else if (direction == ItemTouchHelper.START) {
        incomingSparkView.openPackagesOnScroll();
      }
    }

  }

  @Override
  public void onItemMove(int fromPosition, int toPosition) {
    // do nothing
  }

  private void hideNameAge(ViewHolder holder) {
    holder.itemNameAge.setVisibility(View.GONE);
  }

  /**
   * The text becomes "fname, age" and is set only when a name exists, so an empty name leaves
   * whatever text the recycled row showed before, and userData must not be null here.
   */
  private void setName(ViewHolder holder, @NonNull SuggestionProfile incomingSpark) {
    if (!CollectionUtil.isEmptyValue(incomingSpark.fname)) {
      holder.tvNameAndAge.setText(incomingSpark.fname + ", " + incomingSpark.userData.age);
    }
  }

  /**
   * Only the first photo is loaded, scaled to fill and center cropped, and with no photos the
   * image view keeps its earlier content.
   */
  private void showProfilePic(ViewHolder holder, @NonNull SuggestionProfile incomingSpark) {
    if (!CollectionUtil.isEmpty(incomingSpark.photos)) {
      Picasso.get().load(incomingSpark.photos.get(0)).placeholder(R.drawable.ic_male).fit().centerCrop().into(holder.ivProfileImage);
    }
  }

  private void showFrostedProfilePic(ViewHolder holder, @NonNull SuggestionProfile incomingSpark) {
    // The blurred image comes from url rather than photos, and it loads only when the user config
    // has a likesYouConfig with frosting enabled.
    if (incomingSpark.url != null && BrivoNexApplication.getInstance().getAppState().getUserConfig().likesYouConfig != null && BrivoNexApplication.getInstance().getAppState().getUserConfig().likesYouConfig.enableAppFrosting) {
      // The blur library is given radius 25 and downsampling 3.
      Picasso.get().load(incomingSpark.url).transform(new BlurTransformation(context, 25, 3))
              .placeholder(R.drawable.ic_male).fit().centerCrop().into(holder.ivProfileImage);
    }
  }

  private void showCity(ViewHolder holder, @NonNull SuggestionProfile incomingSpark) {
    // City and height must both be present, and then the height is formatted by
    // Utils.getHeightValue and joined after the city.
    if (!CollectionUtil.isEmptyValue(incomingSpark.userData.city)
        && !CollectionUtil.isEmptyValue(incomingSpark.userData.height)) {
      holder.tvCityAndHeight.setText(incomingSpark.userData.city + ", | "
          + Utils.getHeightValue(incomingSpark.userData.height));
    }
  }

  /**
   * pos is the position at bind time and is passed on with the profile and the tapped view.
   */
  private void openProfile(ViewHolder holder, @NonNull SuggestionProfile incomingSpark, int pos) {
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Analytics.track("likes_you_preview_profile_clicked");

        incomingSparkView.openProfile(incomingSpark, pos, v);
      }
    });
  }

  private void openPackagesForUser(ViewHolder holder, @NonNull SuggestionProfile incomingSpark) {
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // Starting from an empty string means a missing config matches none of the actions below,
        // so the tap does nothing.
        String clickAction = "";
        UserConfig userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();
        LikesYouConfig likesYouConfig = userConfig.likesYouConfig;
        if (likesYouConfig !=null){
          // With the flag set the no-likes action is used, otherwise a user with a select config
          // gets the likes-you action and any other user gets the select-plus action if that
          // config exists.
          if(isValidForLikesYou){
              clickAction = likesYouConfig.noLikesConfig.clickAction;
          }
          else {
            if (userConfig.select!=null){
              clickAction = likesYouConfig.likesYouConfig.clickAction;
            }
            else {
              SelectPlusConfig selectPlusConfig = likesYouConfig.selectPlusConfig;
              if (selectPlusConfig!=null){
                clickAction = selectPlusConfig.clickAction;
              }
            }

          }
        }
        // "select_plus" and "likes_you" ask the listener, when one is set, to open that package
        // view, "home" posts a refresh event for the suggestion page, and any other value does
        // nothing.
        if (clickAction.equals("select_plus")) {
          Analytics.track("likes_you_preview_profile_clicked");
          if (listener!=null){
            listener.invokePackageView("likesyou_unlockprofile", "selectplus");
          }
        } else if (clickAction.equals("likes_you")) {
          Analytics.track("likes_you_preview_profile_clicked");
          if (listener!=null){
            listener.invokePackageView("likesyou_unlockprofile", "likes_you");
          }
        } else if (clickAction.equals("home")) {
          Analytics.track("likes_you_preview_profile_clicked");
          SuggestionRefreshEvent event = new SuggestionRefreshEvent();
          event.setEventValues(true);
          event.setSuggestionPage(true);
          event.postEvent();
        }
      }
    });
  }

  /**
   * The hide is marked sponsored exactly when the profile has a sponsoredProfile, and profileId is
   * filled only in that case. Success needs no handling, and failure shows the server's error
   * message as a toast.
   */
  private void markHide(SuggestionProfile suggestionProfile) {
    Hide hide = new Hide();
    hide.signature = suggestionProfile.signature;
    SponsoredProfile sponsoredProfile = suggestionProfile.sponsoredProfile;
    hide.isSponsored = (sponsoredProfile != null);
    hide.profileId = hide.isSponsored ? sponsoredProfile.profileId : null;
    hide.postModel(new ModelListener<Hide>() {
      @Override public void onResponse(Hide response) {

      }

      @Override public void onErrorResponse(VolleyError error) {
        ToastUtil.error(mActivity, ErrorHelper.getMsg(error));
      }
    });
  }

  /**
   * Builds the like like a hide, and a non-null reply that reports a mutual match shows the match
   * snackbar, while a null reply is ignored.
   */
  private void markLike(final SuggestionProfile suggestionProfile) {
    Like like = new Like();
    like.signature = suggestionProfile.signature;
    SponsoredProfile sponsoredProfile = suggestionProfile.sponsoredProfile;
    like.isSponsored = (sponsoredProfile != null);
    like.profileId = like.isSponsored ? sponsoredProfile.profileId : null;
    like.postModel(new ModelListener<Like>() {
      @Override public void onResponse(@Nullable Like response) {
        if (response != null) {
          if (response.mutualMatch) {
            // A mutual match shows the chat prompt using the first photo, if there is one.
            pushCustomMatchSnackbar(suggestionProfile, CollectionUtil.isEmpty(suggestionProfile.photos)
                ? null : suggestionProfile.photos.get(0));
          }
        }
      }

      @Override public void onErrorResponse(VolleyError error) {
        ToastUtil.error(mActivity, ErrorHelper.getMsg(error));
      }
    });
  }

  /**
   * Places a custom match prompt inside a snackbar on the activity's root view, pinned to the top
   * with a 20 pixel top margin.
   */
  private void pushCustomMatchSnackbar(SuggestionProfile user, String imageURL) {
    Snackbar customSnackbar = Snackbar.make(AlertsHandler.getRootView(mActivity), "", Snackbar.LENGTH_INDEFINITE);
    LayoutInflater inflater = mActivity.getLayoutInflater();
    @SuppressLint("InflateParams") View customeView = inflater.inflate(R.layout.likes_you_custom_notification, null);

    TextView textView = customeView.findViewById(R.id.text);
    textView.setText("Tap to chat with " + user.fname);

    ImageView imageView = customeView.findViewById(R.id.image);

    Picasso.get().load(imageURL).transform(new CircleTransformation()).into(imageView);

    RelativeLayout relativeLayout = customeView.findViewById(R.id.layout);

    Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) customSnackbar.getView();

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();

    params.gravity = Gravity.TOP;
    params.setMargins(0, 20, 0, 0);
    layout.setLayoutParams(params);

    // Inserting at index 0 places the custom view ahead of the snackbar's own children.
    layout.addView(customeView, 0);

    // A tap dismisses the prompt and sets the view model's chat option value to true.
    RelativeLayout.OnClickListener clickListener = v -> {
      customSnackbar.dismiss();
      tmMainViewModel.getChatOptionSelected().setValue(true);
    };
    relativeLayout.setOnClickListener(clickListener);

    // This replaces the indefinite length given at creation, so the snackbar hides itself after
    // 3000 ms.
    customSnackbar.setDuration(3000);
    customSnackbar.show();
  }

  private void enableLock(ViewHolder holder) {
    holder.likemeLockImage.setVisibility(View.VISIBLE);
  }

  private void disableLock(ViewHolder holder) {
    holder.likemeLockImage.setVisibility(View.GONE);
  }

  /**
   * Appends the next page to the same list, replaces every paging value with the new page's, then
   * redraws all rows.
   */
  public void addMoreProfiles(ArrayList<SuggestionProfile> list, Integer perPage, Integer offset,
      Integer total, boolean next, Integer lastUserId) {
    this.list.addAll(list);
    this.perPage = perPage;
    this.offset = offset;
    this.total = total;
    this.next = next;
    this.lastUserId = lastUserId;
    notifyDataSetChanged();
  }

  /**
   * Each removal raises count and refreshes the header with totalLikesCount minus count, so 12
   * likes after 3 removals shows 9, and the running count is also posted as an event.
   */
  public void removeProfile(int pos) {
    LikesYouCountEvent event = new LikesYouCountEvent();

    UserConfig userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();

    count = count + 1;

    incomingSparkView.refreshHeaderCount(userConfig.totalLikesCount - count);

    event.setLikesYouCount(count);
    event.setLikesYouString(String.valueOf(count));
    event.setEventValues(true);
    event.postEvent();

    list.remove(pos);
    // Emptying the list switches the view to its no-likes screen.
    if (list.size() == 0) {
      incomingSparkView.showNoLikesScreen();
    }
    notifyDataSetChanged();
  }

  /**
   * Holds one row's views, which ButterKnife fills from itemView through the generated binding
   * when the holder is built.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_profile_image) ImageView ivProfileImage;
    @BindView(R.id.tv_name_and_age) TextView tvNameAndAge;
    @BindView(R.id.tv_city_and_height) TextView tvCityAndHeight;
    @BindView(R.id.rl_user_info) FrameLayout rlUserInfo;
    @BindView(R.id.item_name_age) LinearLayout itemNameAge;
    @BindView(R.id.likeme_lock_image) ImageView likemeLockImage;


    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
