// Stand-in for in.aabhasjindal.otptextview.OTPListener (OTPTextView library, not served by the registry).
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
