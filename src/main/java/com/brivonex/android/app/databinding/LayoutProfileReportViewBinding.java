/*
 * Holds final references to a report icon, a report text and two relative layouts, set once by the
 * constructor. It declares no bound variables, so callers change text, visibility or click
 * handling directly through these fields.
 */
package com.brivonex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutProfileReportViewBinding extends ViewDataBinding {
  public final ImageView imgReportIcon;

  public final RelativeLayout rlReport;

  public final RelativeLayout rlReportLayout;

  public final TextView tvReportText;

  protected LayoutProfileReportViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgReportIcon, RelativeLayout rlReport,
      RelativeLayout rlReportLayout, TextView tvReportText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgReportIcon = imgReportIcon;
    this.rlReport = rlReport;
    this.rlReportLayout = rlReportLayout;
    this.tvReportText = tvReportText;
  }
}
