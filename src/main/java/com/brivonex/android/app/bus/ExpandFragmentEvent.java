package com.brivonex.android.app.bus;

/**
 * A registration step asks to be shown expanded (true) or back to its normal size.
 */
public class ExpandFragmentEvent {
    private boolean expand;

    public ExpandFragmentEvent(boolean expand) {
        this.expand = expand;
    }

    public boolean isExpand() {
        return expand;
    }
}
