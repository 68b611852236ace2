/*
 * Event carrying one boolean, askLanguageChange, false unless set; subscribers read it through
 * isAskLanguageChange.
 */
package com.brivonex.android.base;

public class LanguageEvent extends BaseEvent {

    private boolean askLanguageChange;

    public boolean isAskLanguageChange() {
        return askLanguageChange;
    }

    public void setAskLanguageChange(boolean askLanguageChange) {
        this.askLanguageChange = askLanguageChange;
    }
}
