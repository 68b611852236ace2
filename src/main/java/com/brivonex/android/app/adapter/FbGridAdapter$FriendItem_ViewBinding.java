/*
 * Looks up a FriendItem's image and name views inside the given source view and stores them on the
 * holder, then clears those references on unbind. Both lookups are required, so the ButterKnife
 * helper throws if either id is absent from the inflated layout or has a different view type.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class FbGridAdapter$FriendItem_ViewBinding implements Unbinder {
    private FbGridAdapter.FriendItem target;

    public FbGridAdapter$FriendItem_ViewBinding(FbGridAdapter.FriendItem target, View source) {
        this.target = target;

        target.friend_image = Utils.findRequiredViewAsType(source, R.id.friend_image, "field 'friend_image'", ImageView.class);
        target.friend_name = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friend_name'", TextView.class);
    }

    @Override
    public void unbind() {
        FbGridAdapter.FriendItem target = this.target;
        // Unbind works once per binding, because target is nulled just below and a second call
        // hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.friend_image = null;
        target.friend_name = null;
    }
}
