/*
 * Mutable holder for a list of strings whose toString renders the whole object as JSON.
 */
package com.brivonex.android.v2.app.newonboarding.model;

import com.google.gson.Gson;

import java.util.ArrayList;

public class FragmentModel {
    private ArrayList<String> fragmentList;
    public FragmentModel(ArrayList<String> fragmentList) {
        this.fragmentList = fragmentList;
    }
    public FragmentModel() {
    }
    public ArrayList<String> getFragmentList() {
        return fragmentList;
    }
    public void setFragmentList(ArrayList<String> fragmentList) {
        this.fragmentList = fragmentList;
    }
    /**
     * Gson skips null fields by default, so a null list prints {}, and a list of a and b prints
     * {"fragmentList":["a","b"]}.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
