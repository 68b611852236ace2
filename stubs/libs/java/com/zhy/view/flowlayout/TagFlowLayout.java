// Stand-in for hongyangAndroid's TagFlowLayout (com.zhy:flowlayout-lib, not served): a small working replacement that
// fills the flow layout from a TagAdapter; tapping a tag toggles its selected state and reports a selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context) { super(context); }

    public TagFlowLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public TagAdapter<?> getAdapter() { return adapter; }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) addTag(adapter, i);
    }

    private <T> void addTag(TagAdapter<T> adapter, int position) {
        View tag = adapter.getView(this, position, adapter.getItem(position));
        tag.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            if (v.isSelected()) adapter.onSelected(position, v);
        });
        addView(tag);
    }
}
