/*
 * Progress callback with an integer time, an integer maximum and a float scale.
 */
package com.brivonex.android.app.listener;

public interface OnProgressVideoListener {

    void updateProgress(int time, int max, float scale);
}
