package com.brivonex.android.v2.app.newonboarding.model;

/**
 * One degree type of the education screen: its name and the id the server knows it by.
 */
public class DegreeTypeModel {
    String name;
    int id;

    public DegreeTypeModel(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
