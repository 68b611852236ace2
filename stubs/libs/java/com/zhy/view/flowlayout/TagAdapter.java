// Stand-in for hongyangAndroid's TagAdapter (com.zhy:flowlayout-lib, not served): supplies the tag views of a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) { this.data = data; }

    public int getCount() { return data == null ? 0 : data.size(); }

    public T getItem(int position) { return data.get(position); }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when a tag is tapped into the selected state. */
    public void onSelected(int position, View view) {}
}
