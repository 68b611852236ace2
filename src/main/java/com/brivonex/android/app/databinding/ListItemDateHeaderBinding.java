/*
 * Abstract binding for a date header list item whose layout holds one text view, exposed as
 * tvDateHeader; inflate creates the concrete binding for that layout.
 */
package com.brivonex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;

public abstract class ListItemDateHeaderBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDateHeader;

    protected ListItemDateHeaderBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView tvDateHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDateHeader = tvDateHeader;
    }

    @NonNull
    public static ListItemDateHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemDateHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates list_item_date_header and returns the binding generated for it, attaching to
        // root only when attachToRoot is true.
        return ViewDataBinding.<ListItemDateHeaderBinding>inflateInternal(inflater, R.layout.list_item_date_header, root, attachToRoot, component);
    }
}
