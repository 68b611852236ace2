package com.brivonex.android.app.modal;

/**
 * A quiz nudge to send to one match: single when the match has not played the quiz, double when
 * they have (to compare answers).
 */
public class QuizNudgeSendModal {
    private final String matchId;
    private final int quizId;
    private final String quizName;
    private final MessageModal.MessageType nudgeType;
    private final String full_conv_link;

    public QuizNudgeSendModal(String matchId, int quizId, String quizName,
                              MessageModal.MessageType nudgeType, String full_conv_link) {
        this.matchId = matchId;
        this.quizId = quizId;
        this.quizName = quizName;
        this.nudgeType = nudgeType;
        this.full_conv_link = full_conv_link;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getQuizId() {
        return quizId;
    }

    public String getQuizName() {
        return quizName;
    }

    public MessageModal.MessageType getNudgeType() {
        return nudgeType;
    }

    public String getFull_conv_link() {
        return full_conv_link;
    }

    /** The chat text of the nudge. */
    public String getMessage() {
        return nudgeType == MessageModal.MessageType.NUDGE_DOUBLE
                ? "I played " + quizName + ". Let's compare our answers!"
                : "Play " + quizName + " with me!";
    }
}
