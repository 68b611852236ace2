/*
 * Abstract binding for a GIF message item: it exposes the layout's media view as gifView and holds
 * the bindable message, which subclasses set through setMessage and callers read back through
 * getMessage.
 */
package com.brivonex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemGifMessageBinding extends ViewDataBinding {

    @NonNull
    public final com.giphy.sdk.ui.views.GPHMediaView gifView;
    @Bindable
    protected com.brivonex.android.v4.chat.data.db.entity.Message mMessage;

    protected ListItemGifMessageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , com.giphy.sdk.ui.views.GPHMediaView gifView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gifView = gifView;
    }

    public abstract void setMessage(@Nullable com.brivonex.android.v4.chat.data.db.entity.Message Message);

    @Nullable
    public com.brivonex.android.v4.chat.data.db.entity.Message getMessage() {
        return mMessage;
    }
}
