/*
 * Dialog fragment base that adds only the Base interface.
 */
package com.brivonex.android.v2.app.commons;

import androidx.fragment.app.DialogFragment;

import com.brivonex.android.v2.models.Base;

public abstract class BaseDialogFragment extends DialogFragment implements Base {

}
