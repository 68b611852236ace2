/*
 * Carries the open match id, the quiz id and name, and the matches to nudge as one Serializable
 * object. Its list holds NudgeClass items, which also implement Serializable, so the whole object
 * can be serialized.
 */
package com.brivonex.android.app.modal;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Arguments of the nudge list overlay: the open match, the quiz and the matches to nudge.
 */
public class NudgeListFragmentModal implements Serializable {
    private String matchId;
    /**
     * Defaults to 0 until set.
     */
    private int quizId;
    private String quizName;
    private ArrayList<NudgeClass> nudgList;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getQuizId() {
        return quizId;
    }

    public void setQuizId(int quizId) {
        this.quizId = quizId;
    }

    public String getQuizName() {
        return quizName;
    }

    public void setQuizName(String quizName) {
        this.quizName = quizName;
    }

    public ArrayList<NudgeClass> getNudgList() {
        return nudgList;
    }

    /**
     * Keeps the given list itself, not a copy, so later edits by the caller change these arguments
     * too.
     */
    public void setNudgList(ArrayList<NudgeClass> nudgList) {
        this.nudgList = nudgList;
    }
}
