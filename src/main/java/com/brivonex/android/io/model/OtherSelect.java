/*
 * Holds four flags, a nested quiz result, default compatibility text and image, chat-view nudge
 * title and cta text, and nested surge animation data. Each field is bound to a snake_case JSON
 * key through SerializedName, so Java names can change without changing the JSON, and the object
 * travels between components as a Parcel whose layout is fixed by writeToParcel.
 */
package com.brivonex.android.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OtherSelect implements Model, Parcelable {
    @SerializedName("is_tm_select")
    public boolean isTmSelect;
    @SerializedName("quiz_played")
    public boolean quizPlayed;
    @SerializedName("quiz_results")
    public QuizResult quizResults;
    @SerializedName("compatibility_text_def")
    public String compatibilityTextDef;
    @SerializedName("compatibility_image_def")
    public String compatibilityImageDef;
    @SerializedName("show_quiz_flow")
    public boolean showQuizFlow;
    @SerializedName("show_chat_view_select_nudge")
    public boolean showChatViewSelectNudge;
    @SerializedName("chat_view_nudge_title_text")
    public String chatViewNudgeTitleText;
    @SerializedName("chat_view_nudge_cta_text")
    public String chatViewNudgeCtaText;
    @SerializedName("surge_animation_data")
    public SurgeAnimData surgeAnimationData;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four booleans are packed one byte each, 1 or 0; the two nested objects, quizResults
        // and surgeAnimationData, go through writeParcelable, which also records null.
        dest.writeByte(this.isTmSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.quizPlayed ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.quizResults, flags);
        dest.writeString(this.compatibilityTextDef);
        dest.writeString(this.compatibilityImageDef);
        dest.writeByte(this.showQuizFlow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showChatViewSelectNudge ? (byte) 1 : (byte) 0);
        dest.writeString(this.chatViewNudgeTitleText);
        dest.writeString(this.chatViewNudgeCtaText);
        dest.writeParcelable(this.surgeAnimationData, flags);
    }

    /**
     * Reads in writeToParcel's order; each nested field uses its own class's loader so
     * readParcelable can find the right CREATOR. This protected constructor is the only one
     * declared, so outside this package and its subclasses, instances come through CREATOR.
     */
    protected OtherSelect(Parcel in) {
        this.isTmSelect = in.readByte() != 0;
        this.quizPlayed = in.readByte() != 0;
        this.quizResults = in.readParcelable(QuizResult.class.getClassLoader());
        this.compatibilityTextDef = in.readString();
        this.compatibilityImageDef = in.readString();
        this.showQuizFlow = in.readByte() != 0;
        this.showChatViewSelectNudge = in.readByte() != 0;
        this.chatViewNudgeTitleText = in.readString();
        this.chatViewNudgeCtaText = in.readString();
        this.surgeAnimationData = in.readParcelable(SurgeAnimData.class.getClassLoader());
    }

    public static final Parcelable.Creator<OtherSelect> CREATOR = new Parcelable.Creator<OtherSelect>() {
        @Override
        public OtherSelect createFromParcel(Parcel source) {
            return new OtherSelect(source);
        }

        @Override
        public OtherSelect[] newArray(int size) {
            return new OtherSelect[size];
        }
    };
}
