/*
 * Holds typed references to the sixteen views of the send-spark layout and can inflate that
 * layout. It declares no bindable variables, so callers work with the views directly. Both inflate
 * overloads end in inflateInternal with R.layout.new_send_spark, no parent and attachToParent
 * false.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;

public abstract class NewSendSparkBinding extends ViewDataBinding {
  @NonNull
  public final CardView activeCardView;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final ImageView crossButton;

  @NonNull
  public final RelativeLayout icebreakerLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saySomethingInteresting;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final TextView sparkMessageCounter;

  @NonNull
  public final ImageView tickMark;

  @NonNull
  public final EditText writeMsg;

  @NonNull
  public final RelativeLayout writeMsgLayout;

  @NonNull
  public final LinearLayout writeYourOwnQues;

  /**
   * Each field is final and set once here, and the subclass must pass the views in the order of
   * this parameter list.
   */
  protected NewSendSparkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView activeCardView, LinearLayout backBtn, ImageView crossButton,
      RelativeLayout icebreakerLayout, ImageView image, ProgressBar loader,
      RelativeLayout mainLayout, TextView name, RecyclerView recyclerView,
      TextView saySomethingInteresting, ImageView sendButton, TextView sparkMessageCounter,
      ImageView tickMark, EditText writeMsg, RelativeLayout writeMsgLayout,
      LinearLayout writeYourOwnQues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeCardView = activeCardView;
    this.backBtn = backBtn;
    this.crossButton = crossButton;
    this.icebreakerLayout = icebreakerLayout;
    this.image = image;
    this.loader = loader;
    this.mainLayout = mainLayout;
    this.name = name;
    this.recyclerView = recyclerView;
    this.saySomethingInteresting = saySomethingInteresting;
    this.sendButton = sendButton;
    this.sparkMessageCounter = sparkMessageCounter;
    this.tickMark = tickMark;
    this.writeMsg = writeMsg;
    this.writeMsgLayout = writeMsgLayout;
    this.writeYourOwnQues = writeYourOwnQues;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, and the returned root is not
   * attached to any parent.
   */
  @NonNull
  public static NewSendSparkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent, the layout params of the layout's root are not resolved against any
   * container.
   */
  @NonNull
  @Deprecated
  public static NewSendSparkBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<NewSendSparkBinding>inflateInternal(inflater, R.layout.new_send_spark, null, false, component);
  }
}
