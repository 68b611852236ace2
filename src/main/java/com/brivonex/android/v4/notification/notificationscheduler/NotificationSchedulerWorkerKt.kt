/*
 * Names shared by scheduled notification work: a unique work name and a tag.
 */
@file:JvmName("NotificationSchedulerWorkerKt")

package com.brivonex.android.v4.notification.notificationscheduler

val REMOTE_NOTIFICATION_DATA = "REMOTE_NOTIFICATION_DATA"
val WORK_NOTIFICATION_TAG   = "NOTIFICATION_WORK_SCHEDULER"
