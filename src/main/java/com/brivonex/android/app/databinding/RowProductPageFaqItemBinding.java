/*
 * Typed handle for the FAQ row layout: it exposes the answer and question text views and holds one
 * ProductFaq. The subclass finds both views by id, passes them to this constructor, and fills
 * their text from the ProductFaq in its bind pass. Callers set the value through setFaq and
 * inflate through either static overload, both of which end in inflateInternal.
 */
package com.brivonex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivonex.android.app.R;
import com.brivonex.android.v4.selectproduct.model.ProductFaq;

/**
 * Binding for R.layout.row_product_page_faq_item, rebuilt from the callers of this class: the
 * views they reach by field and the variables they set.
 */
public abstract class RowProductPageFaqItemBinding extends ViewDataBinding {
  /**
   * Receives the answer text on each bind pass; the subclass supplies it from slot 1.
   */
  @NonNull
  public final AppCompatTextView tvFaqAnswer;

  /**
   * Receives the question text; the subclass supplies it from slot 2.
   */
  @NonNull
  public final AppCompatTextView tvFaqQuestion;

  /**
   * The current ProductFaq; while it is null, the subclass's bind pass sets both text views to
   * null.
   */
  @Bindable
  protected ProductFaq mFaq;

  protected RowProductPageFaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvFaqAnswer,
      AppCompatTextView tvFaqQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFaqAnswer = tvFaqAnswer;
    this.tvFaqQuestion = tvFaqQuestion;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the text changes on
   * the next pass rather than at once.
   */
  public abstract void setFaq(@Nullable ProductFaq faq);

  @Nullable
  public ProductFaq getFaq() {
    return mFaq;
  }

  @NonNull
  public static RowProductPageFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductPageFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_product_page_faq_item under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<RowProductPageFaqItemBinding>inflateInternal(inflater, R.layout.row_product_page_faq_item, root, attachToRoot, component);
  }
}
