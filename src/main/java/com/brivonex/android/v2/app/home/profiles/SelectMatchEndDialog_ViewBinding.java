/*
 * Connects SelectMatchEndDialog's annotated fields to the views in its inflated layout and
 * releases them again. The constructor looks up each view by id and casts it to the field's type;
 * unbind clears them so the dialog holds no views after its own view is gone.
 */
package com.brivonex.android.v2.app.home.profiles;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class SelectMatchEndDialog_ViewBinding implements Unbinder {
    private SelectMatchEndDialog target;

    public SelectMatchEndDialog_ViewBinding(SelectMatchEndDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing or the
        // view has the wrong type.
        target.selectHeaderText = Utils.findRequiredViewAsType(source, R.id.select_header_text, "field 'selectHeaderText'", TextView.class);
        target.selectTitleText = Utils.findRequiredViewAsType(source, R.id.select_title_text, "field 'selectTitleText'", TextView.class);
        target.selectGraphicImage = Utils.findRequiredViewAsType(source, R.id.select_graphic_image, "field 'selectGraphicImage'", ImageView.class);
        target.selectGraphicContainer = Utils.findRequiredViewAsType(source, R.id.select_graphic_container, "field 'selectGraphicContainer'", RelativeLayout.class);
        target.animationNeedleContainer = Utils.findRequiredViewAsType(source, R.id.animation_needle_container, "field 'animationNeedleContainer'", RelativeLayout.class);
        target.selectInfoText = Utils.findRequiredViewAsType(source, R.id.select_info_text, "field 'selectInfoText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.selectBuyCtaButton = Utils.findRequiredViewAsType(source, R.id.select_buy_cta_button, "field 'selectBuyCtaButton'", Button.class);
    }

    @Override
    public void unbind() {
        SelectMatchEndDialog target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so the two lists have to stay in
        // step.
        target.selectHeaderText = null;
        target.selectTitleText = null;
        target.selectGraphicImage = null;
        target.selectGraphicContainer = null;
        target.animationNeedleContainer = null;
        target.selectInfoText = null;
        target.timeText = null;
        target.selectBuyCtaButton = null;
    }
}
