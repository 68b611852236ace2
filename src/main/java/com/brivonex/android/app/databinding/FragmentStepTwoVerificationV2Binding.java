/*
 * Holds typed references to the nine views of the step-two verification screen: camera button,
 * back icon, captured-image view, image container, loader box, selfie card, camera preview and two
 * text views. They are public final fields, so callers reach them without lookups. Subclasses
 * resolve the views and pass them to the constructor, which also hands the root and the
 * observed-field count to ViewDataBinding.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStepTwoVerificationV2Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCamera;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivImageCaptured;
    @NonNull
    public final RelativeLayout rrImage;
    @NonNull
    public final RelativeLayout rrLoaderBox;
    @NonNull
    public final CardView rrTakeSelfie;
    /**
     * Despite its name, this is a CameraX PreviewView.
     */
    @NonNull
    public final PreviewView textureView;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvHeading;
    protected FragmentStepTwoVerificationV2Binding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCamera,
        ImageView ivBack, ImageView ivImageCaptured, RelativeLayout rrImage, RelativeLayout rrLoaderBox,
        CardView rrTakeSelfie, PreviewView textureView, TextView tvDesc, TextView tvHeading) {
        // _localFieldCount is the number of observable fields a subclass watches;
        // FragmentStepTwoVerificationV2BindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCamera = btnCamera;
        this.ivBack = ivBack;
        this.ivImageCaptured = ivImageCaptured;
        this.rrImage = rrImage;
        this.rrLoaderBox = rrLoaderBox;
        this.rrTakeSelfie = rrTakeSelfie;
        this.textureView = textureView;
        this.tvDesc = tvDesc;
        this.tvHeading = tvHeading;
    }

}
