/*
 * Binds StreamListFragment's view fields to the views found by id in the inflated layout. It also
 * sends clicks on the retry view to the fragment's onClick through a debouncing listener. unbind
 * reverses this once: it sets the fields to null, removes the listener and clears the target.
 */
package com.brivonex.android.app.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class StreamListFragment_ViewBinding implements Unbinder {
    private StreamListFragment target;

    private View onClickView;

    public StreamListFragment_ViewBinding(final StreamListFragment target, View source) {
        this.target = target;

        // Each lookup is a required one, so a layout that lacks any of these ids fails here, at
        // bind time, rather than at first use.
        target.mStreamRV = Utils.findRequiredViewAsType(source, R.id.rv_stream, "field 'mStreamRV'", RecyclerView.class);
        target.mLoader = Utils.findRequiredViewAsType(source, R.id.pb_loader, "field 'mLoader'", ProgressBar.class);
        target.mNoStreamView = Utils.findRequiredView(source, R.id.ll_no_stream, "field 'mNoStreamView'");
        target.mNoStreamMessageTV = Utils.findRequiredViewAsType(source, R.id.tv_no_stream, "field 'mNoStreamMessageTV'", TextView.class);
        target.mErrorContainer = Utils.findRequiredView(source, R.id.rl_error_container, "field 'mErrorContainer'");
        View view;
        view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onClick'");
        onClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // target is the record that the binding is still live. A second unbind finds it null and
        // throws.
        StreamListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStreamRV = null;
        target.mLoader = null;
        target.mNoStreamView = null;
        target.mNoStreamMessageTV = null;
        target.mErrorContainer = null;

        // Removing the listener also drops the listener's reference to the fragment.
        onClickView.setOnClickListener(null);
        onClickView = null;
    }
}
