package com.brivonex.android.base;

/**
 * Base of the EventBus events. The event's values (often just true) say it carries a result;
 * subscribers test that with eventSuccessData before reading it.
 */
public class BaseEvent {
    private Object eventValues;

    public Object getEventValues() {
        return eventValues;
    }

    public void setEventValues(Object eventValues) {
        this.eventValues = eventValues;
    }

    public Object getData() {
        return eventValues;
    }

    public void postEvent() {
        BEventBusHelper.postEvent(this);
    }

    /** True when event is non-null and was given values. */
    public static boolean eventSuccessData(BaseEvent event) {
        return event != null && event.eventValues != null;
    }
}
