/*
 * Shows a simple dialog-style screen with a heading and an icon taken from its arguments and
 * reports taps to a registered listener. Instances must be made through newInstance, because
 * onCreateView reads both values from the arguments bundle. Views are bound in onCreateView and
 * unbound in onDestroyView. Both the action button and the surrounding container report the same
 * button id 1, so a listener cannot tell them apart.
 */
package com.brivonex.android.v2.app.packages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.fragments.SimpleDialogFragment;
import com.brivonex.android.v2.utils.CollectionUtil;

public class SelectDialogFragment extends Fragment {

    @BindView(R.id.action_button)
    Button mActionButton;
    @BindView(R.id.header)
    TextView mHeaderTV;
    @BindView(R.id.simple_dialog_icon)
    ImageView mIconIV;

    private Unbinder unbinder;
    private SimpleDialogActionListener mSimpleDialogActionListener;
    String heading;
    /**
     * Holds a drawable resource id despite its name; it is passed to Picasso as an int resource.
     */
    int imageUrl;

    public interface SimpleDialogActionListener {
        void onActionButtonClicked(int buttonId);
    }


    /**
     * The heading and image resource travel in the arguments bundle, which Android restores when
     * it recreates the fragment.
     */
    public static SelectDialogFragment newInstance(String heading, int imageSource) {
        SelectDialogFragment selectDialogFragment = new SelectDialogFragment();
        Bundle args = new Bundle();
        args.putString("heading", heading);
        args.putInt("image", imageSource);
        selectDialogFragment.setArguments(args);
        return selectDialogFragment;
    }

    /**
     * The unbinder is nulled after use because unbinding twice throws; the null check also covers
     * a view that was never created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.buy_select_dialog, container, false);
        getActivity().getApplicationContext();
        unbinder = ButterKnife.bind(this, view);
        // getArguments must be non-null here, which holds for instances made through newInstance.
        heading = getArguments().getString("heading");
        imageUrl = getArguments().getInt("image");
        // A null or empty heading leaves whatever text the layout defines.
        if (!CollectionUtil.isEmptyValue(heading)) {
            mHeaderTV.setText(heading);
        }
        // noFade shows the image without the default fade-in animation.
        Picasso.get().load(imageUrl).noFade().
                into(mIconIV);

        return view;
    }

    /**
     * Both the container and the action button report id 1, and a tap does nothing while no
     * listener is registered.
     */
    @OnClick({R.id.simple_dialog_container, R.id.action_button})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.action_button:
                if (mSimpleDialogActionListener != null) {
                    mSimpleDialogActionListener.onActionButtonClicked(1);
                }
                break;
            case R.id.simple_dialog_container:
                if (mSimpleDialogActionListener != null) {
                    mSimpleDialogActionListener.onActionButtonClicked(1);
                }
                break;
        }

    }

    /**
     * Accepts any object but requires it to implement the listener interface, throwing
     * IllegalArgumentException otherwise; null is allowed and clears the current listener.
     */
    public void registerListener(Object simpleDialogActionListener) {
        if (simpleDialogActionListener != null && !(simpleDialogActionListener instanceof SimpleDialogActionListener)) {
            throw new IllegalArgumentException("listener should be an instance of " + SimpleDialogFragment.SimpleDialogActionListener.class.getSimpleName());
        }
        mSimpleDialogActionListener = (SimpleDialogActionListener) simpleDialogActionListener;
    }
}
