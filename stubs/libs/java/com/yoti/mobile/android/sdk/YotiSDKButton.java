// Stand-in for the Yoti button SDK (com.yoti.mobile.android.sdk, not served): an identity-check service, so no check can
// start; a started scenario reports an error.
package com.yoti.mobile.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import com.yoti.mobile.android.sdk.exceptions.YotiSDKException;

public class YotiSDKButton extends Button {
    public interface OnYotiButtonClickListener {
        void onStartScenario();

        void onStartScenarioError(YotiSDKException cause);
    }

    private OnYotiButtonClickListener listener;
    private boolean starting;

    public YotiSDKButton(Context context) { super(context); }

    public YotiSDKButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setOnYotiButtonClickListener(OnYotiButtonClickListener listener) { this.listener = listener; }

    public void setOnYotiScenarioListener(OnYotiButtonClickListener listener) { this.listener = listener; }

    /** A click starts the scenario once (an app's click listener may click the button again to start it). */
    @Override
    public boolean performClick() {
        if (starting) return true;
        starting = true;
        try {
            super.performClick();
        } finally {
            starting = false;
        }
        if (listener != null) listener.onStartScenarioError(new YotiSDKException("Yoti identity check is not available"));
        return true;
    }
}
