/*
 * Binds the views of a TrustBuilder screen into that screen's fields, and clears those fields
 * again. The constructor looks up each view by id under a root view. Each lookup fails at once if
 * the id is absent or the view has a different type, so a layout change that drops or retypes any
 * of these ids breaks binding. unbind nulls the same fields once. A second unbind throws.
 */
package com.brivonex.android.v2.app.trustbuilder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;
import com.vaibhavlakhera.circularprogressview.CircularProgressView;

/**
 * Keeps the bound TrustBuilder so unbind clears exactly the instance that was filled in. A null
 * target means unbind has already run.
 */
public class TrustBuilder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. unbind's "already cleared" check relies on
   * this.
   */
  private TrustBuilder target;

  /**
   * Uses the window's decor view as the root, so every id in the whole window can be found. The
   * content view must already be set, or each required lookup fails.
   */
  public TrustBuilder_ViewBinding(TrustBuilder target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup's quoted string names the field in the exception that ButterKnife throws when the
   * view is missing or has the wrong type. The first lookup that fails stops binding, and the
   * fields after it stay unassigned.
   */
  public TrustBuilder_ViewBinding(TrustBuilder target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the found view to the given class. A layout that uses
    // another widget type for this id fails here rather than later at use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbar'", Toolbar.class);
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", TextView.class);
    target.actionBarBack = Utils.findRequiredViewAsType(source, R.id.action_bar_back, "field 'actionBarBack'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.circularProgressView = Utils.findRequiredViewAsType(source, R.id.circularProgressView, "field 'circularProgressView'", CircularProgressView.class);
    target.progressPercent = Utils.findRequiredViewAsType(source, R.id.progress_percent, "field 'progressPercent'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fbLayout = Utils.findRequiredViewAsType(source, R.id.fb_layout, "field 'fbLayout'", RelativeLayout.class);
    target.fbName = Utils.findRequiredViewAsType(source, R.id.fb_name, "field 'fbName'", TextView.class);
    target.fbPercent = Utils.findRequiredViewAsType(source, R.id.fb_percent, "field 'fbPercent'", TextView.class);
    target.fbVerifyIcon = Utils.findRequiredViewAsType(source, R.id.fb_verify_icon, "field 'fbVerifyIcon'", ImageView.class);
    // The underline views are bound as plain View because the screen only needs View methods on
    // them. Any widget type with this id is accepted.
    target.fbUnderline = Utils.findRequiredView(source, R.id.fb_underline, "field 'fbUnderline'");
    target.lkdnLayout = Utils.findRequiredViewAsType(source, R.id.lkdn_layout, "field 'lkdnLayout'", RelativeLayout.class);
    target.lkdnName = Utils.findRequiredViewAsType(source, R.id.lkdn_name, "field 'lkdnName'", TextView.class);
    target.lkdnPercent = Utils.findRequiredViewAsType(source, R.id.lkdn_percent, "field 'lkdnPercent'", TextView.class);
    target.lkdnVerifyIcon = Utils.findRequiredViewAsType(source, R.id.lkdn_verify_icon, "field 'lkdnVerifyIcon'", ImageView.class);
    target.lkdnUnderline = Utils.findRequiredView(source, R.id.lkdn_underline, "field 'lkdnUnderline'");
    target.phonenoLayout = Utils.findRequiredViewAsType(source, R.id.phoneno_layout, "field 'phonenoLayout'", RelativeLayout.class);
    target.phName = Utils.findRequiredViewAsType(source, R.id.ph_name, "field 'phName'", TextView.class);
    target.phPercent = Utils.findRequiredViewAsType(source, R.id.ph_percent, "field 'phPercent'", TextView.class);
    target.phVerifyIcon = Utils.findRequiredViewAsType(source, R.id.ph_verify_icon, "field 'phVerifyIcon'", ImageView.class);
    target.phUnderline = Utils.findRequiredView(source, R.id.ph_underline, "field 'phUnderline'");
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", RelativeLayout.class);
    target.photoName = Utils.findRequiredViewAsType(source, R.id.photo_name, "field 'photoName'", TextView.class);
    target.photoPercent = Utils.findRequiredViewAsType(source, R.id.photo_percent, "field 'photoPercent'", TextView.class);
    target.photoVerifyIcon = Utils.findRequiredViewAsType(source, R.id.photo_verify_icon, "field 'photoVerifyIcon'", ImageView.class);
    target.photoUnderline = Utils.findRequiredView(source, R.id.photo_underline, "field 'photoUnderline'");
    target.selfieLayout = Utils.findRequiredViewAsType(source, R.id.selfie_layout, "field 'selfieLayout'", RelativeLayout.class);
    target.selfieName = Utils.findRequiredViewAsType(source, R.id.selfie_name, "field 'selfieName'", TextView.class);
    target.selfiePercent = Utils.findRequiredViewAsType(source, R.id.selfie_percent, "field 'selfiePercent'", TextView.class);
    target.selfieVerifyIcon = Utils.findRequiredViewAsType(source, R.id.selfie_verify_icon, "field 'selfieVerifyIcon'", ImageView.class);
    // Bound as a plain View whatever the included layout's root type is.
    target.mWebviewIncludeView = Utils.findRequiredView(source, R.id.webview_include_view, "field 'mWebviewIncludeView'");
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.photoGuidelinesContainer = Utils.findRequiredView(source, R.id.photo_text_container, "field 'photoGuidelinesContainer'");
    target.selfieInfo = Utils.findRequiredView(source, R.id.selfie_info, "field 'selfieInfo'");
    // This is the container id that OtherOptionFragment uses to swap in EmailTrustFragment. The id
    // must stay in this layout for that replace to find its host.
    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
    target.cred_layout = Utils.findRequiredViewAsType(source, R.id.cred_layout, "field 'cred_layout'", RelativeLayout.class);
    target.cred_verify_icon = Utils.findRequiredViewAsType(source, R.id.cred_verify_icon, "field 'cred_verify_icon'", ImageView.class);
    target.llOrLayout = Utils.findRequiredViewAsType(source, R.id.llOrLayout, "field 'llOrLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field. The clearing below still has an
    // instance to work on, and any later call sees null and throws.
    TrustBuilder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor assigned, in the same order, which releases the
    // screen's references to its views. A field added to the constructor needs a matching line
    // here.
    target.toolbar = null;
    target.actionBarTitle = null;
    target.actionBarBack = null;
    target.mainLayout = null;
    target.circularProgressView = null;
    target.progressPercent = null;
    target.title = null;
    target.fbLayout = null;
    target.fbName = null;
    target.fbPercent = null;
    target.fbVerifyIcon = null;
    target.fbUnderline = null;
    target.lkdnLayout = null;
    target.lkdnName = null;
    target.lkdnPercent = null;
    target.lkdnVerifyIcon = null;
    target.lkdnUnderline = null;
    target.phonenoLayout = null;
    target.phName = null;
    target.phPercent = null;
    target.phVerifyIcon = null;
    target.phUnderline = null;
    target.photoLayout = null;
    target.photoName = null;
    target.photoPercent = null;
    target.photoVerifyIcon = null;
    target.photoUnderline = null;
    target.selfieLayout = null;
    target.selfieName = null;
    target.selfiePercent = null;
    target.selfieVerifyIcon = null;
    target.mWebviewIncludeView = null;
    target.frameLayout = null;
    target.photoGuidelinesContainer = null;
    target.selfieInfo = null;
    target.fragment_container = null;
    target.cred_layout = null;
    target.cred_verify_icon = null;
    target.llOrLayout = null;
  }
}
