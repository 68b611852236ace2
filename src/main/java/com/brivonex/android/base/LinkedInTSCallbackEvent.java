/*
 * Event carrying two string tokens, codeToken and stateToken, plus a shouldVerifyToken flag; the
 * tokens are null and the flag false until set.
 */
package com.brivonex.android.base;

public class LinkedInTSCallbackEvent extends BaseEvent {
    private String codeToken;
    private String stateToken;
    private boolean shouldVerifyToken;

    public String getCodeToken() {
        return codeToken;
    }

    public void setCodeToken(String codeToken) {
        this.codeToken = codeToken;
    }

    public String getStateToken() {
        return stateToken;
    }

    public void setStateToken(String stateToken) {
        this.stateToken = stateToken;
    }

    /**
     * This is the only accessor for the flag; it reads what setShouldVerifyToken stored, false by
     * default.
     */
    public boolean isShouldVerifyToken() {
        return shouldVerifyToken;
    }

    public void setShouldVerifyToken(boolean shouldVerifyToken) {
        this.shouldVerifyToken = shouldVerifyToken;
    }
}
