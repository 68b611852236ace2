/*
 * Holds a caller-supplied list of the user's hashtags and asks CountryUtils for 12 random
 * hashtags, passing that list along.
 */
package com.brivonex.android.app.utility;

import android.content.Context;

import java.util.ArrayList;

public class RandomHashtagGenerator {

    public ArrayList<String> userHashtags;

    public void setUserHashtags(ArrayList<String> userHashtags) {
        this.userHashtags = userHashtags;
    }

    public ArrayList<String> getRandomHashtags(Context context) {
        return CountryUtils.getRandomHashtags(context, 12, userHashtags);
    }
}
