/*
 * Holds final references to the views of a report-user panel: a heading, a subheading, a cancel
 * text, a report-abuse row and a recycler view. No bound variables are declared here, so callers
 * fill the list and set listeners through these public fields after construction.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutReportUserViewBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final LinearLayout reportAbuse;

  public final TextView tvBtnCancel;

  public final TextView tvReportUserHeading;

  public final TextView tvReportUserSubHeading;

  protected LayoutReportUserViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout reportAbuse, TextView tvBtnCancel,
      TextView tvReportUserHeading, TextView tvReportUserSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.reportAbuse = reportAbuse;
    this.tvBtnCancel = tvBtnCancel;
    this.tvReportUserHeading = tvReportUserHeading;
    this.tvReportUserSubHeading = tvReportUserSubHeading;
  }
}
