/*
 * Single callback that reports a click identified only by an integer position.
 */
package com.brivonex.android.app.listener;

public interface AdOnClickListener {
    void onClick(int position);
}
