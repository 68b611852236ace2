/*
 * Displays favorite entries as RecyclerView grid cells, and the adapter is itself the click
 * listener passed to FavoriteUtils.bindView for every cell. A click gets the cell's holder back
 * from the view's tag. A "show more" entry calls showMoreFavorites on the callback. Any other
 * entry flips its selected flag, shows or hides the checkmark overlay to match, and reports the
 * new state through onFavoriteClicked.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivonex.android.app.R;
import com.brivonex.android.app.listener.FavoriteItemClickInterface;
import com.brivonex.android.app.modal.FavoriteDataModal;
import com.brivonex.android.app.utility.FavoriteUtils;

import java.util.ArrayList;

public class MyFavoritesGridViewAdapter extends RecyclerView.Adapter<MyFavoriteGridItem> implements View.OnClickListener {

    // Declare Variables
    private Context aContext;
    private ArrayList<FavoriteDataModal> mFavoriteDataModal;
    private LayoutInflater inflater;
    private FavoriteItemClickInterface favoriteItemClickInterface;

    public MyFavoritesGridViewAdapter(Context context, ArrayList<FavoriteDataModal> mFavoriteDataModal, FavoriteItemClickInterface favoriteItemClickInterface) {
        this.aContext = context;
        this.mFavoriteDataModal = mFavoriteDataModal;
        this.favoriteItemClickInterface = favoriteItemClickInterface;
        // Gets the inflater once from the context's system service, and onCreateViewHolder reuses
        // it for every cell.
        this.inflater = (LayoutInflater) this.aContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyFavoriteGridItem onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {
        View itemView = inflater
                .inflate(R.layout.my_favorite_grid_item, parent, false);
        MyFavoriteGridItem mGridItem = new MyFavoriteGridItem(itemView);
        return mGridItem;
    }

    @Override
    public void onBindViewHolder(MyFavoriteGridItem holder, int position) {

        FavoriteDataModal item = mFavoriteDataModal.get(position);

        FavoriteUtils.bindView(aContext, holder, item, this);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells, so onBindViewHolder, which indexes the list directly,
        // is never called for it.
        return mFavoriteDataModal == null ? 0 : mFavoriteDataModal.size();
    }

    @Override
    public void onClick(View view) {


        // Expects the clicked view's tag to be its MyFavoriteGridItem; a tag of another type makes
        // this cast throw, and a null tag makes the next line throw.
        MyFavoriteGridItem holder = (MyFavoriteGridItem) view.getTag();
        FavoriteDataModal favoriteData = holder.getFavoriteData();
        if (favoriteData.isShowMoreItem()) {
            if (favoriteItemClickInterface != null) {
                favoriteItemClickInterface.showMoreFavorites();
            }
        } else {
            // Toggles the flag and overlay together: a selected entry becomes unselected with its
            // overlay gone, while an unselected one gets the checkmark image, a visible overlay,
            // then selected = true.
            if (favoriteData.isSelected()) {
                favoriteData.setSelected(false);
                holder.myFavoriteOverLay.setVisibility(View.GONE);
            } else {
                holder.myFavoriteOverLayImage.setImageResource(R.drawable.favorite_checkmark);
                holder.myFavoriteOverLay.setVisibility(View.VISIBLE);
                favoriteData.setSelected(true);

            }

            // Stores the updated data on the holder and the holder back on the view, so the next
            // click reads the flipped state.
            holder.setFavoriteData(favoriteData);
            view.setTag(holder);
            // The callback is optional; when it is null the toggle still applies but nobody is
            // told.
            if (favoriteItemClickInterface != null) {
                favoriteItemClickInterface.onFavoriteClicked(favoriteData, favoriteData.isSelected());
            }
        }
    }


}
