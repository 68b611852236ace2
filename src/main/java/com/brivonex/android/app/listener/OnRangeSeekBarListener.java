package com.brivonex.android.app.listener;

import com.brivonex.android.app.views.RangeSeekBarView;

/**
 * All four callbacks take the same arguments: the source view, the pin index (0 left, 1 right) and
 * its mapped value. onCreate reports the default positions before any drag, so implementers should
 * not treat it as user input.
 */
public interface OnRangeSeekBarListener {
	/**
	 * Listener for receiving the position of a {@link RangeSeekBarView} when its state changes.
	 *
	 * @param rangSeekBarView The broadcasting {@link RangeSeekBarView}
	 * @param thumb Which pin, 0 for the left and 1 for the right.
	 * @param value The mapped value of the position of the pin.
	 */
	public void onSeek(RangeSeekBarView rangSeekBarView, int thumb, float value);

	/**
	 * Listener for receiving a notification when the user starts to drag a pin.
	 *
	 * @param rangSeekBarView The broadcasting {@link RangeSeekBarView}
	 * @param thumb Which pin, 0 for the left and 1 for the right.
	 * @param value The mapped value of the position of the pressed pin.
	 */
	public void onSeekStart(RangeSeekBarView rangSeekBarView, int thumb, float value);

	/**
	 * Listener for receiving a notification when the user stops dragging a pin.
	 *
	 * @param rangSeekBarView The broadcasting {@link RangeSeekBarView}
	 * @param thumb Which pin, 0 for the left and 1 for the right.
	 * @param value The mapped value of the position of the released pin.
	 */
	public void onSeekStop(RangeSeekBarView rangSeekBarView, int thumb, float value);
	/**
	 * Listener for receiving positions when the class is initiated.
	 *
	 * @param rangSeekBarView The broadcasting {@link RangeSeekBarView}
	 * @param thumb Which pin, 0 for the left and 1 for the right.
	 * @param value The mapped value of the default position of the pin.
	 */
	public void onCreate(RangeSeekBarView rangSeekBarView, int thumb, float value);
}
