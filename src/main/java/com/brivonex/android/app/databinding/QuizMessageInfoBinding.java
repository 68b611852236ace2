/*
 * Holds final references to the four views of a quiz info row (a button, an icon, a container and
 * a name text), which a subclass passes in this constructor order.
 */
package com.brivonex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class QuizMessageInfoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton quizAction;
    @NonNull
    public final android.widget.ImageView quizIcon;
    @NonNull
    public final android.widget.LinearLayout quizInfo;
    @NonNull
    public final android.widget.TextView quizName;

    protected QuizMessageInfoBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatButton quizAction
            , android.widget.ImageView quizIcon
            , android.widget.LinearLayout quizInfo
            , android.widget.TextView quizName
    ) {
        // The parent is set up before the fields are assigned, and no view is changed here.
        super(bindingComponent, root, localFieldCount);
        this.quizAction = quizAction;
        this.quizIcon = quizIcon;
        this.quizInfo = quizInfo;
        this.quizName = quizName;
    }

}
