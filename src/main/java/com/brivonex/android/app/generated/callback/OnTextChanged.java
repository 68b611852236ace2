package com.brivonex.android.app.generated.callback;

/**
 * Listener a binding passes to TextViewBindingAdapter for an android:onTextChanged expression; it
 * calls back the binding with the source id of the expression.
 */
public final class OnTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
    final Listener mListener;
    final int mSourceId;
    public OnTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onTextChanged(java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        mListener._internalCallbackOnTextChanged(mSourceId , callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }
    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
