/*
 * Shows a checkable list of EditPrefModel rows and turns the selected rows into comma-joined names
 * and ids, or into a map of selected ids. Each row's checkbox carries its model in its tag, and
 * checking the box writes the selected flag back to that model, so the list keeps the state across
 * view recycling. Tapping a row outside its checkbox toggles that row and clears up to three
 * checkboxes held outside the list. The second and third are cleared only for ids inside two
 * ranges read from stored preferences when the adapter is built.
 */
package com.brivonex.android.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.EditPrefModel;
import com.brivonex.android.app.utility.SPHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class EditPrefAdapter extends ArrayAdapter<EditPrefModel> {

    private final Activity context;
    private final ArrayList<EditPrefModel> list;
    /**
     * Checkboxes outside this list: a row tap always unchecks the first, and unchecks the second
     * or third only when the tapped id falls inside the bachelor or master range.
     */
    private final CheckBox other_row_cb_1;
    private final CheckBox other_row_cb_2;
    private final CheckBox other_row_cb_3;
    /**
     * Range strings such as "10-20", read once in the constructor; null or empty makes no id
     * match.
     */
    private String bachelorIds = null;
    private String masterIds = null;


    class ViewHolder {
        TextView text;
        CheckBox checkbox;
        int id;
    }

    public EditPrefAdapter(Activity context, ArrayList<EditPrefModel> list,
                           CheckBox _other_row_cb_1, CheckBox _other_row_cb_2,
                           CheckBox _other_row_cb_3) {
        // Only the layout goes to the superclass, so its own item storage stays empty; getCount
        // and getView read list directly.
        super(context, R.layout.edit_pref_row1);
        this.context = context;
        this.list = list;
        this.other_row_cb_1 = _other_row_cb_1;
        this.other_row_cb_2 = _other_row_cb_2;
        this.other_row_cb_3 = _other_row_cb_3;

        bachelorIds  = SPHandler.getString(context, "BACHELORS_PERSISTANT");
        masterIds  = SPHandler.getString(context, "MASTERS_PERSISTANT");
    }
    
    // strLimit has the form "lower-upper"; both bounds are inclusive
    public static boolean isIdBetweenLimits(int intId, String strLimit){
        if(strLimit!=null && !strLimit.equals("")){
            boolean between_limit = false;
            String delims = "-";
            // Splitting "10-20" on "-" gives lower 10 and upper 20, so 10 and 20 both match and 21
            // does not. A string without a dash, or with a part that is not a number, throws here.
            String[] values = strLimit.split(delims);
            int lower_limit = Integer.parseInt(values[0]);
            int upper_limit = Integer.parseInt(values[1]);
            if(intId >= lower_limit && intId <= upper_limit){between_limit=true;}
            return between_limit;
        }
        else{return false;}
    }
    
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        if (convertView == null) {
            LayoutInflater inflator = context.getLayoutInflater();
            view = inflator.inflate(R.layout.edit_pref_row1, null);
            final RelativeLayout itemViewSelectable = (RelativeLayout) view.findViewById(R.id.itemViewSelectable);
            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.text = (TextView) view.findViewById(R.id.text);
            viewHolder.checkbox = (CheckBox) view.findViewById(R.id.checkBox1);
            // The listener reads the model from the checkbox tag when the event fires rather than
            // capturing position, so a recycled view updates whichever model it is bound to at
            // that moment.
            viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    EditPrefModel element = (EditPrefModel) viewHolder.checkbox.getTag();
                    element.setSelected(buttonView.isChecked());
                }
            });
            itemViewSelectable.setTag(list.get(position).getID());
            itemViewSelectable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //when non checkbox part of row is clicked, then toggle the checkbox
                    int checkbox_id = ((EditPrefModel) viewHolder.checkbox.getTag()).getID();
                    other_row_cb_1.setChecked(false);
                    if(other_row_cb_2.isChecked() && isIdBetweenLimits(checkbox_id, bachelorIds)){other_row_cb_2.setChecked(false);}
                    if(other_row_cb_3.isChecked() && isIdBetweenLimits(checkbox_id, masterIds)){other_row_cb_3.setChecked(false);}
                    // setChecked fires the checkbox listener, which stores the new state in the
                    // tagged model.
                    viewHolder.checkbox.setChecked(!viewHolder.checkbox.isChecked());
                }
            });
            view.setTag(viewHolder);
            viewHolder.checkbox.setTag(list.get(position));
        } else {
            // A recycled view gets the new row's model in its checkbox tag before setChecked
            // below, so the listener fired by that call writes to the new model and not the old
            // one.
            view = convertView;
            ((ViewHolder) view.getTag()).checkbox.setTag(list.get(position));
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.text.setText(list.get(position).getName());
        // Restores the checkbox from the model; because the tag already points at this model, the
        // listener only writes the same value back.
        holder.checkbox.setChecked(list.get(position).isSelected());
        holder.id = list.get(position).getID();
        return view;

    }

    /**
     * Returns {names, ids}, each joined by commas in list order; for example, selected rows A and
     * B with ids 3 and 7 give {"A,B", "3,7"}. Category 6 uses the string id instead of the numeric
     * one. With nothing selected, both entries are empty strings.
     */
    public String[] getSelectedItems(int categoryID) {
        String strings[] = new String[2];
        String data = "";
        String IDS = "";
        boolean firstSelected = true;
        Iterator<EditPrefModel> it = list.iterator();
        while (it.hasNext()) {
            EditPrefModel model = it.next();
            if (model.isSelected()) {
                if (firstSelected) {
                    data += model.getName();
                    if (categoryID == 6) {
                        IDS += model.getStrID();
                    } else {
                        IDS += model.getID();
                    }
                    firstSelected = false;
                } else {
                    data += "," + model.getName();
                    if (categoryID == 6) {
                        IDS += "," + model.getStrID();
                    } else {
                        IDS += "," + model.getID();
                    }
                }
            }
        }
        strings[0] = data;
        strings[1] = IDS;
        return strings;
    }

    /**
     * Keys are the selected ids as strings, using string ids for category 6. Every value is true,
     * so the map works as a set and duplicate ids collapse to one key.
     */
    public HashMap<String, Boolean> getSelectedItemIDs(int categoryID) {
        HashMap<String, Boolean> selectedItemIDs = new HashMap<String, Boolean>();

        Iterator<EditPrefModel> it = list.iterator();
        while (it.hasNext()) {
            EditPrefModel model = it.next();
            if (model.isSelected()) {
                if (categoryID == 6) {
                    selectedItemIDs.put("" + model.getStrID(), true);
                } else {
                    selectedItemIDs.put("" + model.getID(), true);
                }
            }
        }

        return selectedItemIDs;
    }

}
