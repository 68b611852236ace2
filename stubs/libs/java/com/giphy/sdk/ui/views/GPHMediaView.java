// Stand-in for the Giphy UI SDK (com.giphy.sdk:ui, not served): GIF search is a Giphy service, so no GIF is ever found or shown.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;
import com.giphy.sdk.core.models.enums.RenditionType;

/** Without the Giphy service a media id cannot be resolved, so the view stays empty. */
public class GPHMediaView extends AppCompatImageView {
    public GPHMediaView(Context context) { super(context); }

    public GPHMediaView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setMediaWithId(String id, RenditionType renditionType) { setImageDrawable(null); }
}
