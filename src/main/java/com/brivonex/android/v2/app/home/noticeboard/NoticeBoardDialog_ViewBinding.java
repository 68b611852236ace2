/*
 * Connects NoticeBoardDialog's annotated fields to views in the inflated layout, and wires clicks
 * on noticeButton and fullImage to onNoticeButtonClicked and clicks on rl_close to
 * onRlCloseClicked. Each required lookup throws if the id is missing or has the wrong type, and
 * the error message names the field and method. The target and the three clickable views are kept
 * so that unbind can null the fields and detach the listeners afterwards.
 */
package com.brivonex.android.v2.app.home.noticeboard;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class NoticeBoardDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private NoticeBoardDialog target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewNoticeButton;

  private View viewRlClose;

  private View viewFullImage;

  public NoticeBoardDialog_ViewBinding(final NoticeBoardDialog target, View source) {
    this.target = target;

    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
    target.noticeMessage = Utils.findRequiredViewAsType(source, R.id.noticeMessage, "field 'noticeMessage'", TextView.class);
    // Views that carry both a field and a click method are looked up with findRequiredView and
    // then cast, so the same view can also receive a listener.
    View view = Utils.findRequiredView(source, R.id.noticeButton, "field 'noticeButton' and method 'onNoticeButtonClicked'");
    target.noticeButton = Utils.castView(view, R.id.noticeButton, "field 'noticeButton'", Button.class);
    viewNoticeButton = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so the handler runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoticeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onRlCloseClicked'");
    target.rlClose = Utils.castView(view, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    viewRlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlCloseClicked();
      }
    });
    target.skipLayout = Utils.findRequiredViewAsType(source, R.id.skip_layout, "field 'skipLayout'", RelativeLayout.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.icClose = Utils.findRequiredViewAsType(source, R.id.icClose, "field 'icClose'", ImageView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // fullImage reuses onNoticeButtonClicked, so tapping the full image acts exactly like the
    // button.
    view = Utils.findRequiredView(source, R.id.fullImage, "field 'fullImage' and method 'onNoticeButtonClicked'");
    target.fullImage = Utils.castView(view, R.id.fullImage, "field 'fullImage'", ImageView.class);
    viewFullImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoticeButtonClicked();
      }
    });
    target.noticeHeader = Utils.findRequiredViewAsType(source, R.id.noticeHeader, "field 'noticeHeader'", TextView.class);
    target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
    target.noticeImage = Utils.findRequiredViewAsType(source, R.id.noticeImage, "field 'noticeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoticeBoardDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTitle = null;
    target.noticeMessage = null;
    target.noticeButton = null;
    target.rlClose = null;
    target.skipLayout = null;
    target.skip = null;
    target.icClose = null;
    target.parentLayout = null;
    target.webView = null;
    target.fullImage = null;
    target.noticeHeader = null;
    target.viewKonfetti = null;
    target.noticeImage = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous listener objects.
    viewNoticeButton.setOnClickListener(null);
    viewNoticeButton = null;
    viewRlClose.setOnClickListener(null);
    viewRlClose = null;
    viewFullImage.setOnClickListener(null);
    viewFullImage = null;
  }
}
