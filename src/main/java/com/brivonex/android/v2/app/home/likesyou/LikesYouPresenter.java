/*
 * Loads the profiles who liked the user as soon as it is built and passes them to the view. The
 * constructor keeps the fragment as a LikesYouView and stores the mode flag in a static field
 * shared by all instances, then starts the request. A reply with users fills the list and paging
 * fields and shows them, and an empty or null reply shows the no-likes screen. Both callbacks
 * first check that the activity is alive and the view active, and drop the result otherwise.
 */
package com.brivonex.android.v2.app.home.likesyou;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.LikesMeModel;
import com.brivonex.android.io.model.SuggestionProfile;
import com.brivonex.android.v2.utils.CollectionUtil;

import java.util.ArrayList;

public class LikesYouPresenter {
  public Integer perPage;
  public Integer offset;
  public Integer total;
  public String totalLikesDisplay;
  public Integer totalLikesCount;
  public boolean next;
  public Integer lastUserId;
  /**
   * Static, so each new presenter overwrites this flag for every other instance and any code that
   * reads it.
   */
  public static boolean isValidForLikesYou;
  private ArrayList<SuggestionProfile> likesMeList;
  private LikesYouView view;
  private AppCompatActivity mActivity;

  public LikesYouPresenter(@NonNull LikesYouFragment fragment,
      @NonNull AppCompatActivity mActivity, boolean isValidForLikesYou) {
    this.view = fragment;
    this.mActivity = mActivity;
    LikesYouPresenter.isValidForLikesYou = isValidForLikesYou;
    start();
  }

  private void start() {
    this.likesMeList = new ArrayList<>();
    view.showLoading();

    ModelListener likesMeListener = new ModelListener<LikesMeModel>() {
      @Override public void onResponse(LikesMeModel incomingSparksModel) {
        // The reply can arrive after the screen has closed, and returning early keeps it from
        // touching a destroyed activity or an inactive view.
        if (mActivity.isDestroyed() || !view.isActive()) {
          return;
        }
        view.hideLoading();
        if (incomingSparksModel != null && !CollectionUtil.isEmpty(
            incomingSparksModel.users)) {
          likesMeList.addAll(incomingSparksModel.users);

          perPage = incomingSparksModel.perPage;
          offset = incomingSparksModel.offset;
          total = incomingSparksModel.total;
          totalLikesDisplay = incomingSparksModel.totalLikesDisplay;
          totalLikesCount = incomingSparksModel.totalLikesCount;
          next = incomingSparksModel.next;
          lastUserId = incomingSparksModel.lastUserId;
          view.showLikesMeList(likesMeList, perPage, offset, total, next, lastUserId, totalLikesCount);
        } else {
          view.showNoLikesScreen();
        }
      }

      @Override public void onErrorResponse(VolleyError error) {
        if (mActivity.isDestroyed() || !view.isActive()) {
          return;
        }
        view.hideLoading();
        view.showError(ErrorHelper.getMsg(error));
        // After a failure the error is shown and the buy button hidden, and the list stays empty.
        view.hideBuyNowButton();
      }
    };

    LikesMeModel.asModel(likesMeListener, 10, 0, 0,isValidForLikesYou, 0);
  }
}
