package com.brivonex.android.app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.FavoriteDataModal;

public class MyFavoriteGridItem extends RecyclerView.ViewHolder {


    /**
     * Held by reference with no copy. The getter returns whatever was last set, or null before any
     * set.
     */
    private FavoriteDataModal favoriteData;
    @BindView(R.id.item_view)
    public View itemView;
    @BindView(R.id.myfavorite_name)
    public TextView myFavoriteName ;
    @BindView(R.id.myfavorite_image)
    public ImageView myFavoriteImage;
    @BindView(R.id.myfavorite_progressbar)
    public View myFavoriteProgressBar ;
    @BindView(R.id.myfavorite_overlay)
    public View myFavoriteOverLay ;
    @BindView(R.id.myfavorite_overlay_delete_image)
    public ImageView myFavoriteOverLayImage ;
    @BindView(R.id.favorite_border)
    public View favoriteBorder;

    @BindView(R.id.show_more_text_image)
    public View showMoreTextImage ;
    @BindView(R.id.show_more_image)
    public ImageView showMoreImageView ;


    public MyFavoriteGridItem(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    /**
     * @return the favoriteData
     */
    public FavoriteDataModal getFavoriteData() {
        return favoriteData;
    }

    /**
     * @param favoriteData the favoriteData to set
     */
    public void setFavoriteData(FavoriteDataModal favoriteData) {
        this.favoriteData = favoriteData;
    }

}
