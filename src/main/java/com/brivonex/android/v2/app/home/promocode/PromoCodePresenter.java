/*
 * Sends a promo code for the current user to the server and updates a PromoCodeView with the
 * outcome. onClick checks the entered text and start posts the code. On a reply, the presenter
 * refreshes the user record, stores the spark count, fires bus events, and decides whether to show
 * the result or open the select quiz screen. View calls after a network reply are skipped once the
 * activity is destroyed, though the fetched user is still saved into app state.
 */
package com.brivonex.android.v2.app.home.promocode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.VolleyError;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.activities.TMSelectActivity;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.base.SelectEvent;
import com.brivonex.android.base.SparkCountEvent;
import com.brivonex.android.base.SuggestionRefreshEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.Promocode;
import com.brivonex.android.v2.models.User;

public class PromoCodePresenter {

    /**
     * Used to check isDestroyed before touching the view, and as the context for spark storage and
     * for starting the quiz screen.
     */
    private Activity mActivity;
    private PromoCodeView promoCodeView;


    public PromoCodePresenter(Activity mActivity, PromoCodeView promoCodeView) {
        this.mActivity = mActivity;
        this.promoCodeView = promoCodeView;
    }

    /**
     * Shows progress and posts a Promocode built from the current user's id and the given code.
     * The result arrives later on the listener, not as a return value. A current user must be in
     * app state, since its userId is read directly.
     */
    public void start(String promocode) {
        promoCodeView.showProgress();
        User currentUser = BrivoNexApplication.getInstance().getAppState().getUser();
        final Promocode obj = new Promocode();
        obj.userId = currentUser.userId;
        obj.couponCode = promocode;
        obj.postModel(new ModelListener<Promocode>() {

            @Override
            public void onResponse(Promocode promocodeResponse) {
                if (!mActivity.isDestroyed()) {
                    // Clears the input and passes the server message to showError for both success
                    // and failure replies. showContent may later show the same message.
                    promoCodeView.hideEditTextValue();
                    promoCodeView.showError(promocodeResponse.message);
                    // Logged with the success flag of the server response.
                    Analytics.applyPromoCode(String.valueOf(promocodeResponse.success), "me_page");
                    // Reloads the user so spark and select changes from the code reach app state
                    // before the screen decides what to show.
                    User.fetchUserData(new ModelListener<User>() {
                        @Override
                        public void onResponse(User model) {
                            // Saved before the destroyed check, so app state is updated even if
                            // the screen is gone.
                            BrivoNexApplication.getInstance().getAppState().setUser(model);
                            if (mActivity.isDestroyed()) {
                                return;
                            }
                            // Makes showContent run at most once across the three branches below.
                            boolean contentShown = false;
                                // Integer.parseInt throws NumberFormatException if sparkCount is
                                // not a decimal integer. A value of "0" or a negative value skips
                                // storage, events and this showContent.
                                if (model!= null && null != model.sparkCounter && Integer.parseInt(model.sparkCounter.sparkCount) > 0) {

                                    User.getAppInstance().getSharedPrefManager().saveString

                                            ("RIGID_FIELD_SPARK_COUNTER",model.sparkCounter.sparkCount);

                                    SparksHandler.insertSparks(mActivity, Integer.parseInt(model.sparkCounter.sparkCount));

                                    SparkCountEvent sparkCountEvent = new SparkCountEvent();
                                    sparkCountEvent.setEventValues(Integer.parseInt(model.sparkCounter.sparkCount));
                                    sparkCountEvent.postEvent();


                                    // When sparks are positive, showContent runs here and is not
                                    // repeated below.
                                    promoCodeView.showContent(promocodeResponse.message,promocodeResponse.success);
                                    contentShown = true;
                             }
                            // Example: sparkCount "0" with select.quizPlayed false gives no
                            // showContent call and opens TMSelectActivity instead. sparkCount "5"
                            // with the same select shows content and also opens the quiz.
                            if(model!=null && model.select!=null) {
                                SelectEvent selectEvent = new SelectEvent();
                                selectEvent.setNoOfDays(model.select.daysLeft);
                                selectEvent.setSideCta(model.select.sideCta);
                                selectEvent.setEventValues(true);
                                Logr.d("PromoCodePresenter", "Firing Select Update Event: " + selectEvent.getData().toString());
                                selectEvent.postEvent();
                                SuggestionRefreshEvent suggestionRefreshEvent = new SuggestionRefreshEvent();
                                suggestionRefreshEvent.setEventValues(true);
                                suggestionRefreshEvent.postEvent();


                                // The select quiz has not been played yet, so open it right away
                                if (!model.select.quizPlayed) {
                                    Intent intent = new Intent(mActivity, TMSelectActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("source", "select_purchase");
                                    bundle.putBoolean("start_quiz", true);
                                    intent.putExtras(bundle);
                                    // REORDER_TO_FRONT brings an existing TMSelectActivity in the
                                    // task forward instead of stacking a new one.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    mActivity.startActivity(intent);

                                }else if (!contentShown) {
                                    promoCodeView.showContent(promocodeResponse.message,promocodeResponse.success);
                                }
                            }
                            // Covers a null user, or one without select, when sparks did not
                            // already show content.
                            if (!contentShown && (model == null || model.select == null)) {
                                promoCodeView.showContent(promocodeResponse.message,promocodeResponse.success);
                            }
                            // Posted on every successful fetch while the activity is alive, so with
                            // select present two refresh events go out.
                            SuggestionRefreshEvent event = new SuggestionRefreshEvent();
                            event.setEventValues(true);
                            event.postEvent();

                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed user fetch still reports an error, even though the promo
                            // code post already got a reply.
                            if (!mActivity.isDestroyed()) {
                                promoCodeView.showError(ErrorHelper.getMsg(error));
                            }
                        }
                    });
                }
                // Runs whether or not the activity was destroyed.
                Logr.d("PromoCodePresenter.java", "onResponse: promocode" + promocodeResponse.toJson());
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The failure is recorded in analytics only while the activity is alive.
                if (!mActivity.isDestroyed()) {
                    promoCodeView.showError(ErrorHelper.getMsg(error));
                    Analytics.applyPromoCode("false", "me_page");
                }
            }
        });

    }


    /**
     * Only the apply button id is handled, and other ids do nothing. TextUtils.isEmpty treats null
     * and "" as empty, but whitespace such as "  " is sent to the server.
     */
    public void onClick(View view, String promoCode) {
      switch (view.getId()) {
        case R.id.apply_button:
          if (TextUtils.isEmpty(promoCode)) {
            promoCodeView.showError("Please enter promo code");
          } else {
            start(promoCode);
          }
      }

    }
}
