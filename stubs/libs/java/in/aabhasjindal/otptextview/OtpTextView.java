// Stand-in for in.aabhasjindal.otptextview.OtpTextView (OTPTextView library, not served by the registry):
// a one-line numeric field of a fixed length (attribute "length", default 4) that reports each edit
// and the completed code to its OTPListener.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * All digits go into one centred EditText, and only the "length" attribute is read. The library
 * draws one box per digit and has styling attributes, none of which this stub applies.
 */
public class OtpTextView extends FrameLayout {
    private final EditText field;
    private final int length;
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        length = attrs == null ? 4 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "length", 4);
        field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        field.setGravity(Gravity.CENTER);
        field.setLetterSpacing(1f);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        field.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                if (otpListener == null) return;
                otpListener.onInteractionListener();
                if (s.length() == length) otpListener.onOTPComplete(s.toString());
            }
        });
    }

    public OTPListener getOtpListener() {
        return otpListener;
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    public String getOtp() {
        return field.getText().toString();
    }

    public void setOTP(CharSequence otp) {
        field.setText(otp == null ? "" : otp);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return field.requestFocus(direction, previouslyFocusedRect);
    }
}
