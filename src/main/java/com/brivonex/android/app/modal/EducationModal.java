package com.brivonex.android.app.modal;

/**
 * Education shown on a profile: the highest degree and the institutes (joined text and parts).
 */
public class EducationModal {
    private String highestEdu;
    private String institue;
    private String[] institutes;

    public String getHighestEdu() {
        return highestEdu;
    }

    public void setHighestEdu(String highestEdu) {
        this.highestEdu = highestEdu;
    }

    public String getInstitue() {
        return institue;
    }

    public void setInstitue(String institue) {
        this.institue = institue;
    }

    public String[] getInstitutes() {
        return institutes;
    }

    public void setInstitutes(String[] institutes) {
        this.institutes = institutes;
    }
}
