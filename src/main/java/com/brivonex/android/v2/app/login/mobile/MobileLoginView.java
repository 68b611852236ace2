/*
 * Callbacks a mobile login screen implements so the presenter can report OTP checks, results and
 * messages.
 */
package com.brivonex.android.v2.app.login.mobile;

import com.brivonex.android.v2.app.commons.BaseView;

public interface MobileLoginView extends BaseView {
  void otpVerified(boolean success);

  void onInvalidOTP(String s);

  void onLoginSuccess();

  void showOtpMsg(String otpSentMsg);

  void onInvalidMobile(String invalid_mobile_number);
}
