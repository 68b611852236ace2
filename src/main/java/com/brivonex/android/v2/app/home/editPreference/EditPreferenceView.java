/*
 * Operations the preferences presenter calls on its screen: showing loading and errors, filling
 * the age range and toggles from a model, and isActive, which the presenter checks to drop late
 * network results.
 */
package com.brivonex.android.v2.app.home.editPreference;

import com.brivonex.android.io.model.EditPrefModel;

public interface EditPreferenceView {

  void setCityNotMatter();

  void setNearMe();

  void showLoading();

  void initPreferenceConfig(EditPrefModel editPrefModel);

  void showNearBy(boolean showNearby);

  boolean isActive();

  void hideLoading();

  void showError(String msg);

  void saveSuccess(String successMsg);

  void setAgePreference(int startAge, int endAge);

  void showNri(boolean showNri);

  void showSimilarProfile(boolean showSimilar);

  void switchStealthMode(boolean stealthMode);
}
