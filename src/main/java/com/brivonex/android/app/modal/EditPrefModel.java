package com.brivonex.android.app.modal;

/**
 * A checkable row of the partner preference option list. Country/state/city rows carry a string
 * id, the others a numeric one.
 */
public class EditPrefModel {
    private final String name;
    private final String strID;
    private final int ID;
    private boolean selected;

    public EditPrefModel(String name, String strID, boolean selected) {
        this.name = name;
        this.strID = strID;
        this.ID = 0;
        this.selected = selected;
    }

    public EditPrefModel(String name, int ID, boolean selected) {
        this.name = name;
        this.strID = String.valueOf(ID);
        this.ID = ID;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getStrID() {
        return strID;
    }

    public int getID() {
        return ID;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
