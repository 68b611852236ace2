/*
 * Gson model for one accepted or referring user entry, with name, count and type all kept as
 * strings.
 */
package com.brivonex.android.app.invite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptedUser {

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("count")
    @Expose
    public String count;

    @SerializedName("type")
    @Expose
    public String type;

}
