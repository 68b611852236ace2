/*
 * Contract through which the photo screen's logic drives its view: photo actions addressed by slot
 * position, loading and error feedback, rendering of the photo list together with its guidelines,
 * and an isActive query callers can check before touching the view.
 */
package com.brivonex.android.v2.app.userphotos;

import com.brivonex.android.io.model.Guidelines;
import com.brivonex.android.io.model.PhotoData;

import java.util.ArrayList;

public interface UserPhotosView {
    void showLoading();
    void uploadFromCamera(int position);
    void uploadFromGallery(int position);
    void uploadFromFb(int position);
    void makeProfilePic(int position);
    void showError(String error);
    void deletePic(int position);
    void hideLoading();
    void hidePhotoUploadPopup();
    void showUserPhotoList(ArrayList<PhotoData> photoList, ArrayList<Guidelines> guidelines);
    void showPhotoGuideLines();
    void hidePhotoGuideLines();
    boolean isActive();
}
