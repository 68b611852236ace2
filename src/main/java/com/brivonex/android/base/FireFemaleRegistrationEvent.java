/*
 * Event carrying a public Boolean fireRegistration; because it is a wrapper type, it is null until
 * the setter or a direct assignment gives it a value.
 */
package com.brivonex.android.base;

public class FireFemaleRegistrationEvent extends BaseEvent {

    public Boolean fireRegistration;

    public Boolean getFireRegistration() {
        return fireRegistration;
    }

    public void setFireRegistration(Boolean fireRegistration) {
        this.fireRegistration = fireRegistration;
    }
}
