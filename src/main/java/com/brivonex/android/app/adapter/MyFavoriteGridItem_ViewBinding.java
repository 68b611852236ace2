/*
 * Performs the view lookups behind MyFavoriteGridItem's annotations. The constructor finds each of
 * the nine cell views in the given root and stores it on the holder, and unbind sets them all back
 * to null. Unlike the chat row bindings it has no parent, so unbind releases only these fields and
 * makes no super call. Every lookup is required, so a missing id or a wrong class throws
 * IllegalStateException during construction.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class MyFavoriteGridItem_ViewBinding implements Unbinder {
    private MyFavoriteGridItem target;

    public MyFavoriteGridItem_ViewBinding(MyFavoriteGridItem target, View view) {
        this.target = target;
        // Assigns the holder's own itemView field, meaning the item_view child, not the inherited
        // root held by ViewHolder.
        target.itemView = Utils.findRequiredView(view, R.id.item_view, "field 'itemView'");
        target.myFavoriteName = Utils.findRequiredViewAsType(view, R.id.myfavorite_name, "field 'myFavoriteName'", TextView.class);
        target.myFavoriteImage = Utils.findRequiredViewAsType(view, R.id.myfavorite_image, "field 'myFavoriteImage'", ImageView.class);
        target.myFavoriteProgressBar = Utils.findRequiredView(view, R.id.myfavorite_progressbar, "field 'myFavoriteProgressBar'");
        target.myFavoriteOverLay = Utils.findRequiredView(view, R.id.myfavorite_overlay, "field 'myFavoriteOverLay'");
        target.myFavoriteOverLayImage = Utils.findRequiredViewAsType(view, R.id.myfavorite_overlay_delete_image, "field 'myFavoriteOverLayImage'", ImageView.class);
        target.favoriteBorder = Utils.findRequiredView(view, R.id.favorite_border, "field 'favoriteBorder'");
        target.showMoreTextImage = Utils.findRequiredView(view, R.id.show_more_text_image, "field 'showMoreTextImage'");
        target.showMoreImageView = Utils.findRequiredViewAsType(view, R.id.show_more_image, "field 'showMoreImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind hits the null check, because the reference is cleared before the fields.
        MyFavoriteGridItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.itemView = null;
        target.myFavoriteName = null;
        target.myFavoriteImage = null;
        target.myFavoriteProgressBar = null;
        target.myFavoriteOverLay = null;
        target.myFavoriteOverLayImage = null;
        target.favoriteBorder = null;
        target.showMoreTextImage = null;
        target.showMoreImageView = null;
    }
}
