package com.brivonex.android.v2.app.commons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brivonex.android.v2.models.Base;

/**
 * Frame view that inflates its own layout. Subclasses supply the layout resource and the attach
 * hook.
 */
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
        // This runs from the constructor, before subclass fields are set, so layoutResource() must
        // not depend on subclass state.
        View view = inflate(getContext(), layoutResource(), this);
        // Binding must follow inflation so the annotated views can be found.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttachToWindow();
    }

    public void showToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    protected LayoutInflater getLayoutInflaterInstance() {
        return (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void showToast(String text, int lengthShort) {
        Toast.makeText(getContext(), text, lengthShort).show();
    }

    @Override
    public void hideKeyBoard() {
        hideKeyBoard(this);
    }

    public static void hideKeyBoard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Does nothing useful while detached, because the window token is then null.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void showErrorToast(String error) {
        showToast(error);
    }
}
