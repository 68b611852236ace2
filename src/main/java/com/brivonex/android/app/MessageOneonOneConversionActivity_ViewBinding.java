/*
 * Connects the views of a one-on-one message screen to fields of its activity, hooks click
 * handlers onto three tutorial views, and undoes both when asked. The one-argument constructor
 * passes the activity's window decor view to the two-argument constructor, which looks up each
 * required view by id, casts it where a class is given and stores it on the target. The three
 * clickable views are also kept in fields so that unbind can detach their listeners. unbind may be
 * called only once, and afterwards every bound field on the activity is null.
 */
package com.brivonex.android.app;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class MessageOneonOneConversionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private MessageOneonOneConversionActivity target;

  /**
   * Kept only so unbind can detach the listener set on the share-tutorial share button; the same
   * holds for the next two fields.
   */
  private View view2131298149;

  private View view2131298336;

  private View view2131296385;

  public MessageOneonOneConversionActivity_ViewBinding(
      MessageOneonOneConversionActivity target) {
    // Searches the activity's whole window, so the activity's content must already be in place or
    // the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public MessageOneonOneConversionActivity_ViewBinding(
      final MessageOneonOneConversionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the given field description, when no
    // view with the id exists; findRequiredViewAsType also casts the found view to the given
    // class.
    target.mWebviewIncludeView = Utils.findRequiredView(source, R.id.webview_include_layout, "field 'mWebviewIncludeView'");
    target.empty_message = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'empty_message'", TextView.class);
    target.doodle_image = Utils.findRequiredViewAsType(source, R.id.doodle_img, "field 'doodle_image'", ImageView.class);
    target.connecting_container = Utils.findRequiredView(source, R.id.profile_loading_container, "field 'connecting_container'");
    target.connecting_text = Utils.findRequiredViewAsType(source, R.id.profile_loading_text, "field 'connecting_text'", TextView.class);
    target.connecting_progressbar = Utils.findRequiredViewAsType(source, R.id.profile_loading_bar, "field 'connecting_progressbar'", ProgressBar.class);
    target.mMessageRV = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mMessageRV'", RecyclerView.class);
    target.mCDTutorialOverlay = Utils.findRequiredView(source, R.id.cd_tutorial_overlay, "field 'mCDTutorialOverlay'");
    target.mCDTutorialOverlayIV = Utils.findRequiredViewAsType(source, R.id.cd_tutorial_overlay_img, "field 'mCDTutorialOverlayIV'", ImageView.class);
    target.mCDTutorialCloseIV = Utils.findRequiredViewAsType(source, R.id.cd_tutorial_overlay_close, "field 'mCDTutorialCloseIV'", ImageView.class);
    target.message_editor = Utils.findRequiredViewAsType(source, R.id.message_editor, "field 'message_editor'", EmojiconEditText.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'sendButton'", ImageView.class);
    target.sendPhotoButton = Utils.findRequiredViewAsType(source, R.id.sendImageButton, "field 'sendPhotoButton'", ImageView.class);
    target.profile_pic_rejected_toast = Utils.findRequiredViewAsType(source, R.id.profile_pic_rejected_toast, "field 'profile_pic_rejected_toast'", ImageView.class);
    target.quizButton = Utils.findRequiredViewAsType(source, R.id.quizIconButton, "field 'quizButton'", ImageView.class);
    target.stickerButton = Utils.findRequiredViewAsType(source, R.id.sticker_button, "field 'stickerButton'", ImageView.class);
    target.emoticonButton = Utils.findRequiredViewAsType(source, R.id.emoticonButton, "field 'emoticonButton'", ImageView.class);
    target.typing_indicator_dots_jumping_tv = Utils.findRequiredViewAsType(source, R.id.typing_indicator_dots_jumping_tv, "field 'typing_indicator_dots_jumping_tv'", TextView.class);
    target.sticker_fragment_container = Utils.findRequiredViewAsType(source, R.id.sticker_fragment_container, "field 'sticker_fragment_container'", FrameLayout.class);
    target.new_quiz_icon = Utils.findRequiredViewAsType(source, R.id.new_quiz_icon, "field 'new_quiz_icon'", ImageView.class);
    target.new_gallery_icon = Utils.findRequiredViewAsType(source, R.id.new_gallery_icon, "field 'new_gallery_icon'", ImageView.class);
    target.share_profile_tutorial_icon = Utils.findRequiredViewAsType(source, R.id.share_profile_tutorial_icon, "field 'share_profile_tutorial_icon'", ImageView.class);
    target.share_tutorial_dialog_bg_view = Utils.findRequiredView(source, R.id.share_tutorial_dialog_bg_view, "field 'share_tutorial_dialog_bg_view'");
    target.share_profile_tutorial = Utils.findRequiredView(source, R.id.share_profile_tutorial, "field 'share_profile_tutorial'");
    target.typing_indicator = Utils.findRequiredView(source, R.id.typing_indicator, "field 'typing_indicator'");
    target.instaSparkView = Utils.findRequiredView(source, R.id.insta_spark_view, "field 'instaSparkView'");
    target.show_photo_slider_layout = Utils.findRequiredView(source, R.id.show_photo_slider_layout, "field 'show_photo_slider_layout'");
    // For handler views the description names the method, so a failed lookup reports which handler
    // could not be bound.
    view = Utils.findRequiredView(source, R.id.share_tutorial_share_btn, "method 'onShareTutorialShareClicked'");
    view2131298149 = view;
    // DebouncingOnClickListener suppresses clicks that follow too quickly after one already
    // handled, so doClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareTutorialShareClicked();
      }
    });
    // This view and the close view below both call the same onClick, passing the clicked view so
    // the activity can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.tutorial_share_preview, "method 'onClick'");
    view2131298336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener keeps a reference to target, which is why unbind must remove it.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_share_tutorial_view, "method 'onClick'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MessageOneonOneConversionActivity target = this.target;
    // A repeated unbind fails fast here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity even if a later
    // step throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy; any code that uses
    // these fields after unbind will hit a NullPointerException.
    target.mWebviewIncludeView = null;
    target.empty_message = null;
    target.doodle_image = null;
    target.connecting_container = null;
    target.connecting_text = null;
    target.connecting_progressbar = null;
    target.mMessageRV = null;
    target.mCDTutorialOverlay = null;
    target.mCDTutorialOverlayIV = null;
    target.mCDTutorialCloseIV = null;
    target.message_editor = null;
    target.sendButton = null;
    target.sendPhotoButton = null;
    target.profile_pic_rejected_toast = null;
    target.quizButton = null;
    target.stickerButton = null;
    target.emoticonButton = null;
    target.typing_indicator_dots_jumping_tv = null;
    target.sticker_fragment_container = null;
    target.new_quiz_icon = null;
    target.new_gallery_icon = null;
    target.share_profile_tutorial_icon = null;
    target.share_tutorial_dialog_bg_view = null;
    target.share_profile_tutorial = null;
    target.typing_indicator = null;
    target.instaSparkView = null;
    target.show_photo_slider_layout = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // captured target; each stored view is then nulled, so unbind cannot be repeated on these
    // fields.
    view2131298149.setOnClickListener(null);
    view2131298149 = null;
    view2131298336.setOnClickListener(null);
    view2131298336 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
