/*
 * Attaches the voucher message, address, image and border views of a CDVoucherViewHolder row after
 * the shared chat binding has set the common fields. Unbind releases them in the reverse layering.
 * Each lookup is required, so the row layout must contain all four ids.
 */
package com.brivonex.android.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivonex.android.app.R;

public class MessageOneOnOneConversationAdapter$CDVoucherViewHolder_ViewBinding extends MessageOneOnOneConversationAdapter$ChatViewHolder_ViewBinding {
    private MessageOneOnOneConversationAdapter.CDVoucherViewHolder target;

    public MessageOneOnOneConversationAdapter$CDVoucherViewHolder_ViewBinding(MessageOneOnOneConversationAdapter.CDVoucherViewHolder target, View view) {
        super(target, view);
        this.target = target;
        target.cdVoucherMessageTV = Utils.findRequiredViewAsType(view, R.id.cd_voucher_message_tv, "field 'cdVoucherMessageTV'", TextView.class);
        target.cdVoucherAddressTV = Utils.findRequiredViewAsType(view, R.id.cd_voucher_address_tv, "field 'cdVoucherAddressTV'", TextView.class);
        target.cdVoucherIV = Utils.findRequiredViewAsType(view, R.id.cd_voucher_iv, "field 'cdVoucherIV'", ImageView.class);
        // The border is kept as a plain View, so only its presence is checked, not its class.
        target.cdVoucherBorder = Utils.findRequiredView(view, R.id.cd_voucher_border, "field 'cdVoucherBorder'");
    }

    @Override
    public void unbind() {
        MessageOneOnOneConversationAdapter.CDVoucherViewHolder target = this.target;
        // A second unbind on the same binding lands here, because the target reference was nulled
        // the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.cdVoucherMessageTV = null;
        target.cdVoucherAddressTV = null;
        target.cdVoucherIV = null;
        target.cdVoucherBorder = null;
        super.unbind();
    }
}
