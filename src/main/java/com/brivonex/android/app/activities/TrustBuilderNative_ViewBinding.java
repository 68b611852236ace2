/*
 * Binds a TrustBuilderNative activity to views in its layout. The constructor looks up each
 * required view by resource id, checks its widget class where one is given, stores it in the
 * activity's fields, and wires the continue view to finishTrustBuilder through a debouncing click
 * listener. unbind undoes this by nulling every field it set and detaching that listener, and it
 * can succeed only once per instance. Any id that cannot be found, or that is found with the wrong
 * widget class, makes the constructor throw instead of leaving a field null.
 */
package com.brivonex.android.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.hbb20.CountryCodePicker;
import com.brivonex.android.app.R;

public class TrustBuilderNative_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as a sign that the
   * bindings were already cleared.
   */
  private TrustBuilderNative target;

  /**
   * Holds the continue view apart from the activity's field, so unbind can still detach its
   * listener after that field has been nulled.
   */
  private View view2131296686;

  /**
   * Searches from the window's decor view, so this must run after the activity has set its content
   * view, or the first required lookup throws.
   */
  public TrustBuilderNative_ViewBinding(TrustBuilderNative target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrustBuilderNative_ViewBinding(final TrustBuilderNative target, View source) {
    this.target = target;

    View view;
    // The description string becomes the exception message if the id is absent, and it names both
    // the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.continue_trust_view, "field 'continue_trust_view' and method 'finishTrustBuilder'");
    // castView throws if the found view is not a Button, so the field is never assigned a view of
    // the wrong class.
    target.continue_trust_view = Utils.castView(view, R.id.continue_trust_view, "field 'continue_trust_view'", Button.class);
    view2131296686 = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishTrustBuilder();
      }
    });
    // Fields bound with findRequiredView stay typed as plain View, while those using
    // findRequiredViewAsType are also checked against the given widget class.
    target.header_fb = Utils.findRequiredView(source, R.id.header_fb, "field 'header_fb'");
    target.content_fb = Utils.findRequiredView(source, R.id.content_fb, "field 'content_fb'");
    target.verify_fb = Utils.findRequiredView(source, R.id.verify_fb, "field 'verify_fb'");
    target.trust_message_fb_notice = Utils.findRequiredView(source, R.id.trust_message_fb_notice, "field 'trust_message_fb_notice'");
    target.message_fb = Utils.findRequiredView(source, R.id.message_fb, "field 'message_fb'");
    target.error_fb = Utils.findRequiredView(source, R.id.error_fb, "field 'error_fb'");
    target.error_fb_header = Utils.findRequiredView(source, R.id.error_fb_header, "field 'error_fb_header'");
    target.header_text_fb_connections = Utils.findRequiredView(source, R.id.header_text_fb_connections, "field 'header_text_fb_connections'");
    target.fb_icon = Utils.findRequiredViewAsType(source, R.id.fb_icon, "field 'fb_icon'", ImageView.class);
    target.li_icon = Utils.findRequiredViewAsType(source, R.id.li_icon, "field 'li_icon'", ImageView.class);
    target.phone_icon = Utils.findRequiredViewAsType(source, R.id.phone_icon, "field 'phone_icon'", ImageView.class);
    target.photoid_icon = Utils.findRequiredViewAsType(source, R.id.photoid_icon, "field 'photoid_icon'", ImageView.class);
    target.endorsement_icon = Utils.findRequiredViewAsType(source, R.id.endorsement_icon, "field 'endorsement_icon'", ImageView.class);
    target.addOwnProfilePic = Utils.findRequiredViewAsType(source, R.id.add_pic_imageview, "field 'addOwnProfilePic'", ImageView.class);
    target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    target.header_text_id_name = Utils.findRequiredViewAsType(source, R.id.header_text_id_name, "field 'header_text_id_name'", TextView.class);
    target.add_pic_imageview_endorsement = Utils.findRequiredViewAsType(source, R.id.add_pic_imageview_endorsement, "field 'add_pic_imageview_endorsement'", ImageView.class);
    target.name_endorsement = Utils.findRequiredViewAsType(source, R.id.name_endorsement, "field 'name_endorsement'", TextView.class);
    target.city_endorsement = Utils.findRequiredViewAsType(source, R.id.city_endorsement, "field 'city_endorsement'", TextView.class);
    target.age_endorsement = Utils.findRequiredViewAsType(source, R.id.age_endorsement, "field 'age_endorsement'", TextView.class);
    target.profile_pic_endorsement = Utils.findRequiredView(source, R.id.profile_pic_endorsement, "field 'profile_pic_endorsement'");
    target.profile_pic_id = Utils.findRequiredView(source, R.id.profile_pic_id, "field 'profile_pic_id'");
    target.mWebviewIncludeView = Utils.findRequiredView(source, R.id.include_webview, "field 'mWebviewIncludeView'");
    target.header_text_fb_other = Utils.findRequiredViewAsType(source, R.id.header_text_fb_other, "field 'header_text_fb_other'", TextView.class);
    target.header_text_ph_other = Utils.findRequiredViewAsType(source, R.id.header_text_ph_other, "field 'header_text_ph_other'", TextView.class);
    target.header_text_li_other = Utils.findRequiredViewAsType(source, R.id.header_text_li_other, "field 'header_text_li_other'", TextView.class);
    target.header_text_id_other = Utils.findRequiredViewAsType(source, R.id.header_text_id_other, "field 'header_text_id_other'", TextView.class);
    target.header_text_en_other = Utils.findRequiredViewAsType(source, R.id.header_text_en_other, "field 'header_text_en_other'", TextView.class);
    target.mPublisherAdView = Utils.findRequiredViewAsType(source, R.id.publisher_adView, "field 'mPublisherAdView'", PublisherAdView.class);
    target.ccpCode = Utils.findRequiredViewAsType(source, R.id.ccp_code, "field 'ccpCode'", CountryCodePicker.class);
  }

  @Override
  public void unbind() {
    TrustBuilderNative target = this.target;
    // A second call on the same instance fails here, because the first call clears target on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continue_trust_view = null;
    target.header_fb = null;
    target.content_fb = null;
    target.verify_fb = null;
    target.trust_message_fb_notice = null;
    target.message_fb = null;
    target.error_fb = null;
    target.error_fb_header = null;
    target.header_text_fb_connections = null;
    target.fb_icon = null;
    target.li_icon = null;
    target.phone_icon = null;
    target.photoid_icon = null;
    target.endorsement_icon = null;
    target.addOwnProfilePic = null;
    target.verticalLine = null;
    target.header_text_id_name = null;
    target.add_pic_imageview_endorsement = null;
    target.name_endorsement = null;
    target.city_endorsement = null;
    target.age_endorsement = null;
    target.profile_pic_endorsement = null;
    target.profile_pic_id = null;
    target.mWebviewIncludeView = null;
    target.header_text_fb_other = null;
    target.header_text_ph_other = null;
    target.header_text_li_other = null;
    target.header_text_id_other = null;
    target.header_text_en_other = null;
    target.mPublisherAdView = null;
    target.ccpCode = null;

    // Detaching the listener drops the view's reference to the anonymous listener and, through its
    // captured target, to the activity.
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
  }
}
