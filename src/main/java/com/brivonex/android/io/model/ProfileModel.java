/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.brivonex.android.io.model;

public interface ProfileModel {
}
