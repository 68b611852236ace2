/*
 * Action-bar menu callbacks; only onShareProfileClicked is required, the others default to no-ops.
 */
package com.brivonex.android.app.listener;

public interface OnActionBarMenuItemClickedInterface {
	public void onShareProfileClicked();

	default void onUnmatchUserClicked() {
	}

	default void onClearChat() {
	}

	default void onDeleteSparkClicked() {
	}

}
