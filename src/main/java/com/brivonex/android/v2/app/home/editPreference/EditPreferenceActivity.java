/*
 * Hosts the edit-preferences fragment under a custom toolbar with a back arrow. onCreate sets the
 * layout, binds the annotated views, blocks screenshots through Utility, sets the title and back
 * handler, and then places a new EditPrefFragment into the frame.
 */
package com.brivonex.android.v2.app.home.editPreference;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.R;
import com.brivonex.android.app.utility.Utility;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.v2.app.commons.BaseActivity;
import com.brivonex.android.v2.utils.FragmentHelper;

public class EditPreferenceActivity extends BaseActivity {
  private static final String TAG = "EditPreferenceActivity";
  /**
   * These fields are filled by ButterKnife.bind in onCreate and stay null before that call.
   */
  @BindView(R.id.toolbarLayout)
  Toolbar toolbar;
  @BindView(R.id.action_bar_title)
  TextView actionBarTitle;
  @BindView(R.id.action_bar_back)
  ImageView actionBarBack;
  @BindView(R.id.edit_pref_frame)
  FrameLayout editPrefFrame;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Logr.d(TAG, "onCreate: ");
    setContentView(R.layout.activity_edit_preference);
    // Binding must follow setContentView, because the views are looked up in the window's decor
    // view and required lookups throw while they are absent.
    ButterKnife.bind(this);
    Utility.disableScreenShot(this);
    setActionBarAction();
    // Runs on every onCreate, including re-creation from saved state, and builds a fresh fragment
    // instance each time.
    addFragment();
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    Logr.d(TAG, "onAttachFragment: ");
  }

  private void setActionBarAction() {
    actionBarTitle.setText(getResources().getString(R.string.edit_preferences));
    actionBarBack.setVisibility(View.VISIBLE);
    actionBarBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Back from the toolbar acts like the system back action, and the analytics event is
        // recorded afterwards.
        EditPreferenceActivity.this.onBackPressed();
        Analytics.track("preference_back_button_clicked");
      }
    });
  }

  private void addFragment() {
    FragmentHelper.replaceFragment(EditPreferenceActivity.this, EditPrefFragment.newInstance(),
        R.id.edit_pref_frame);
  }
}
