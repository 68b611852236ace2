/*
 * Binds a UserPhotos activity to its layout. The constructor finds each required view by resource
 * id, stores typed references in the activity's fields, and attaches debouncing click listeners
 * that forward to onPicClicked or onSliderOptionClicked. Sixteen views get listeners, and six of
 * them (pic_1 to pic_5 and delete_holder) have no activity field, so they are reached only through
 * this binding's own view fields. unbind clears every activity field, then removes all sixteen
 * listeners and drops the binding's references, and it can succeed only once per instance. A
 * missing id or a wrong widget class makes the constructor throw.
 */
package com.brivonex.android.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class UserPhotos_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private UserPhotos target;

  /**
   * There is one field for each view that received a listener, so unbind can detach every
   * listener, including those on views the activity has no field for.
   */
  private View view2131297783;

  private View view2131296765;

  private View view2131297743;

  private View view2131296829;

  private View view2131297937;

  private View view2131297362;

  private View view2131298336;

  private View view2131296385;

  private View view2131298169;

  private View view2131297210;

  private View view2131298574;

  private View view2131298577;

  private View view2131298580;

  private View view2131298583;

  private View view2131298586;

  private View view2131298556;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the first required lookup throws.
   */
  public UserPhotos_ViewBinding(UserPhotos target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserPhotos_ViewBinding(final UserPhotos target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, either together with a field assignment or on
    // its own.
    View view;
    // Each description string names the dependent field and, where there is one, the click method,
    // and it becomes the message of the exception thrown when the id is missing or the view has
    // the wrong class.
    target.profile_pic_under_moderation_id = Utils.findRequiredViewAsType(source, R.id.profile_pic_under_moderation_id, "field 'profile_pic_under_moderation_id'", TextView.class);
    target.profile_pic_logo = Utils.findRequiredViewAsType(source, R.id.profile_pic_logo, "field 'profile_pic_logo'", ImageView.class);
    target.user_pic_add_more_profile = Utils.findRequiredViewAsType(source, R.id.user_pic_add_more_profile, "field 'user_pic_add_more_profile'", RelativeLayout.class);
    // This detail layout and pic_1 to pic_5 below all forward to onPicClicked with the clicked
    // view, so that method gets six different sources and only its argument tells them apart.
    view = Utils.findRequiredView(source, R.id.profile_pic_layout_detail, "field 'profile_pic_layout_detail' and method 'onPicClicked'");
    // castView checks that the found view is a RelativeLayout before assigning the typed field,
    // and throws otherwise.
    target.profile_pic_layout_detail = Utils.castView(view, R.id.profile_pic_layout_detail, "field 'profile_pic_layout_detail'", RelativeLayout.class);
    view2131297783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicClicked(p0);
      }
    });
    // The field name and the resource id differ here; the lookup uses secondary_photo_layout1, and
    // a layout without that id throws.
    target.secondary_photo_layout_container = Utils.findRequiredViewAsType(source, R.id.secondary_photo_layout1, "field 'secondary_photo_layout_container'", LinearLayout.class);
    target.continue_button = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continue_button'", Button.class);
    target.photoGuidelinesContainer = Utils.findRequiredView(source, R.id.photo_guideline_container, "field 'photoGuidelinesContainer'");
    target.slidingBackground = Utils.findRequiredView(source, R.id.sliding_background, "field 'slidingBackground'");
    // This layout, the next eight option layouts and delete_holder further down all call
    // onSliderOptionClicked, and the view each one passes is the only thing that differs between
    // those ten callers.
    view = Utils.findRequiredView(source, R.id.delete_video_layout, "field 'delete_video_layout' and method 'onSliderOptionClicked'");
    // Assigned as a plain View because no widget class is required for this field, so no type
    // check is made.
    target.delete_video_layout = view;
    view2131296765 = view;
    // Each listener is a separate anonymous instance that captures target, so each one must be
    // removed in unbind before the activity can be released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSliderOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_video_layout, "field 'preview_video_layout' and method 'onSliderOptionClicked'");
    target.preview_video_layout = view;
    view2131297743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSliderOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_pic_layout, "field 'edit_pic_layout' and method 'onSliderOptionClicked'");
    target.edit_pic_layout = view;
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSliderOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_photo_layout, "field 'delete_photo_layout' and method 'onSliderOptionClicked'");
    target.delete_photo_layout = view;
    view2131297937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSliderOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_profile_pic_layout, "field 'set_profile_pic_layout' and method 'onSliderOptionClicked'");
    target.set_profile_pic_layout = view;
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSliderOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_from_camera_layout, "field 'take_from_camera_layout' and method 'onSliderOptionClicked'");
    target.take_from_camera_layout = view;
    view2131298336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSliderOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_from_gallery_layout, "field 'add_from_gallery_layout' and method 'onSliderOptionClicked'");
    target.add_from_gallery_layout = view;
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSliderOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_video_layout, "field 'shoot_video_layout' and method 'onSliderOptionClicked'");
    target.shoot_video_layout = view;
    view2131298169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSliderOptionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.import_from_facebook_layout, "field 'import_from_facebook_layout' and method 'onSliderOptionClicked'");
    target.import_from_facebook_layout = view;
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSliderOptionClicked(p0);
      }
    });
    // The typed fields from here to profile_pic_upload are found without listeners, so none of
    // them has an entry among the binding's view fields.
    target.show_photo_slider_layout = Utils.findRequiredViewAsType(source, R.id.show_photo_slider_layout, "field 'show_photo_slider_layout'", RelativeLayout.class);
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    target.crop_layout = Utils.findRequiredViewAsType(source, R.id.crop_layout, "field 'crop_layout'", RelativeLayout.class);
    target.profile_pic_id = Utils.findRequiredViewAsType(source, R.id.profile_pic_id, "field 'profile_pic_id'", ImageView.class);
    target.user_pic_plus_button_profile = Utils.findRequiredViewAsType(source, R.id.user_pic_plus_button_profile, "field 'user_pic_plus_button_profile'", ImageView.class);
    target.user_pic_plus_button_1 = Utils.findRequiredViewAsType(source, R.id.user_pic_plus_button_1, "field 'user_pic_plus_button_1'", ImageView.class);
    target.user_pic_plus_button_2 = Utils.findRequiredViewAsType(source, R.id.user_pic_plus_button_2, "field 'user_pic_plus_button_2'", ImageView.class);
    target.user_pic_plus_button_3 = Utils.findRequiredViewAsType(source, R.id.user_pic_plus_button_3, "field 'user_pic_plus_button_3'", ImageView.class);
    target.user_pic_plus_button_4 = Utils.findRequiredViewAsType(source, R.id.user_pic_plus_button_4, "field 'user_pic_plus_button_4'", ImageView.class);
    target.user_pic_plus_button_5 = Utils.findRequiredViewAsType(source, R.id.user_pic_plus_button_5, "field 'user_pic_plus_button_5'", ImageView.class);
    target.profile_pic_upload = Utils.findRequiredView(source, R.id.profile_pic_upload, "field 'profile_pic_upload'");
    // The description names only the method, so if pic_1 is missing the exception reports that
    // onPicClicked has no view to bind rather than naming a field.
    view = Utils.findRequiredView(source, R.id.pic_1, "method 'onPicClicked'");
    view2131298574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_2, "method 'onPicClicked'");
    view2131298577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_3, "method 'onPicClicked'");
    view2131298580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_4, "method 'onPicClicked'");
    view2131298583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_5, "method 'onPicClicked'");
    view2131298586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicClicked(p0);
      }
    });
    // delete_holder joins the slider option handler; like the pic views it has no activity field,
    // so only view2131298556 keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.delete_holder, "method 'onSliderOptionClicked'");
    view2131298556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSliderOptionClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPhotos target = this.target;
    // Throws on a second call, because the first call clears target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first; the listener views are held in the binding's own fields,
    // so this order does not affect the detaching that follows.
    target.profile_pic_under_moderation_id = null;
    target.profile_pic_logo = null;
    target.user_pic_add_more_profile = null;
    target.profile_pic_layout_detail = null;
    target.secondary_photo_layout_container = null;
    target.continue_button = null;
    target.photoGuidelinesContainer = null;
    target.slidingBackground = null;
    target.delete_video_layout = null;
    target.preview_video_layout = null;
    target.edit_pic_layout = null;
    target.delete_photo_layout = null;
    target.set_profile_pic_layout = null;
    target.take_from_camera_layout = null;
    target.add_from_gallery_layout = null;
    target.shoot_video_layout = null;
    target.import_from_facebook_layout = null;
    target.show_photo_slider_layout = null;
    target.main_layout = null;
    target.crop_layout = null;
    target.profile_pic_id = null;
    target.user_pic_plus_button_profile = null;
    target.user_pic_plus_button_1 = null;
    target.user_pic_plus_button_2 = null;
    target.user_pic_plus_button_3 = null;
    target.user_pic_plus_button_4 = null;
    target.user_pic_plus_button_5 = null;
    target.profile_pic_upload = null;

    // Removing each listener breaks the chain from view to listener to activity, and nulling the
    // field then releases the binding's own hold on the view.
    view2131297783.setOnClickListener(null);
    view2131297783 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131297743.setOnClickListener(null);
    view2131297743 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131297937.setOnClickListener(null);
    view2131297937 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131298336.setOnClickListener(null);
    view2131298336 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131298169.setOnClickListener(null);
    view2131298169 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131298574.setOnClickListener(null);
    view2131298574 = null;
    view2131298577.setOnClickListener(null);
    view2131298577 = null;
    view2131298580.setOnClickListener(null);
    view2131298580 = null;
    view2131298583.setOnClickListener(null);
    view2131298583 = null;
    view2131298586.setOnClickListener(null);
    view2131298586 = null;
    view2131298556.setOnClickListener(null);
    view2131298556 = null;
  }
}
