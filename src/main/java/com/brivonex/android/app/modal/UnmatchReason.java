package com.brivonex.android.app.modal;

/**
 * A reason offered when unmatching: its text, whether it takes the user's own text, and whether it
 * also reports the match.
 */
public class UnmatchReason {
    private String reason;
    private boolean isEditable;
    private boolean isReport;

    public String getReason() {
        return reason;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isReport() {
        return isReport;
    }

    public UnmatchReason(String reason, boolean isEditable, boolean isReport) {
        this.reason = reason;
        this.isEditable = isEditable;
        this.isReport = isReport;
    }
}
