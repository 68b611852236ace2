package com.brivonex.android.base;

/**
 * A designation picked from the list, with its id when known.
 */
public class DesignationUpdateEvent extends BaseEvent {
    public String designation;
    public int designationId;
}
