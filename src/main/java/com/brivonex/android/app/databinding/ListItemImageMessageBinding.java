/*
 * Abstract binding for an image message item that holds the bindable message; the layout exposes
 * no named views, and subclasses implement setMessage.
 */
package com.brivonex.android.app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemImageMessageBinding extends ViewDataBinding {

    /**
     * Read back by callers through getMessage.
     */
    @Bindable
    protected com.brivonex.android.v4.chat.data.db.entity.Message mMessage;

    protected ListItemImageMessageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMessage(@Nullable com.brivonex.android.v4.chat.data.db.entity.Message Message);

    @Nullable
    public com.brivonex.android.v4.chat.data.db.entity.Message getMessage() {
        return mMessage;
    }
}
