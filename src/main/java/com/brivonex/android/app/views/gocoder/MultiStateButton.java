package com.brivonex.android.app.views.gocoder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An on/off image button of the broadcast screen. The on state is shown as the selected state of
 * its image; a disabled button is dimmed.
 */
public class MultiStateButton extends AppCompatImageButton {
    private boolean mOn;

    public MultiStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOn() {
        return mOn;
    }

    public void setState(boolean on) {
        mOn = on;
        setSelected(on);
    }

    /** Flips the state and returns the new one. */
    public boolean toggleState() {
        setState(!mOn);
        return mOn;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
