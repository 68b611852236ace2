/*
 * Carries a user's choice of matches to nudge for one quiz; every value is set once in the
 * constructor and is only read back through the getters.
 */
package com.brivonex.android.app.bus;

import com.brivonex.android.app.modal.NudgeClass;
import java.util.ArrayList;

/**
 * The user picked matches to nudge for a quiz.
 */
public class NudgeMatchesClickEvent {
    private int quizId;
    private String quizName;
    /**
     * The list reference is stored as passed, so later changes the sender makes to it show through
     * getNudgeList.
     */
    private ArrayList<NudgeClass> nudgeList;
    /**
     * Kept apart from the list and never checked against its size.
     */
    private int nudgeCount;

    public NudgeMatchesClickEvent(int quizId, String quizName, ArrayList<NudgeClass> nudgeList, int nudgeCount) {
        this.quizId = quizId;
        this.quizName = quizName;
        this.nudgeList = nudgeList;
        this.nudgeCount = nudgeCount;
    }

    public int getQuizId() {
        return quizId;
    }

    public String getQuizName() {
        return quizName;
    }

    public ArrayList<NudgeClass> getNudgeList() {
        return nudgeList;
    }

    public int getNudgeCount() {
        return nudgeCount;
    }
}
