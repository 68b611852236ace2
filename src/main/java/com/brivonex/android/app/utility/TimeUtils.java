package com.brivonex.android.app.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import android.content.Context;
import com.brivonex.android.app.sqlite.RFHandler;

public class TimeUtils {

    public static String getFormattedTime() {
        return getFormattedTime(null);
    }

    public static String getFormattedTime(Date aDate) {
        if (aDate == null) {
            aDate = Calendar.getInstance().getTime();
        }
        SimpleDateFormat lSimpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return lSimpleDateFormat.format(aDate);
    }

    /**
     * Parses a timestamp in the getFormattedTime format; null when it does not parse.
     */
    public static Date getParsedTime(String aTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(aTime);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static SimpleDateFormat getGMTFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    public static String getFormattedTimeGMT() {
        return getGMTFormat().format(new Date());
    }

    /** A GMT timestamp in the getFormattedTime format, in ms; 0 when it does not parse. */
    public static long getGMTTimeInMS(String aTime) {
        try {
            return getGMTFormat().parse(aTime).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The current time of day to the second. */
    public static String getTimeSeconds() {
        return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** How long ago (h:mm:ss) startTimeMs was; elapsedSeconds when the start is unknown. */
    public static String getFormattedTimeGMTDiff(long startTimeMs, int elapsedSeconds) {
        return getFormattedLeftTime(startTimeMs > 0 ? (System.currentTimeMillis() - startTimeMs) / 1000 : elapsedSeconds);
    }

    /** Seconds as m:ss, or h:mm:ss from an hour on. */
    public static String getFormattedLeftTime(long seconds) {
        seconds = Math.max(0, seconds);
        return seconds >= 3600 ? String.format(Locale.ENGLISH, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Seconds left as whole minutes, rounded up ("5 min"). */
    public static String getMinFormattedLeftTime(long seconds) {
        return ((Math.max(0, seconds) + 59) / 60) + " min";
    }

    public static long getSystemTimeInMiliSeconds() {
        return Calendar.getInstance().getTimeInMillis();
    }

    public static boolean isDifferenceGreater(String timestampToResend, long timediff) {
        boolean resend = false; //do not resend by default
        Long currentTime = getSystemTimeInMiliSeconds();

        if (!Utility.isSet(timestampToResend) || (Math.abs(Long.parseLong(timestampToResend) - currentTime) >= timediff)) {
            resend = true; //resend because no timestamp is set or the time difference reached the given limit
        }
        return resend;
    }

    /**
     * Whether at least timediff ms lie between now and the time (ms) stored under key for the
     * current user. Nothing stored counts as long ago.
     */
    public static boolean isDifferenceGreater(Context aContext, String key, long timediff) {
        long stored = RFHandler.getLong(aContext, Utility.getMyId(aContext), key, 0L);
        return Math.abs(getSystemTimeInMiliSeconds() - stored) >= timediff;
    }

    /**
     * Milliseconds since the time stored under key for userId, or since defaultTime when nothing
     * is stored.
     */
    public static Long getTimeoutDifference(Context aContext, String key, String userId, long defaultTime) {
        return getSystemTimeInMiliSeconds() - RFHandler.getLong(aContext, userId, key, defaultTime);
    }

    /**
     * Whether the calendar day of the given time (ms) is not today. -1 stands for no time.
     */
    public static boolean isDayChanged(long timeInMillis) {
        if (timeInMillis == -1) {
            return false;
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeInMillis);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                || then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Milliseconds left until startTime (ms) plus timeout (ms) is reached; negative once past.
     */
    public static Long getTimeoutDifference(long startTime, long timeout) {
        return startTime + timeout - getSystemTimeInMiliSeconds();
    }

    /**
     * Whether the time (ms) stored under key for the current user lies at least timeout ms back.
     */
    public static boolean isTimeoutExpired(Context aContext, String key, long timeout) {
        return isDifferenceGreater(aContext, key, timeout);
    }

    /**
     * A date as shown to the user, e.g. 15 Aug 1990.
     */
    public static String getFormattedDate(Date aDate) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(aDate);
    }

    /**
     * The date of a chat's last message (getFormattedTime form): the time for today, else the day
     * and month, with the year for other years. Text that does not parse is returned as it is.
     */
    public static String getFormatteddateForChatItem(String aTime) {
        Date date = getParsedTime(aTime);
        if (date == null) {
            return aTime;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        String pattern = then.get(Calendar.YEAR) != now.get(Calendar.YEAR) ? "dd MMM yy"
                : then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR) ? "dd MMM" : "hh:mm a";
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /**
     * Whether the time stored under key for the current user, in the getFormattedTime form, lies at
     * least timeout ms back. Nothing stored, or text that does not parse, counts as expired.
     */
    public static boolean isRigidTimeoutExpired(Context aContext, String key, long timeout) {
        Date stored = getParsedTime(RFHandler.getString(aContext, Utility.getMyId(aContext), key));
        return stored == null || getSystemTimeInMiliSeconds() - stored.getTime() >= timeout;
    }
}
