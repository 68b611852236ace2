/*
 * Empty marker interface that declares no methods.
 */
package com.brivonex.android.app.listener;

public interface OnActionBarMenutItemProfileDeactivateClickedInterface {
}
