/*
 * Stateless static helpers used across screens. They validate email, password, name, occupation
 * and phone input, and convert dates between the server's yyyy-MM-dd form, the dd/MM/yyyy display
 * form and Calendar objects. They also format height and expiry text, save a Bitmap to the
 * MediaStore, resolve a content Uri to a path, create a temp JPEG, copy string maps into a Bundle
 * or MoEngage Properties, and start a confetti burst. Nothing is shared between calls;
 * isNameInvalid and isOccupationInvalid both reuse isPhoneNumber.
 */
package com.brivonex.android.v2.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;

import com.moengage.core.Properties;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.v2.models.User;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class Utils {

    /**
     * True for null, empty, or any text the platform EMAIL_ADDRESS pattern does not match as a
     * whole; matches() needs the full string, so an address with trailing text is rejected.
     */
    public static boolean isInvalidEmail(String email) {
        return TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Only an empty password is rejected here; the server checks the rest.
     */
    public static boolean isPasswordInvalid(String password) {
        return TextUtils.isEmpty(password);
    }

    public static boolean isNameInvalid(String name) {
        // The pattern matches only text made wholly of Unicode letters, combining marks and
        // spaces, so isNotEnglishName is true for "José" and false for "Ana-Maria" or "R2".
        Pattern patern = Pattern.compile("^[\\p{L}\\p{M} ]+$");
        boolean isNotEnglishName = patern.matcher(name).find();
        // A null name throws at the matcher above. Empty input skips the letters-only rule; other
        // input is invalid if it has any other character, exceeds 30 chars, reads as a phone
        // number or equals R.string.null_value ignoring case.
        return (!TextUtils.isEmpty(name) && !isNotEnglishName) || name.length() > 30
                || isPhoneNumber(name)
                || name.equalsIgnoreCase(User.getAppInstance().getString(R.string.null_value));
    }

    /**
     * Like isNameInvalid without the letters-only rule: longer than 30 chars, a phone number, or
     * R.string.null_value ignoring case. A null occupation throws.
     */
    public static boolean isOccupationInvalid(String occupation) {
        return occupation.length() > 30 || isPhoneNumber(occupation)
                || occupation.equalsIgnoreCase(User.getAppInstance().getString(R.string.null_value));
    }

    public static boolean isPhoneNumber(String name) {
        // Every char must be a digit and somewhere a nonzero digit must be followed by nine more:
        // "9876543210" is true, "0123456789" is false because its first nonzero digit has only
        // eight after it.
        return TextUtils.isDigitsOnly(name) && Pattern.matches(".*[1-9]{1}\\d{9}.*", name);
    }

    /**
     * Parsing is lenient, so an out-of-range day rolls into the next month and trailing text after
     * the date is ignored; null or unparseable input is caught and gives "".
     */
    public static String getDateInDisplayFormatFromDateString(String date) {
        String returnDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date originalDate = sdf.parse(date);
            SimpleDateFormat changedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            returnDate = changedDate.format(originalDate);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return returnDate;
    }

    /**
     * Year, zero-based month and day act as a fallback on top of the current time of day; a
     * parseable yyyy-MM-dd string replaces all of it with that date at midnight.
     */
    public static Calendar getCalendarInstance(String datetimeString, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        if (!TextUtils.isEmpty(datetimeString)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                calendar.setTime(format.parse(datetimeString));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return calendar;
    }

    /**
     * True when the date is at least 18 years before today, e.g. born on this day 18 years ago.
     */
    public static boolean isDateOlderThan18Years(Calendar date) {
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.YEAR, -18);
        // Time of day counts too: on the boundary day a date at midnight passes, while one later
        // than the current time does not.
        return !date.after(limit);
    }

    /**
     * dd/MM/yyyy, the form getDateInDisplayFormatFromDateString gives.
     */
    public static String getDateToBeDisplayed(Calendar date) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date.getTime());
    }

    /**
     * yyyy-MM-dd, the form the server and getCalendarInstance read.
     */
    public static String getMySQLFormatDate(Calendar date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date.getTime());
    }

    public static Calendar getCalendarInstance(String datetimeString) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(datetimeString)) {
            // MMM parses an English month name such as "Mar", not a number, so a yyyy-MM-dd string
            // fails here and the current date and time are returned.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MMM-dd", Locale.ENGLISH);
            try {
                calendar.setTime(format.parse(datetimeString));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return calendar;
    }

    public static boolean isVideo(String filePath) {
        // Case-sensitive substring test anywhere in the path: "CLIP.MP4" is false, "a.mp4.jpg" is
        // true, and a null path throws.
        return filePath.contains(".mp4") || filePath.contains(".3gp") || filePath.contains(".mkv") || filePath.contains(".webm");
    }

    public static <T> T checkNotNull(T reference) {
        Objects.requireNonNull(reference);
        return reference;
    }

    public static String getHeightValue(String heightStr) {
        String heightVal = "";
        if (!CollectionUtil.isEmptyValue(heightStr)) {
            // Non-numeric text throws NumberFormatException, which is not caught.
            int height = Integer.valueOf(heightStr);
            // Total inches split into feet and remainder: "70" gives 70/12 = 5 and 70%12 = 10, so
            // 5'10".
            heightVal = height / 12 + "'" + height % 12 + "\"";
        }
        return heightVal;
    }

    public static String capitalizeFirstLetter(String input) {
        if (input == null || input.isEmpty())
            return input;
        // Only the first char changes, by the default locale's upper-case rules.
        return input.substring(0, 1).toUpperCase() + input.substring(1);
    }

    public static String getExpiryDaysString(int createdSCounter, Context activity) {
        // Counts above 1 fill the plural string with the number; 1, 0 and negative counts all get
        // the singular text.
        if (createdSCounter > 1) {
            return String.format(activity.getResources().getString(R.string.expires_in_days), String.valueOf(createdSCounter));
        }
        return activity.getResources().getString(R.string.expires_in_day);
    }

    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage adds the bitmap to the shared image collection, titled with the current
        // Date's toString(), and returns the new content URI as a string, or null if the insert
        // fails.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "IMG_" + Calendar.getInstance().getTime(), null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * Returns "" when the uri is null, there is no resolver or the query gives no cursor, row or
     * DATA column; otherwise returns the DATA column of the first row.
     */
    public static String getRealPathFromURI(Uri contentURI, Context context) {
        String result = "";
        if(contentURI != null && context.getContentResolver() != null) {

            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(contentURI, proj, null, null, null);
            if (cursor != null) {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (cursor.moveToFirst() && idx >= 0) {
                    // getString gives null for a null DATA value, so the result can be null rather
                    // than "".
                    result = cursor.getString(idx);
                }
                cursor.close();
            }
        }
        return result;
    }

    public static File createImageFile() {
        File storageDir = Utility.getPictureDirectory();
        // The directory is not created here; when it is missing, null comes back without trying.
        if (storageDir.exists()) {
            File image = null;
            try {
                // Each call makes a new empty file named prefix plus random digits plus .jpg; a
                // prefix under three chars throws IllegalArgumentException, which this catch does
                // not take.
                image = File.createTempFile(Utility.getTempFileName(), ".jpg", storageDir);
            } catch (IOException e) {
                // No file could be created; null is returned
            }
            return image;
        } else {
            return null;
        }
    }

    public static Bundle mapToBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        // Each entry is copied as a String value; a null map throws.
        for (Map.Entry<String, String> mapEntry : map.entrySet()) {
            bundle.putString(mapEntry.getKey(), mapEntry.getValue());
        }
        return bundle;
    }
    public static Properties mapToProperty(Map<String, String> map) {
        Properties properties = new Properties();
        for (Map.Entry<String, String> mapEntry : map.entrySet()) {
            properties.addAttribute(mapEntry.getKey(), mapEntry.getValue());
        }
        return properties;
    }

    public static final boolean isValidPhoneNumber(CharSequence target) {
        // Unlike isPhoneNumber, exactly 10 chars are required and anything the platform PHONE
        // pattern matches in full is accepted, so separators such as spaces or dashes can pass.
        if (target.length() != 10) {
            return false;
        } else {
            return android.util.Patterns.PHONE.matcher(target).matches();
        }
    }

    public static void displayKonfetti(KonfettiView konfettiView) {
        // 50 pieces per second for 5 seconds, about 250 in all.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(0)
                        .spread(360)
                        .setSpeedBetween(1f, 5f)
                        .timeToLive(2000L)
                        .fadeOutEnabled(true)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE))
                        .sizes(new Size(12, 5f, 0.2f))
                        .position(-50f, -50f, konfettiView.getWidth() + 50f, -50f)
                        .build()
        );
    }
}
