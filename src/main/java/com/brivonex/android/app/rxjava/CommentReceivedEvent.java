package com.brivonex.android.app.rxjava;

import com.brivonex.android.app.modal.CommentModal;

/** A comment that arrived on a live stream. */
public class CommentReceivedEvent {
    private final CommentModal commentModal;

    public CommentReceivedEvent(CommentModal commentModal) {
        this.commentModal = commentModal;
    }

    public CommentModal getCommentModal() {
        return commentModal;
    }
}
