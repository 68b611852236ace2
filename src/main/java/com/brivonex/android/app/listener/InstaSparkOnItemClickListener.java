/*
 * Callback that receives the InstaSparkModal of the clicked item.
 */
package com.brivonex.android.app.listener;

import com.brivonex.android.app.modal.InstaSparkModal;

public interface InstaSparkOnItemClickListener {
    public void onItemClick(InstaSparkModal instaSparkModal);
}
