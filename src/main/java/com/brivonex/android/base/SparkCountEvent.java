/*
 * Event carrying a request code, a buySpark flag and a count of newly added sparks. All three are
 * set independently and default to zero, false and zero, so subscribers should not infer one from
 * another.
 */
package com.brivonex.android.base;

public class SparkCountEvent extends BaseEvent {
    private int requestCode;
    private boolean buySpark;
    private int newSparkAdded;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public boolean isBuySpark() {
        return buySpark;
    }

    public void setBuySpark(boolean buySpark) {
        this.buySpark = buySpark;
    }

    public int getNewSparkAdded() {
        return newSparkAdded;
    }

    public void setNewSparkAdded(int newSparkAdded) {
        this.newSparkAdded = newSparkAdded;
    }
}
