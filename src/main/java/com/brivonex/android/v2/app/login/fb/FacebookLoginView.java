/*
 * View contract adding referral-panel show and hide to BaseView.
 */
package com.brivonex.android.v2.app.login.fb;

import com.brivonex.android.v2.app.commons.BaseView;

public interface FacebookLoginView extends BaseView {

	void showReferralView();

	void hideReferralView();

}
