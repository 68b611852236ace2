/*
 * Shows a heading and a picture in a fragment, and reports taps on the whole container or on the
 * action button to an optional listener. newInstance stores the heading and an int image value in
 * the arguments Bundle. onCreateView binds the views with ButterKnife, reads those arguments back,
 * and fills the views. onDestroyView releases the binding it created. A host calls
 * registerListener to receive clicks; until then taps do nothing.
 */
package com.brivonex.android.v2.app.home.nitro;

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
import com.brivonex.android.v2.utils.CollectionUtil;

public class NitroDialogFragment extends Fragment {
    String heading;
    /**
     * Passed to Picasso's load(int), which treats it as a drawable resource id rather than a URL.
     */
    int imageUrl;
    @BindView(R.id.simple_dialog_icon)
    ImageView mIconIV;
    @BindView(R.id.header)
    TextView mHeaderTV;
    @BindView(R.id.action_button)
    Button mActionButton;
    private Unbinder unbinder;
    private SimpleDialogActionListener mSimpleDialogActionListener;
    public interface SimpleDialogActionListener {
        void onActionButtonClicked(int auxId);
    }
    /**
     * Values go into the arguments Bundle so they survive when the system recreates the fragment
     * through its no-argument constructor.
     */
    public static NitroDialogFragment newInstance(String heading,int imageUrl) {
        NitroDialogFragment simpleActionDialogFragment = new NitroDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("heading",heading);
        bundle.putInt("image", imageUrl);
        simpleActionDialogFragment.setArguments(bundle);
        return simpleActionDialogFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so this relies on the view having been created first.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.buy_nitro_dialog, container, false);
        getActivity().getApplicationContext();
        unbinder = ButterKnife.bind(this, view);
        heading = getArguments().getString("heading");
        imageUrl = getArguments().getInt("image");
        // When the heading is null or empty, the layout's own header text is left in place.
        if (!CollectionUtil.isEmptyValue(heading)){
            mHeaderTV.setText(heading);
        }
        Picasso.get().load(imageUrl).noFade().into(mIconIV);
        return view;
    }

    @OnClick({R.id.simple_dialog_container, R.id.action_button})
    public void onClicked(View view) {
        // Both ids report the same auxId of 1, so the listener cannot tell which one was tapped.
        switch (view.getId()) {
            case R.id.simple_dialog_container:
                if (mSimpleDialogActionListener != null){
                    mSimpleDialogActionListener.onActionButtonClicked(1);
                }
                break;
            case R.id.action_button:
                if (mSimpleDialogActionListener != null){
                    mSimpleDialogActionListener.onActionButtonClicked(1);
                }
                break;
        }
    }

    /**
     * Passing null clears the listener. Any other non-listener object throws
     * IllegalArgumentException here, before the cast can fail.
     */
    public void registerListener(Object listener) {
        if(listener != null && !(listener instanceof SimpleDialogActionListener)) {
            throw new IllegalArgumentException("listener should be an instance of " + SimpleDialogActionListener.class.getSimpleName());
        }
        mSimpleDialogActionListener = (SimpleDialogActionListener) listener;
    }
}
