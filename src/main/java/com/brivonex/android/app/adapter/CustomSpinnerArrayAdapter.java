/*
 * ArrayAdapter for a spinner. getItem clamps any out-of-range position to the last item, and
 * getView recolours the shown text. getCount only delegates to ArrayAdapter.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivonex.android.app.R;

public class CustomSpinnerArrayAdapter extends ArrayAdapter<Object> {
    public CustomSpinnerArrayAdapter(Context context, int resource, Object[] objects) {
        super(context, resource, objects);
    }

    @Override
    public Object getItem(int position) {
        // Example: with 3 items, positions 5 and -1 both return item 2. With no items, the
        // fallback asks the underlying list for index -1, which it rejects.
        if (0 <= position && position < getCount()) {
            return super.getItem(position);
        } else {
            return super.getItem(getCount() - 1);
        }
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The cast needs a layout resource whose root is a TextView. Only the selected view is
        // recoloured, and dropdown rows keep ArrayAdapter's default look.
        TextView tv = (TextView) view;
        tv.setTextColor(getContext().getResources().getColor(R.color.primary_text_color));
        return view;
    }

}
