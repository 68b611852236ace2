/*
 * Event carrying one boolean, enableStealth, false unless set; subscribers read it through
 * isEnableStealth.
 */
package com.brivonex.android.base;

public class StealthEnableEvent extends BaseEvent{

    private boolean enableStealth;

    public boolean isEnableStealth() {
        return enableStealth;
    }

    public void setEnableStealth(boolean enableStealth) {
        this.enableStealth = enableStealth;
    }
}
