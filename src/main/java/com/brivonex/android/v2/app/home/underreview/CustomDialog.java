/*
 * Shows a cancelable alert dialog whose body is a vertical RecyclerView listing the given items
 * through ReportProfileAdapter. Building the object displays the dialog at once. The instance
 * passes itself to the adapter as an ActionListener, so DisableDialog dismisses the same alert.
 */
package com.brivonex.android.v2.app.home.underreview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.brivonex.android.io.model.DialogItems;
import com.brivonex.android.v3.home.suggestions.ui.adapter.ReportProfileAdapter;

public class CustomDialog implements ActionListener{
    AlertDialog.Builder builder;
    AlertDialog alert ;
    private DialogItems[] items;
    private Activity activity;
    private String reportSignature;

    public CustomDialog(DialogItems[] items, Activity activity, String reportSignature){
        this.items = items;
        this.activity = activity;
        this.reportSignature = reportSignature;
       // The fields must be set first because showDialog reads reportSignature from the field, not
       // from a parameter.
       showDialog(items,activity);
    }
    private void showDialog(DialogItems[] items, Activity activity) {

        // Passing this lets the adapter close the dialog through DisableDialog.
        ReportProfileAdapter dialogAdapter = new ReportProfileAdapter(activity,items,this.reportSignature,this);
        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.under_review_title, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(dialogAdapter);

        builder = new AlertDialog.Builder(activity).setView(view);
        // Allows the user to dismiss it with back or an outside tap.
        builder.setCancelable(true);
        alert = builder.create();
        alert.show();

    }

    @Override
    public void DisableDialog() {
        // Closes the alert created in showDialog.
        alert.dismiss();
    }
}
