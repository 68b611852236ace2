/*
 * Callbacks that report how a LinkedIn import ends: verified with id and names, cancelled, or one
 * of three kinds of failure. Progress text is also reported.
 */
package com.brivonex.android.app.listener;

public interface OnImportFromLinkedin {

	public void onSuccessfullVerification(String liId, String liFirstName, String liLastName);

	public void onFailure(String methodName, String errorMsg);

	void onProgress(String progress);

	public void onLiFailure(String fnName, String errorMsg);

	public void onLiNetworkError(String fnName, Exception e);

	public void onCancel(String methodName);

}
