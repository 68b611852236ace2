/*
 * Butter Knife binding for SendSparkFragment: the constructor assigns fifteen view fields on the
 * fragment, forwards text changes of the message field to onMessageTextChanged, and sends clicks
 * on eleven views to the fragment's single onClick. Views that carry a listener are also kept in
 * fields here, named after their id values, because unbind needs them to detach the listeners.
 * unbind nulls every fragment field, removes each listener and watcher, and fails if called twice.
 */
package com.brivonex.android.app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class SendSparkFragment_ViewBinding implements Unbinder {
  private SendSparkFragment target;

  private View view7f090b64;

  /**
   * The same watcher instance is kept because removeTextChangedListener needs it, and a TextView
   * can hold several watchers.
   */
  private TextWatcher view7f090b64TextWatcher;

  private View view7f090ad4;

  private View view7f090ad1;

  private View view7f090ad6;

  private View view7f090b60;

  private View view7f090b6f;

  private View view7f0901d9;

  private View view7f0901e2;

  private View view7f090ad8;

  private View view7f090ad7;

  private View view7f090b53;

  private View view7f090b54;

  public SendSparkFragment_ViewBinding(final SendSparkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the quoted string names the field in that
    // error.
    target.mSparkMessagesViewPagerContainer = Utils.findRequiredView(source, R.id.spark_messages_viewpager_container, "field 'mSparkMessagesViewPagerContainer'");
    // The AsType form also fails when the view is not a ViewPager.
    target.mSparkMessagesViewPager = Utils.findRequiredViewAsType(source, R.id.spark_messages_view_pager, "field 'mSparkMessagesViewPager'", ViewPager.class);
    target.mSparkMessageCounterTV = Utils.findRequiredViewAsType(source, R.id.spark_message_counter_tv, "field 'mSparkMessageCounterTV'", TextView.class);
    // One lookup serves both the field and the watcher; castView then checks the view's type for
    // the field.
    view = Utils.findRequiredView(source, R.id.spark_message_et, "field 'mSparkMessageET' and method 'onMessageTextChanged'");
    target.mSparkMessageET = Utils.castView(view, R.id.spark_message_et, "field 'mSparkMessageET'", EditText.class);
    view7f090b64 = view;
    view7f090b64TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards, so the fragment hears about every edit, including text set
        // in code.
        target.onMessageTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090b64TextWatcher);
    view = Utils.findRequiredView(source, R.id.send_spark_button, "field 'mSendSparkButton' and method 'onClick'");
    target.mSendSparkButton = Utils.castView(view, R.id.send_spark_button, "field 'mSendSparkButton'", Button.class);
    view7f090ad4 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click goes to the same onClick, so the fragment tells the views apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    target.mCommonalitiesLoader = Utils.findRequiredView(source, R.id.commonalities_loader, "field 'mCommonalitiesLoader'");
    target.mJumpingDotsTV = Utils.findRequiredViewAsType(source, R.id.jumping_dots_tv, "field 'mJumpingDotsTV'", TextView.class);
    target.mSparkSentIndicatorIV = Utils.findRequiredViewAsType(source, R.id.sent_spark_indicator_iv, "field 'mSparkSentIndicatorIV'", ImageView.class);
    target.mSparkSentIndicator = Utils.findRequiredView(source, R.id.spark_sent_indicator, "field 'mSparkSentIndicator'");
    // These dialog views are bound as plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.send_confirmation_container, "field 'mSendConfirmationContainer' and method 'onClick'");
    target.mSendConfirmationContainer = view;
    view7f090ad1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSendConfirmationDialog = Utils.findRequiredView(source, R.id.send_confirmation_dialog, "field 'mSendConfirmationDialog'");
    view = Utils.findRequiredView(source, R.id.send_spark_dialog, "field 'mSendSparkDialog' and method 'onClick'");
    target.mSendSparkDialog = view;
    view7f090ad6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spark_left_button, "field 'mSparkLeftButton' and method 'onClick'");
    target.mSparkLeftButton = Utils.castView(view, R.id.spark_left_button, "field 'mSparkLeftButton'", ImageView.class);
    view7f090b60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spark_right_button, "field 'mSparkRightButton' and method 'onClick'");
    target.mSparkRightButton = Utils.castView(view, R.id.spark_right_button, "field 'mSparkRightButton'", ImageView.class);
    view7f090b6f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSparkSentIndicatorTV = Utils.findRequiredViewAsType(source, R.id.sent_spark_indicator_tv, "field 'mSparkSentIndicatorTV'", TextView.class);
    // Bound for their clicks only: the fragment has no field for them, and they are kept here just
    // so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onClick'");
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onClick'");
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_spark_outside_top, "method 'onClick'");
    view7f090ad8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_spark_outside_bottom, "method 'onClick'");
    view7f090ad7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spark_dismiss_left, "method 'onClick'");
    view7f090b53 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spark_dismiss_right, "method 'onClick'");
    view7f090b54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is kept because this.target is cleared before the fragment's fields are.
    SendSparkFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mSparkMessagesViewPagerContainer = null;
    target.mSparkMessagesViewPager = null;
    target.mSparkMessageCounterTV = null;
    target.mSparkMessageET = null;
    target.mSendSparkButton = null;
    target.mCommonalitiesLoader = null;
    target.mJumpingDotsTV = null;
    target.mSparkSentIndicatorIV = null;
    target.mSparkSentIndicator = null;
    target.mSendConfirmationContainer = null;
    target.mSendConfirmationDialog = null;
    target.mSendSparkDialog = null;
    target.mSparkLeftButton = null;
    target.mSparkRightButton = null;
    target.mSparkSentIndicatorTV = null;

    ((TextView) view7f090b64).removeTextChangedListener(view7f090b64TextWatcher);
    view7f090b64TextWatcher = null;
    view7f090b64 = null;
    // Each click view loses its listener before its reference is dropped, so no late click reaches
    // the fragment.
    view7f090ad4.setOnClickListener(null);
    view7f090ad4 = null;
    view7f090ad1.setOnClickListener(null);
    view7f090ad1 = null;
    view7f090ad6.setOnClickListener(null);
    view7f090ad6 = null;
    view7f090b60.setOnClickListener(null);
    view7f090b60 = null;
    view7f090b6f.setOnClickListener(null);
    view7f090b6f = null;
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f090ad8.setOnClickListener(null);
    view7f090ad8 = null;
    view7f090ad7.setOnClickListener(null);
    view7f090ad7 = null;
    view7f090b53.setOnClickListener(null);
    view7f090b53 = null;
    view7f090b54.setOnClickListener(null);
    view7f090b54 = null;
  }
}
