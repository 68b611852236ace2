package com.brivonex.android.app.utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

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
}
