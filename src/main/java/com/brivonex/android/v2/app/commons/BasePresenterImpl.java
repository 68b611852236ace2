/*
 * Presenter base that only implements the Base interface.
 */
package com.brivonex.android.v2.app.commons;

import com.brivonex.android.v2.models.Base;

public abstract class BasePresenterImpl implements Base {
}
