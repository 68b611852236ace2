package com.brivonex.android.app.modal;

/**
 * One question of the Select quiz compared between the user and a match. Option id "1" is the
 * "like" answer.
 */
public class SelectQuizQuesCompareResp {
    private final String mQuesId;
    private final String mQuestion;
    private final String mMyOptionId;
    private final String mMatchOptionId;
    private final int mRank;

    public SelectQuizQuesCompareResp(String quesId, String question, String myOptionId,
                                     String matchOptionId, int rank) {
        mQuesId = quesId;
        mQuestion = question;
        mMyOptionId = myOptionId;
        mMatchOptionId = matchOptionId;
        mRank = rank;
    }

    public String getmQuestion() {
        return mQuestion;
    }

    public int getmRank() {
        return mRank;
    }

    public boolean isUserLiked() {
        return "1".equals(mMyOptionId);
    }

    public boolean isMatchLiked() {
        return "1".equals(mMatchOptionId);
    }

    /** Both answered and gave the same answer. */
    public boolean isAnsCommon() {
        return mMyOptionId != null && !mMyOptionId.isEmpty() && mMyOptionId.equals(mMatchOptionId);
    }
}
