/*
 * Posts a stealth on/off request and reads back a message and a success flag. It also keeps one
 * boolean in shared preferences and decides, from the app state's user and config, whether stealth
 * switching and the stealth UI apply. postModel sends this object, so the stealthMode given to the
 * constructor is the request payload, while message and success come from the reply. The static
 * helpers fetch the app state from BrivoNexApplication on every call.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.io.http.rest.Rest;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.v2.data.SharedPrefManager;

import java.lang.reflect.Type;

public class SetStealth implements Model, Parcelable {

    public static String TAG = SetStealth.class.getSimpleName();

    public String message;
    public boolean success;
    public boolean stealthMode;
    public static String SELECT_PURCHASE_FROM_STEALTH = "select_purchase_from_stealth";

    /**
     * The only public constructor takes the desired mode; no no-arg constructor exists.
     */
    public SetStealth(boolean stealthMode) {
        this.stealthMode = stealthMode;
    }

    /**
     * A parceled copy carries only message and success, so stealthMode is false after unparceling.
     */
    protected SetStealth(Parcel in) {
        message = in.readString();
        success = in.readByte() != 0;
    }

    public static final Creator<SetStealth> CREATOR = new Creator<SetStealth>() {
        @Override
        public SetStealth createFromParcel(Parcel in) {
            return new SetStealth(in);
        }

        @Override
        public SetStealth[] newArray(int size) {
            return new SetStealth[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeByte((byte) (success ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void postModel(final ModelListener<SetStealth> listener) {
        final Rest<SetStealth> rest = new Rest<>(TAG);
        final Type type = new TypeToken<SetStealth>() {
        }.getType();
        rest.postModel(url(), type, this, listener);
    }

    public static String url() {
        return "https://api.service.example/api/v1/stealth/set-state";
    }

    /**
     * Save and clear write the same key through the same preference manager that the getter reads.
     */
    public static void saveSelectPurchaseFromStealth() {
        SharedPrefManager.newInstance().saveBoolean(SELECT_PURCHASE_FROM_STEALTH, true);
    }

    public static void clearSelectPurchaseFromStealth() {
        SharedPrefManager.newInstance().saveBoolean(SELECT_PURCHASE_FROM_STEALTH, false);
    }

    public static boolean getSelectPurchaseFromStealth() {
        return SharedPrefManager.newInstance().getBoolean(SELECT_PURCHASE_FROM_STEALTH);
    }

    /**
     * Returns true when the configured stealthPackage matches what the user has. "select" and
     * "vip" need a non-null user.select, "selectplus" also needs select.isSelectPlus, and
     * "likes_you" needs a likesYouSubscription whose daysLeft parses above zero. Example: package
     * "likes_you" with daysLeft "3" returns true, while "0" falls through to false.
     */
    public static boolean isValidForStealthSwitch() {
        com.brivonex.android.v2.models.User user = BrivoNexApplication.getInstance().getAppState().getUser();
        UserConfig userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();
        if (user.select != null && userConfig.stealthConfig != null) {
            if (userConfig.stealthConfig.stealthPackage.equals("select")) {
                return true;
            }
        }
        if (userConfig.stealthConfig != null && user.select != null) {
            if (user.select.isSelectPlus &&
                    userConfig.stealthConfig.stealthPackage.equals("selectplus")) {
                return true;
            }
        }
        if (userConfig.stealthConfig != null && userConfig.likesYouSubscription != null) {
            // parseInt runs before the package comparison, so a daysLeft that is not a whole
            // number throws NumberFormatException even when the package is something else, unless
            // an earlier check already returned.
            if (Integer.parseInt(userConfig.likesYouSubscription.daysLeft) > 0
                    && userConfig.stealthConfig.stealthPackage.equals("likes_you")) {
                return true;
            }
        }
        if (userConfig.stealthConfig != null && user.select != null) {
            if (userConfig.stealthConfig.stealthPackage.equals("vip")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when there is no stealth config; otherwise returns its enableStealth flag.
     */
    public static boolean showStealthModeInApp() {
        UserConfig userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();
        return ((userConfig.stealthConfig != null)
                && (userConfig.stealthConfig.enableStealth));
    }

}
