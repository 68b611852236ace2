/*
 * A vertical RecyclerView that owns one list of ListItem objects and shows it through an inner
 * adapter holding the same list. Callers must first set a ViewHolderCreator, which builds the
 * layout manager and the adapter: linear, or a grid with the given number of columns. Only after
 * that may items be added, removed or marked as updated, because those calls notify the adapter.
 * Holders receive each item with its position through bind.
 */
package com.brivonex.android.v2.app.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.v2.models.ListItem;

import java.util.ArrayList;

public class CommonRecyclerView extends RecyclerView {

    /**
     * The adapter gets this same list, not a copy, so changes here are what it displays, and a
     * rebuilt adapter keeps the items.
     */
    private ArrayList<ListItem> listItems;

    private BaseAdapter baseAdapter;
    private ViewHolderCreator viewHolderCreator;

    public CommonRecyclerView(Context context) {
        super(context);
        init();
    }

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        listItems = new ArrayList<>();
    }

    public void setViewHolderCreator(ViewHolderCreator viewHolderCreator) {
        this.viewHolderCreator = viewHolderCreator;
        // A linear layout is used, so the column count is ignored.
        load(false, 0);
    }

    public void setViewHolderCreator(ViewHolderCreator viewHolderCreator, int columns) {
        this.viewHolderCreator = viewHolderCreator;
        load(true, columns);
    }

    private ViewHolderCreator getViewHolderCreator() {
        return viewHolderCreator;
    }

    public void load(boolean b, int columns) {
        // This tells the RecyclerView its own size does not depend on the adapter's contents.
        setHasFixedSize(true);
        setLayoutManager(getLayoutManagerInstance(b, columns));
        // Every call builds a fresh adapter over the same list, so items added before a second
        // setViewHolderCreator stay visible.
        baseAdapter = new BaseAdapter(listItems, getViewHolderCreator());
        setAdapter(baseAdapter);
    }

    public void addItems(ArrayList<? extends ListItem> items) {
        listItems.addAll(items);
        // This needs load to have run, since baseAdapter is null until then.
        baseAdapter.notifyDataSetChanged();
    }

    public void addItem(ListItem item) {
        listItems.add(item);
        // The new item sits at the last index; for example, after a third add the size is 3 and
        // index 2 is notified.
        baseAdapter.notifyItemInserted(listItems.size() - 1);
    }

    /**
     * Removes the first item equal to item. Every row is rebound, so rows that carry their
     * position see the shifted one.
     */
    public void removeItem(ListItem item) {
        if (listItems.remove(item)) {
            baseAdapter.notifyDataSetChanged();
        }
    }

    public void itemUpdated(int position) {
        // The position must be a current list index whose item was changed in place.
        baseAdapter.notifyItemChanged(position);
    }

    private LayoutManager getLayoutManagerInstance(boolean b, int columns) {
        LayoutManager mLayoutManager;
        if (b) {
            // GridLayoutManager throws IllegalArgumentException for a column count below 1.
            mLayoutManager = new GridLayoutManager(getContext(), columns);
            ((GridLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        } else {
            mLayoutManager = new LinearLayoutManager(getContext());
            ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        }
        return mLayoutManager;
    }

    public interface ViewHolderCreator {
        /**
         * The adapter does not override getItemViewType, so viewType is always 0 here.
         */
        BaseViewHolder getViewHolder(ViewGroup viewGroup, int viewType);
    }

    public abstract static class BaseViewHolder<T> extends RecyclerView.ViewHolder {

        public abstract void bind(int position, T t);

        protected BaseViewHolder() {
            super(null);
        }

        protected BaseViewHolder(View itemView) {
            super(itemView);
        }
    }


    public static class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        private ArrayList<ListItem> listItems;
        private ViewHolderCreator viewHolderCreator;

        BaseAdapter(ArrayList<ListItem> listItems, ViewHolderCreator viewHolderCreator) {
            this.listItems = listItems;
            this.viewHolderCreator = viewHolderCreator;
        }


        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewHolderCreator.getViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Through the raw type, bind takes any ListItem unchecked, so each holder's type
            // argument must match the items it receives or a ClassCastException follows.
            holder.bind(position, listItems.get(position));
        }

        @Override
        public int getItemCount() {
            return listItems.size();
        }
    }
}
