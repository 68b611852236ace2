/*
 * Event with no fields of its own, so its type alone is the signal.
 */
package com.brivonex.android.base

class ReportProfileEvent : BaseEvent()
