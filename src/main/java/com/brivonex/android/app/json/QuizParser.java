/*
 * Stores the quizzes of a server response in the local database and prefetches their images, then
 * records the response's version in preferences. insert drives the flow: each quiz object becomes
 * a QuizData tagged with that version, is written through QuizDBHandler and has its image and
 * banner fetched into the image cache.
 */
package com.brivonex.android.app.json;

import android.content.Context;

import com.brivonex.android.app.modal.QuizData;
import com.brivonex.android.app.sqlite.QuizDBHandler;
import com.brivonex.android.app.utility.FilesHandler;
import com.brivonex.android.app.utility.ImageCacheHelper;
import com.brivonex.android.app.utility.SPHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizParser {

    private final Context ctx;

    public QuizParser(Context ctx) {
        this.ctx = ctx;
    }

    private QuizData createQuiz(JSONObject quizObj) {
        QuizData quizData = new QuizData();
        // A null entry still yields a default QuizData, which insert stores like any other.
        if (quizObj != null) {
            quizData.setId(quizObj.optInt("quiz_id"));
            quizData.setName(quizObj.optString("display_name"));
            quizData.setImageUrl(quizObj.optString("image"));
            quizData.setBannerUrl(quizObj.optString("banner_url"));
        }
        return quizData;
    }

    public void insert(JSONObject quizObject) {
        int version = quizObject.optInt("current_version");
        FilesHandler.createImageCacheFolder();
        JSONArray quizArray = quizObject.optJSONArray("quizzes");

        for (int i = 0; i < quizArray.length(); i++) {
            JSONObject quizObj = quizArray.optJSONObject(i);
            QuizData quizData = createQuiz(quizObj);
            quizData.setUpdatedInVersion(version);
            QuizDBHandler.insertQuiz(quizData, ctx);
            writeOnDisk(quizData);
        }
        // The version is saved once all quizzes are handled, with no check of the individual
        // insert results.
        SPHandler.setInt(ctx, "APP_QUIZ_VERSION_PERSISTANT", version);
    }

    private void writeOnDisk(QuizData quizData) {
        downloadImage(quizData, "image");
        downloadImage(quizData, "banner_image");
    }

    private void downloadImage(QuizData quizData, String image) {

        String url;
        // "image" selects the quiz image URL and any other value selects the banner URL.
        if (image.equals("image")) {
            url = quizData.getImageUrl();
        } else {
            url = quizData.getBannerUrl();
        }

        ImageCacheHelper.with(ctx).loadWithKey(url, quizData.getImageCacheKey()).fetch();

    }

}
