/*
 * Contract for the mobile login screen's presenter: attach a view, request and check login OTPs,
 * and send and check phone-verification OTPs.
 */
package com.brivonex.android.v2.app.login.mobile;

public interface MobileLoginPresenter {
  void setMobileLoginView(MobileLoginView mobileLoginView);

  void onSendOtp(String countryCode, String mobile, String email, boolean retry);

  void onLoginClick(String countryCode, String mobile, String email, String otp);

  void sendTrustBuilderOTP(String countryCode, String mobileNo, boolean retry);

  void verifyTrustBuilderOTP(String countryCode, String mobileNo, String otp, String screenName);
}
