/*
 * Binds PhotoIdDialog's view fields to views found in the inflated layout and clears them again on
 * unbind. The constructor looks up each of the nine views by id through findRequiredView helpers,
 * and unbind nulls the same nine fields.
 */
package com.brivonex.android.v2.app.trustbuilder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yoti.mobile.android.sdk.YotiSDKButton;

public class PhotoIdDialog_ViewBinding implements Unbinder {
    private PhotoIdDialog target;

    public PhotoIdDialog_ViewBinding(PhotoIdDialog target, View source) {
        this.target = target;

        // The icon id comes from the imported butterknife R, while every other lookup uses the
        // app's R.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);

        target.photoidSpinner = Utils.findRequiredViewAsType(source,
                com.brivonex.android.app.R.id.photoid_spinner, "field 'photoidSpinner'", Spinner.class);
        target.description = Utils.findRequiredViewAsType(source,
                com.brivonex.android.app.R.id.description, "field 'description'", TextView.class);
        target.uploadPhotoid = Utils.findRequiredViewAsType(source,
                com.brivonex.android.app.R.id.upload_photoid, "field 'uploadPhotoid'", Button.class);
        target.yotiSDKButton = Utils.findRequiredViewAsType(source,
                com.brivonex.android.app.R.id.yoti_button, "field 'yotiSDKButton'", YotiSDKButton.class);
        target.noThanks = Utils.findRequiredViewAsType(source,
                com.brivonex.android.app.R.id.no_thanks, "field 'noThanks'", TextView.class);
        target.showPhotoSliderLayout = Utils.findRequiredView(source,
                com.brivonex.android.app.R.id.show_photo_slider_layout, "field 'showPhotoSliderLayout'");
        target.addFromGalleryLayout = Utils.findRequiredView(source,
                com.brivonex.android.app.R.id.add_from_gallery_layout, "field 'addFromGalleryLayout'");
        target.takeFromCameraLayout = Utils.findRequiredView(source,
                com.brivonex.android.app.R.id.take_from_camera_layout, "field 'takeFromCameraLayout'");
    }


    @Override
    public void unbind() {
        PhotoIdDialog target = this.target;
        // A second unbind throws IllegalStateException, so unbind may run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so this binding holds no reference
        // to the dialog after unbinding.
        this.target = null;

        target.icon = null;
        target.photoidSpinner = null;
        target.description = null;
        target.uploadPhotoid = null;
        target.yotiSDKButton = null;
        target.noThanks = null;
        target.showPhotoSliderLayout = null;
        target.addFromGalleryLayout = null;
        target.takeFromCameraLayout = null;
    }
}
