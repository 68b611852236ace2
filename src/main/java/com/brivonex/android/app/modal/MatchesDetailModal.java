/*
 * Stores three strings, for values, beliefs and adaptability data, each set through its own
 * setter.
 */
package com.brivonex.android.app.modal;

public class MatchesDetailModal {
    private String valuesData, beliefsData, adaptabilityData;

    public void setValuesData(String valuesData) {
        this.valuesData = valuesData;
    }

    public void setAdaptabilityData(String adaptabilityData) {
        this.adaptabilityData = adaptabilityData;
    }

    public void setBeliefsData(String beliefsData) {
        this.beliefsData = beliefsData;
    }


}
