package com.brivonex.android.app.listener;

/**
 * Use for One method Interface.
 */
public interface OneMethodListener {
    /**
     * actionParam is untyped, so caller and receiver must agree on its runtime type.
     */
    void onAction(Object actionParam);
}
