/*
 * Event carrying one public string, elementName, null until set; the getter and setter share that
 * field.
 */
package com.brivonex.android.base;

public class UpdateSelector extends BaseEvent {

    public String elementName;

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String  elementName) {
        this.elementName = elementName;
    }
}
