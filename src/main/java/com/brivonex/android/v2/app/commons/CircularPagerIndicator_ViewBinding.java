/*
 * Wires and clears the six dot views of CircularPagerIndicator by looking each one up by id under
 * a source view and assigning it to the matching field.
 */
package com.brivonex.android.v2.app.commons;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CircularPagerIndicator_ViewBinding implements Unbinder {
    private CircularPagerIndicator target;

    public CircularPagerIndicator_ViewBinding(CircularPagerIndicator target) {
        // With no separate source, the indicator itself is the root searched for the ids.
        this(target, target);
    }

    public CircularPagerIndicator_ViewBinding(CircularPagerIndicator target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, and the description string names the field
        // in that error.
        target.view1 = Utils.findRequiredView(source, 2131298635, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, 2131298636, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, 2131298637, "field 'view3'");
        target.view4 = Utils.findRequiredView(source, 2131298638, "field 'view4'");
        target.view5 = Utils.findRequiredView(source, 2131298639, "field 'view5'");
        target.view6 = Utils.findRequiredView(source, 2131298640, "field 'view6'");
    }

    @Override
    public void unbind() {
        CircularPagerIndicator target = this.target;
        // Unbinding works only once; target is nulled first, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view4 = null;
        target.view5 = null;
        target.view6 = null;
    }
}
