/*
 * Connects an EventProfileActivity to the views of a view tree. The constructor looks up each
 * required id, casts it where a type is given, and stores it in a field of the activity. It also
 * attaches click listeners that forward five share-related clicks to activity methods. The
 * one-argument constructor searches the activity window's decor view. unbind undoes this once: it
 * nulls every bound field, detaches the five listeners and drops its own references, and a second
 * call throws.
 */
package com.brivonex.android.app.activities;

import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class EventProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private EventProfileActivity target;

  /**
   * Holds the share_event_chats_hidden_container view so that unbind can remove its click listener
   * later.
   */
  private View view2131298139;

  /**
   * Holds the share_event_via_whatsapp view so that unbind can remove its click listener.
   */
  private View view2131298144;

  /**
   * Holds the share_event_via_messenger view so that unbind can remove its click listener.
   */
  private View view2131298142;

  /**
   * Holds the share_event_via_hangout view so that unbind can remove its click listener.
   */
  private View view2131298141;

  /**
   * Holds the share_event_via_other view, which has no activity field; this is the only reference
   * used to detach its listener.
   */
  private View view2131298143;

  /**
   * The lookup covers the whole window, so the activity must already have set its content view. If
   * it has not, the first required lookup throws.
   */
  public EventProfileActivity_ViewBinding(EventProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequired* call throws IllegalStateException if the id is absent from source.
   * The quoted string only names the field or method in that error message.
   */
  public EventProfileActivity_ViewBinding(final EventProfileActivity target, View source) {
    this.target = target;

    // Reused for the five views that need both a stored reference and a click listener.
    View view;
    // findRequiredViewAsType also fails if the found view cannot be cast to the given class.
    // Changing a widget type in the layout therefore breaks binding here rather than later.
    target.event_view_pager = Utils.findRequiredViewAsType(source, R.id.event_view_pager, "field 'event_view_pager'", ViewPager.class);
    target.event_terms_layout = Utils.findRequiredViewAsType(source, R.id.event_terms_layout, "field 'event_terms_layout'", RelativeLayout.class);
    target.event_terms_container = Utils.findRequiredViewAsType(source, R.id.event_terms_container, "field 'event_terms_container'", LinearLayout.class);
    // Ids and field names do not always match. Here event_terms_iv fills event_terms_icon, and
    // event_desc_icon fills event_details_icon. Rename only with both sides checked.
    target.event_terms_icon = Utils.findRequiredViewAsType(source, R.id.event_terms_iv, "field 'event_terms_icon'", ImageView.class);
    target.event_address_icon = Utils.findRequiredViewAsType(source, R.id.event_address_icon, "field 'event_address_icon'", ImageView.class);
    target.no_events_icon = Utils.findRequiredViewAsType(source, R.id.no_events_icon, "field 'no_events_icon'", ImageView.class);
    // findRequiredView applies no cast, so fields like this one receive a plain View.
    target.event_expired_container = Utils.findRequiredView(source, R.id.event_expired_container, "field 'event_expired_container'");
    target.no_events_tv = Utils.findRequiredViewAsType(source, R.id.no_events_tv, "field 'no_events_tv'", TextView.class);
    target.event_profile_main_view = Utils.findRequiredView(source, R.id.event_profile_main_view, "field 'event_profile_main_view'");
    target.event_contact_no_container = Utils.findRequiredView(source, R.id.event_contact_no_container, "field 'event_contact_no_container'");
    target.event_contact_no_icon = Utils.findRequiredViewAsType(source, R.id.event_contact_no_icon, "field 'event_contact_no_icon'", ImageView.class);
    target.action_button_tv = Utils.findRequiredViewAsType(source, R.id.action_button_tv, "field 'action_button_tv'", TextView.class);
    target.event_details_icon = Utils.findRequiredViewAsType(source, R.id.event_desc_icon, "field 'event_details_icon'", ImageView.class);
    target.event_location_tv = Utils.findRequiredViewAsType(source, R.id.event_location_tv, "field 'event_location_tv'", TextView.class);
    target.event_friendly_name_tv = Utils.findRequiredViewAsType(source, R.id.event_friendly_name_tv, "field 'event_friendly_name_tv'", TextView.class);
    target.following_user_icon = Utils.findRequiredViewAsType(source, R.id.following_user_icon, "field 'following_user_icon'", ImageView.class);
    target.following_user_tv = Utils.findRequiredViewAsType(source, R.id.following_user_tv, "field 'following_user_tv'", TextView.class);
    target.event_address_tv = Utils.findRequiredViewAsType(source, R.id.event_address_tv, "field 'event_address_tv'", TextView.class);
    target.event_contact_no_tv = Utils.findRequiredViewAsType(source, R.id.event_contact_no_tv, "field 'event_contact_no_tv'", TextView.class);
    // Note the crossover: id event_desc_tv fills event_details_tv, while id event_details_tv fills
    // event_details_description_tv on the next line.
    target.event_details_tv = Utils.findRequiredViewAsType(source, R.id.event_desc_tv, "field 'event_details_tv'", TextView.class);
    target.event_details_description_tv = Utils.findRequiredViewAsType(source, R.id.event_details_tv, "field 'event_details_description_tv'", TextView.class);
    target.fb_container = Utils.findRequiredViewAsType(source, R.id.fb_container, "field 'fb_container'", LinearLayout.class);
    target.fb_tv = Utils.findRequiredViewAsType(source, R.id.fb_tv, "field 'fb_tv'", TextView.class);
    target.fb_iv = Utils.findRequiredViewAsType(source, R.id.fb_iv, "field 'fb_iv'", ImageView.class);
    target.follow_unfollow_iv = Utils.findRequiredViewAsType(source, R.id.follow_unfollow_iv, "field 'follow_unfollow_iv'", ImageView.class);
    target.action_button_container = Utils.findRequiredView(source, R.id.action_button_container, "field 'action_button_container'");
    target.following_user_container = Utils.findRequiredView(source, R.id.following_user_container, "field 'following_user_container'");
    target.users_list_view = Utils.findRequiredViewAsType(source, R.id.users_list_view, "field 'users_list_view'", RecyclerView.class);
    target.follow_coach_mark = Utils.findRequiredViewAsType(source, R.id.follow_coach_mark, "field 'follow_coach_mark'", ImageView.class);
    target.after_follow_coach_mark = Utils.findRequiredView(source, R.id.after_follow_coach_mark, "field 'after_follow_coach_mark'");
    target.event_scrollview = Utils.findRequiredView(source, R.id.event_scrollview, "field 'event_scrollview'");
    target.white_scrim_container = Utils.findRequiredView(source, R.id.white_scrim_container, "field 'white_scrim_container'");
    target.coach_mark_after_follow_iv = Utils.findRequiredViewAsType(source, R.id.coach_mark_after_follow_iv, "field 'coach_mark_after_follow_iv'", ImageView.class);
    target.price_buy_container = Utils.findRequiredView(source, R.id.price_buy_container, "field 'price_buy_container'");
    target.share_event_list_view = Utils.findRequiredViewAsType(source, R.id.share_event_list_view, "field 'share_event_list_view'", RecyclerView.class);
    target.share_event_with_mutual_match_container = Utils.findRequiredView(source, R.id.share_event_with_mutual_match_container, "field 'share_event_with_mutual_match_container'");
    // This view is bound to a field and also wired to onConvListIconClicked. That is why the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.share_event_chats_hidden_container, "field 'share_event_chats_hidden_container' and method 'onConvListIconClicked'");
    target.share_event_chats_hidden_container = view;
    // Kept so unbind can clear the listener after the activity field has been nulled.
    view2131298139 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still pending. A fast double tap therefore runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter, not this.target, so the call still reaches the
        // activity after unbind clears the field. Only removing the listener in unbind stops it.
        target.onConvListIconClicked();
      }
    });
    target.open_conv_list_iv = Utils.findRequiredViewAsType(source, R.id.open_conv_list_iv, "field 'open_conv_list_iv'", ImageView.class);
    target.share_screen_container = Utils.findRequiredView(source, R.id.share_screen_container, "field 'share_screen_container'");
    // Same pattern as above: store the view in the field, keep it for unbind, and forward clicks
    // to shareEventViaWhatsapp.
    view = Utils.findRequiredView(source, R.id.share_event_via_whatsapp, "field 'share_event_via_whatsapp' and method 'shareEventViaWhatsapp'");
    target.share_event_via_whatsapp = view;
    view2131298144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareEventViaWhatsapp();
      }
    });
    // Same pattern, forwarding clicks to shareEventViaMessenger.
    view = Utils.findRequiredView(source, R.id.share_event_via_messenger, "field 'share_event_via_messenger' and method 'shareEventViaMessenger'");
    target.share_event_via_messenger = view;
    view2131298142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareEventViaMessenger();
      }
    });
    // Same pattern, forwarding clicks to shareEventViaHangout.
    view = Utils.findRequiredView(source, R.id.share_event_via_hangout, "field 'share_event_via_hangout' and method 'shareEventViaHangout'");
    target.share_event_via_hangout = view;
    view2131298141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareEventViaHangout();
      }
    });
    target.app_icon_whatsapp_iv = Utils.findRequiredViewAsType(source, R.id.app_icon_whatsapp_iv, "field 'app_icon_whatsapp_iv'", ImageView.class);
    target.app_icon_messenger_iv = Utils.findRequiredViewAsType(source, R.id.app_icon_messenger_iv, "field 'app_icon_messenger_iv'", ImageView.class);
    target.app_icon_hangouts_iv = Utils.findRequiredViewAsType(source, R.id.app_icon_hangouts_iv, "field 'app_icon_hangouts_iv'", ImageView.class);
    target.share_others_iv = Utils.findRequiredViewAsType(source, R.id.share_others_iv, "field 'share_others_iv'", ImageView.class);
    target.price_desc_tv = Utils.findRequiredViewAsType(source, R.id.price_desc_tv, "field 'price_desc_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.event_multiple_locations = Utils.findRequiredViewAsType(source, R.id.event_multiple_locations, "field 'event_multiple_locations'", TextView.class);
    target.event_location_list_framelayout = Utils.findRequiredView(source, R.id.event_location_list_framelayout, "field 'event_location_list_framelayout'");
    // Bound only for its click. The view is not stored on the activity, so the error text names
    // just the method.
    view = Utils.findRequiredView(source, R.id.share_event_via_other, "method 'shareEventViaOther'");
    view2131298143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareEventViaOther();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first, because this.target is cleared before the fields are nulled.
    EventProfileActivity target = this.target;
    // A second unbind, or one after a failed clear, lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity stop referencing the views once the binding is
    // released.
    target.event_view_pager = null;
    target.event_terms_layout = null;
    target.event_terms_container = null;
    target.event_terms_icon = null;
    target.event_address_icon = null;
    target.no_events_icon = null;
    target.event_expired_container = null;
    target.no_events_tv = null;
    target.event_profile_main_view = null;
    target.event_contact_no_container = null;
    target.event_contact_no_icon = null;
    target.action_button_tv = null;
    target.event_details_icon = null;
    target.event_location_tv = null;
    target.event_friendly_name_tv = null;
    target.following_user_icon = null;
    target.following_user_tv = null;
    target.event_address_tv = null;
    target.event_contact_no_tv = null;
    target.event_details_tv = null;
    target.event_details_description_tv = null;
    target.fb_container = null;
    target.fb_tv = null;
    target.fb_iv = null;
    target.follow_unfollow_iv = null;
    target.action_button_container = null;
    target.following_user_container = null;
    target.users_list_view = null;
    target.follow_coach_mark = null;
    target.after_follow_coach_mark = null;
    target.event_scrollview = null;
    target.white_scrim_container = null;
    target.coach_mark_after_follow_iv = null;
    target.price_buy_container = null;
    target.share_event_list_view = null;
    target.share_event_with_mutual_match_container = null;
    target.share_event_chats_hidden_container = null;
    target.open_conv_list_iv = null;
    target.share_screen_container = null;
    target.share_event_via_whatsapp = null;
    target.share_event_via_messenger = null;
    target.share_event_via_hangout = null;
    target.app_icon_whatsapp_iv = null;
    target.app_icon_messenger_iv = null;
    target.app_icon_hangouts_iv = null;
    target.share_others_iv = null;
    target.price_desc_tv = null;
    target.price_tv = null;
    target.event_multiple_locations = null;
    target.event_location_list_framelayout = null;

    // Detaches each listener, because the anonymous listeners hold the activity and would
    // otherwise stay reachable through the views.
    view2131298139.setOnClickListener(null);
    view2131298139 = null;
    view2131298144.setOnClickListener(null);
    view2131298144 = null;
    view2131298142.setOnClickListener(null);
    view2131298142 = null;
    view2131298141.setOnClickListener(null);
    view2131298141 = null;
    view2131298143.setOnClickListener(null);
    view2131298143 = null;
  }
}
