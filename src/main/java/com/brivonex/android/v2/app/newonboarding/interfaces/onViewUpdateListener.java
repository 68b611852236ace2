/*
 * Single callback that pushes a float alpha value to the implementer.
 */
package com.brivonex.android.v2.app.newonboarding.interfaces;

public interface onViewUpdateListener {
    void onViewUpdate(float alpha);
}
