/*
 * Holds its own copy of the messages: setData clears and refills a private list, so later changes
 * to the caller's list do not show until setData runs again. Each row reads its title and text
 * from the message's JSON payload, and the title's weight follows the clicked state.
 */
package com.brivonex.android.v2.app.notification;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.android.app.R;
import com.moengage.inbox.core.model.InboxMessage;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification centre rows: each inbox message's title and text, in bold while it is unclicked.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private final List<InboxMessage> messages = new ArrayList<>();

    public void setData(List<InboxMessage> inboxMessages) {
        messages.clear();
        // A null list leaves the adapter empty.
        if (inboxMessages != null) messages.addAll(inboxMessages);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_center_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InboxMessage message = messages.get(position);
        // A missing payload counts as empty, so both texts become the empty string that optString
        // returns for absent keys.
        JSONObject payload = message.getPayload() == null ? new JSONObject() : message.getPayload();
        holder.title.setText(payload.optString("gcm_title"));
        holder.message.setText(payload.optString("gcm_alert"));
        // Set on every bind because a recycled holder keeps the previous row's style.
        holder.title.setTypeface(null, message.isClicked() ? Typeface.NORMAL : Typeface.BOLD);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, message;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.notificationTitle);
            message = itemView.findViewById(R.id.notificationMessage);
        }
    }
}
