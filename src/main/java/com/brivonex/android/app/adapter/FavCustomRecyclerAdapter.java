/*
 * Feeds a RecyclerView with favorite items, inflating one layout_favorite_image cell per item. All
 * binding is left to FavoriteUtils.bindView, which gets the shared click listener. The list starts
 * as null and is supplied later through changeData.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.FavoriteDataModal;
import com.brivonex.android.app.utility.FavoriteUtils;

import java.util.ArrayList;

public class FavCustomRecyclerAdapter extends RecyclerView.Adapter<MyFavoriteGridItem> {
	private View.OnClickListener onClickListener;
	private ArrayList<FavoriteDataModal> favList;
	private Context aContext;
	private LayoutInflater aLayoutInflater;

	public FavCustomRecyclerAdapter(Context context, View.OnClickListener onClickListener) {
		super();
		aContext = context;
		this.onClickListener = onClickListener;
		aLayoutInflater = (LayoutInflater) aContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getItemCount() {
		// Zero until changeData is called, so onBindViewHolder is never reached with a null list.
		return favList == null ? 0 :favList.size();
	}

	public void changeData(ArrayList<FavoriteDataModal> mAllSelectedFavoritesMap){
		// Stores the caller's list by reference and redraws every cell; later edits to that list
		// show only after another notify.
		favList = mAllSelectedFavoritesMap;
		notifyDataSetChanged();
	}

	@Override
	public MyFavoriteGridItem onCreateViewHolder(ViewGroup viewGroup, int i) {
		// Inflated against the parent for its layout params but not attached, since RecyclerView
		// adds the view itself.
		View view = aLayoutInflater.inflate(R.layout.layout_favorite_image, viewGroup, false);
		MyFavoriteGridItem favoriteGridItem = new MyFavoriteGridItem(view);
		return favoriteGridItem;
	}

	@Override
	public void onBindViewHolder(MyFavoriteGridItem gridItem, int i) {
		FavoriteDataModal currentData = favList.get(i);

		FavoriteUtils.bindView(aContext, gridItem, currentData, onClickListener);
	}


}
