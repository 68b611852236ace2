package com.brivonex.android.v2.app.commons;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brivonex.android.v2.models.Base;

/**
 * Fragment of the v2 MVP screens: it hosts a BaseView and hands it activity results.
 */
public abstract class BaseFragment extends Fragment implements Base {

    public abstract BaseView getBaseView();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaseView baseView = getBaseView();
        if (baseView != null) baseView.onResult(requestCode, resultCode, data);
    }
}
