/*
 * Binds a vector of FacebookAlbumItem values to cells that show each album's cover image and name,
 * loading the cover through Picasso. Cells are reused from convertView and are filled only when
 * the album at that position is non-null.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.FacebookAlbumItem;

import java.util.Vector;

public class FacebookAlbumAdapter extends BaseAdapter {
    private final Context context;
    private final Vector<FacebookAlbumItem> albums;

    public FacebookAlbumAdapter(Context context, Vector<FacebookAlbumItem> albums) {
        super();
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        // Reused views skip inflation; their image and text are overwritten below, so no view
        // holder is kept.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = mInflater.inflate(R.layout.basic_facebooksnippet, null);
        }
        FacebookAlbumItem currentAlbum = albums.elementAt(position);
        // A null album leaves a reused cell showing whatever it held before.
        if (currentAlbum != null) {
            ImageView circleImageView = (ImageView) vi.findViewById(R.id.albumCoverImage);
            TextView imageTextView = (TextView) vi.findViewById(R.id.AlbumcoverImage);
            // An album with a cover URL fills the view and is cropped; without one, a bundled
            // placeholder is drawn whole inside the view.
            if ((currentAlbum.getCover_url() != null)) {
                Picasso.get()
                        .load(currentAlbum.getCover_url())
                        .into(circleImageView);
                circleImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                Picasso.get()
                        .load(R.drawable.photo_not_available)
                        .into(circleImageView);
                circleImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            imageTextView.setText(currentAlbum.getName());
            // Padding is in pixels and is set again on every bind.
            vi.setPadding(2, 2, 2, 2);
        }
        return vi;
    }

}
