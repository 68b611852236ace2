package com.brivonex.android.app.utility;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.brivonex.android.app.R;
import com.brivonex.android.app.modal.NotificationModal;
import com.brivonex.android.app.modal.NotificationModal.NotificationClickType;
import com.brivonex.android.app.receivers.NotificationClickReceiver;

import java.util.ArrayList;

/**
 * Notifications of the legacy screens: the browsable multi-profile notification (one entry shown,
 * with back and next), clearing notifications by their collapse key (their tag), and the chat
 * sound.
 */
public class NotificationHandler {
    private static final String CHANNEL_ID = "bh_channel_id";
    private static final String COLLAPSE_KEY = "collapse_key";

    /** Tells the pending intents of one notification's entries apart: its key and the entry shown. */
    public static int getRequestCode(Bundle aBundle) {
        String key = aBundle.getString(COLLAPSE_KEY);
        return (key == null ? 0 : key.hashCode()) + aBundle.getInt("NOTIFICATION_LIST_POSITION", 0);
    }

    /**
     * Shows entry position of the list, replacing the one shown before; tapping opens the matches,
     * back and next step through the list.
     */
    public static void createMultiNotification(Context aContext, int position, ArrayList<NotificationModal> list,
                                               boolean silent, boolean autoCancel) {
        if (list == null || list.isEmpty()) {
            return;
        }
        NotificationManager manager = (NotificationManager) aContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The app's notification channel; creating it again changes nothing.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "BrivoNex Notifications", NotificationManager.IMPORTANCE_HIGH));
        }
        String tag = NotificationModal.NotificationType.MATCHES_IMAGE_MULTI.toString();
        Bundle bundle = new Bundle();
        bundle.putString(COLLAPSE_KEY, tag);
        bundle.putInt("NOTIFICATION_LIST_POSITION", position);
        bundle.putParcelableArrayList("NOTIFICATION_LIST_ARRAY", list);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(aContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.tm_icon_lollipop)
                .setContentTitle(aContext.getString(R.string.app_name))
                .setContentText((position + 1) + " / " + list.size())
                .setOnlyAlertOnce(silent)
                .setAutoCancel(autoCancel)
                .setContentIntent(NotificationClickReceiver.getNotificationClickReceiverIntent(aContext,
                        NotificationClickType.MATCHES_IMAGE_MULTI_LAUNCH_MATCH, bundle));
        if (list.size() > 1) {
            builder.addAction(0, "\u2039", NotificationClickReceiver.getNotificationClickReceiverIntent(aContext,
                    NotificationClickType.MATCHES_IMAGE_MULTI_ACTION_PREV, bundle));
            builder.addAction(0, "\u203A", NotificationClickReceiver.getNotificationClickReceiverIntent(aContext,
                    NotificationClickType.MATCHES_IMAGE_MULTI_ACTION_NEXT, bundle));
        }
        manager.notify(tag, 0, builder.build());
    }

    /** Removes every shown notification of the app whose tag is collapseKey. */
    public static void clearAllNotificationByCollapseKey(Context aContext, String collapseKey) {
        NotificationManager manager = (NotificationManager) aContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || collapseKey == null) {
            return;
        }
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if (collapseKey.equals(notification.getTag())) {
                manager.cancel(notification.getTag(), notification.getId());
            }
        }
    }

    /** A short sound for a message arriving in the open chat; none when the phone is silenced. */
    public static void soundOnChatMessageReceived(Activity aActivity) {
        AudioManager audio = (AudioManager) aActivity.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null && audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(aActivity, R.raw.message_sent_receive);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
