/*
 * Shows a grid of friends in a RecyclerView, one item per FbFriendModal with a name and a circular
 * thumbnail. Each holder is created from one inflated layout and bound through ButterKnife. On
 * bind, the friend at that position fills the name, and Picasso loads the thumbnail into the image
 * view.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.brivonex.android.app.CircleTransformation;
import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.FbFriendModal;

import java.util.ArrayList;

public class FbGridAdapter extends RecyclerView.Adapter<FbGridAdapter.FriendItem>{

    private final Context aContext;
    /**
     * May be null, in which case getItemCount reports zero rows; replaced wholesale by
     * setFriendList.
     */
    private ArrayList<FbFriendModal> friendList;
    private final LayoutInflater inflater;

    public FbGridAdapter(Context aContext,ArrayList<FbFriendModal> friendList){
        this.aContext = aContext;
        this.friendList = friendList;
        inflater = (LayoutInflater) this.aContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only swaps the reference; RecyclerView redraws the rows when the caller raises a change
     * notification on this adapter.
     */
    public void setFriendList(ArrayList<FbFriendModal> friendList) {
        this.friendList = friendList;
    }

    public class FriendItem extends RecyclerView.ViewHolder {


        final View itemView;
        @BindView(R.id.friend_name)
        TextView friend_name;
        @BindView(R.id.friend_image)
        ImageView friend_image;
        public FriendItem(View itemView)  {
            super(itemView);
            this.itemView = itemView;
            // Fills friend_name and friend_image through the generated
            // FbGridAdapter$FriendItem_ViewBinding, so the layout must contain both ids.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public FriendItem onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view to the parent itself.
        View view = inflater.inflate(R.layout.list_place_item_fb, parent, false);
        FriendItem friendItem = new FriendItem(view);
        return friendItem;
    }

    @Override
    public void onBindViewHolder(FriendItem holder, int position) {
        FbFriendModal friend= friendList.get(position);
        holder.friend_name.setText(friend.getName());
        // The CircleTransformation is applied to the loaded thumbnail before it is set on the
        // image view.
        Picasso.get().load(friend.getThumbnail()).transform(new CircleTransformation()).into(holder.friend_image);

    }



    @Override
    public int getItemCount() {
        if (friendList == null) {
            return 0;
        }
        return friendList.size();
    }



}
