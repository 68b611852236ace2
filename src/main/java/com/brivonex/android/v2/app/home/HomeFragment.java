/*
 * Inflates the home layout without attaching it and binds the five frame fields to views inside
 * it. Those bindings are released in onDestroyView, so the fields are usable only between
 * onCreateView and onDestroyView.
 */
package com.brivonex.android.v2.app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivonex.android.app.R;

/**
 * The home's frames (sparks, suggestions, match queue, conversations, insta sparks), bound by
 * HomeFragment_ViewBinding from the view it inflates.
 */
public class HomeFragment extends Fragment {

    @BindView(R.id.sparksFrame)
    FrameLayout sparksFrame;
    @BindView(R.id.suggestedFrame)
    FrameLayout suggestedFrame;
    @BindView(R.id.matchQueueFrame)
    FrameLayout matchQueueFrame;
    @BindView(R.id.conversationFrame)
    FrameLayout conversationFrame;
    @BindView(R.id.instaSparkFrame)
    FrameLayout instaSparkFrame;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset make a repeated onDestroyView harmless, instead of a second
        // unbind throwing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
