/*
 * Describes a confirmation dialog as one value that a Builder fills and the dialog reads back
 * through getters. Texts, colours and the two flags go through a Parcel, so the descriptor
 * survives being put in a Bundle. The three ActionHandler fields stay only on the original object.
 * A descriptor rebuilt by CREATOR therefore has every handler null, and whoever shows it has to
 * check each handler before calling it.
 */
package com.brivonex.android.v2.models;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * What ConfirmationDialog shows: texts, colours, cancellability and one- or two-button mode. The
 * click handlers are kept in memory only; they are not written to the parcel.
 */
public class DialogDescriptor implements Parcelable {

    /** Runs when a button is clicked or the dialog is dismissed. */
    public interface ActionHandler {
        void onClick();
    }

    private String title;
    private String message;
    private String positiveBtnText;
    private String negativeBtnText;
    /**
     * Every text colour starts as black and cancellable starts true, so a Builder that sets none
     * of them gives a black, dismissable dialog.
     */
    private int msgTxtViewTxtClr = Color.BLACK;
    private int positiveBtnTxtClr = Color.BLACK;
    private int negativeBtnTxtClr = Color.BLACK;
    private boolean cancellable = true;
    private boolean oneBtn;
    /**
     * These three handlers are marked transient and left out of writeToParcel, so they are null on
     * any copy made from a Parcel.
     */
    private transient ActionHandler positiveBtnClickHandler;
    private transient ActionHandler negativeBtnClickHandler;
    private transient ActionHandler dismissalActionHandler;

    /**
     * The constructor is private, so an instance comes only from Builder or from a Parcel.
     */
    private DialogDescriptor() {
    }

    public String getTitle() {
        return title;
    }

    /**
     * True only for a title that is neither null nor "".
     */
    public boolean hasTitle() {
        return !TextUtils.isEmpty(title);
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveBtnText() {
        return positiveBtnText;
    }

    public String getNegativeBtnText() {
        return negativeBtnText;
    }

    public int getMsgTxtViewTxtClr() {
        return msgTxtViewTxtClr;
    }

    public int getPositiveBtnTxtClr() {
        return positiveBtnTxtClr;
    }

    public int getNegativeBtnTxtClr() {
        return negativeBtnTxtClr;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public boolean isOneBtn() {
        return oneBtn;
    }

    public ActionHandler getPositiveBtnClickHandler() {
        return positiveBtnClickHandler;
    }

    public ActionHandler getNegativeBtnClickHandler() {
        return negativeBtnClickHandler;
    }

    public ActionHandler getDismissalActionHandler() {
        return dismissalActionHandler;
    }

    public static class Builder {
        /**
         * Each Builder holds one descriptor, and build returns that same object every time, so
         * setters called after build still change a dialog already handed out.
         */
        private final DialogDescriptor d = new DialogDescriptor();

        public Builder setMessage(String message) {
            d.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            d.positiveBtnText = text;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            d.negativeBtnText = text;
            return this;
        }

        public Builder setIsCancellable(boolean cancellable) {
            d.cancellable = cancellable;
            return this;
        }

        public Builder setOneBtn(boolean oneBtn) {
            d.oneBtn = oneBtn;
            return this;
        }

        public Builder setPositiveBtnClickHandler(ActionHandler handler) {
            d.positiveBtnClickHandler = handler;
            return this;
        }

        public Builder setDismissalActionHandler(ActionHandler handler) {
            d.dismissalActionHandler = handler;
            return this;
        }

        public DialogDescriptor build() {
            return d;
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one side without the other shifts
     * every later field.
     */
    protected DialogDescriptor(Parcel in) {
        title = in.readString();
        message = in.readString();
        positiveBtnText = in.readString();
        negativeBtnText = in.readString();
        msgTxtViewTxtClr = in.readInt();
        positiveBtnTxtClr = in.readInt();
        negativeBtnTxtClr = in.readInt();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        cancellable = in.readByte() != 0;
        oneBtn = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(positiveBtnText);
        dest.writeString(negativeBtnText);
        dest.writeInt(msgTxtViewTxtClr);
        dest.writeInt(positiveBtnTxtClr);
        dest.writeInt(negativeBtnTxtClr);
        dest.writeByte((byte) (cancellable ? 1 : 0));
        dest.writeByte((byte) (oneBtn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DialogDescriptor> CREATOR = new Creator<DialogDescriptor>() {
        @Override
        public DialogDescriptor createFromParcel(Parcel in) {
            return new DialogDescriptor(in);
        }

        @Override
        public DialogDescriptor[] newArray(int size) {
            return new DialogDescriptor[size];
        }
    };
}
