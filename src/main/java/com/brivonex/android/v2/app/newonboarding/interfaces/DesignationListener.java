/*
 * Two callbacks that deliver a Designations item, one for a list click and one for a
 * top-designation pick.
 */
package com.brivonex.android.v2.app.newonboarding.interfaces;

import com.brivonex.android.v2.models.Designations;

public interface DesignationListener {
    void onDesignationList(Designations position);
    void onTopDesignation(Designations position);
}
