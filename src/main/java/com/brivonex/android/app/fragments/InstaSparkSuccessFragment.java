/*
 * Shows a centred, full-width success dialog that cannot be cancelled by back or by touching
 * outside it. Tapping the button area or the keep-looking text closes it, and on any dismissal the
 * host activity is told if it implements DialogCloseListener.
 */
package com.brivonex.android.app.fragments;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.DialogCloseListener;

public class InstaSparkSuccessFragment extends DialogFragment {


    RelativeLayout button_layout;
    TextView tvKeepLooking;
    ImageView ivClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.spark_layout_success_fragment, container, false);
        ivClose = (ImageView) rootView.findViewById(R.id.iv_view_close);
        button_layout = (RelativeLayout) rootView.findViewById(R.id.button_layout);
        tvKeepLooking = (TextView) rootView.findViewById(R.id.tv_keep_looking);

        // Both click targets only call dismiss(), so closing through either one reaches onDismiss
        // below and triggers the same host callback.
        button_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });

        tvKeepLooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart(), which shows the dialog, so the size, gravity and
        // background below are applied to the window already on screen.
        Window window = getDialog().getWindow();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // setLayout has already set the same width and height; setAttributes applies them again
        // together with the CENTER gravity.
        window.setAttributes(params);
        setCancelable(false);
        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog frame behind it.
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(d);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // A host activity that lacks the interface gets no callback and no error; the check is
        // also false when getActivity() returns null.
        if (activity instanceof DialogCloseListener) {
            ((DialogCloseListener) activity).handleDialogClose(dialog);
        }
    }
}
