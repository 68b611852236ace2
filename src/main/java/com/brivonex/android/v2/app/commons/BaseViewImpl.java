/*
 * A FrameLayout whose constructors each inflate layoutResource() into the view itself and bind
 * ButterKnife fields, then pass window attachment to subclasses through onAttachToWindow. It
 * implements BaseView's toast and keyboard methods with the platform Toast and InputMethodManager.
 * It also offers inflater and ArrayAdapter helpers for list and spinner content.
 */
package com.brivonex.android.v2.app.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brivonex.android.app.R;
import com.brivonex.android.v2.models.Base;

import java.util.List;

public abstract class BaseViewImpl extends FrameLayout implements BaseView, Base {

    public BaseViewImpl(Context context) {
        super(context);
        init();
    }

    public BaseViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected abstract void onAttachToWindow();

    void init() {
        // This runs inside the superclass constructor chain, before subclass field initialisers,
        // so layoutResource() must not depend on subclass fields. Because the root is this, the
        // layout's views become children of this view.
        View view = inflate(getContext(), layoutResource(), this);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hook fires on each attach, so a view that is detached and attached again runs it
        // more than once.
        onAttachToWindow();
    }

    public void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLongToast(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    @Override
    public void showNoInternetToast() {
        // The message comes from the view's context, so it follows that context's locale.
        showToast(getString(R.string.no_internet));
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Inflates a row for parent without attaching it; the RecyclerView attaches it.
     */
    protected View inflateProvidedView(int layoutResId, ViewGroup parent) {
        return getLayoutInflaterInstance().inflate(layoutResId, parent, false);
    }

    /**
     * Spinner adapter over the list; each item shows its toString().
     */
    protected <T> ArrayAdapter<T> getAdapter(List<T> list) {
        ArrayAdapter<T> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Adapter whose rows use layoutResId, with each item's toString() in its textViewResId.
     */
    protected <T> ArrayAdapter<T> getAdapter(List<T> list, int layoutResId, int textViewResId) {
        return new ArrayAdapter<>(getContext(), layoutResId, textViewResId, list);
    }

    protected LayoutInflater getLayoutInflaterInstance() {
        return (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The second argument takes either Toast.LENGTH_SHORT or Toast.LENGTH_LONG despite its name.
     */
    private void showToast(String text, int lengthShort) {
        Toast.makeText(getContext(), text, lengthShort).show();
    }

    @Override
    public void hideKeyBoard() {
        // This uses this view's window token, so it only has effect while the view is attached.
        hideKeyBoard(this);
    }

    public static void hideKeyBoard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyBoard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_IMPLICIT is a request the input method may ignore, and the view normally
                // needs focus first.
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    public void showErrorToast(String error) {
        // Here an error is shown as a plain short toast.
        showToast(error);
    }
}
