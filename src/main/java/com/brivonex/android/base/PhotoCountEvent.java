/*
 * Marker event with no fields; subscribers react to its type alone.
 */
package com.brivonex.android.base;

public class PhotoCountEvent extends BaseEvent {

}
