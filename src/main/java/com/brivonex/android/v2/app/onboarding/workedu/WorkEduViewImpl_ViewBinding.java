/*
 * Binds the four view fields of WorkEduViewImpl by looking each one up by id in a root view, and
 * clears them again on unbind. The one-argument constructor uses the target itself as that root.
 * Each lookup throws if the view is missing, or, for the spinner and the edit text, if it has the
 * wrong type.
 */
package com.brivonex.android.v2.app.onboarding.workedu;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class WorkEduViewImpl_ViewBinding implements Unbinder {
    private WorkEduViewImpl target;

    public WorkEduViewImpl_ViewBinding(WorkEduViewImpl target) {
        this(target, target);
    }

    public WorkEduViewImpl_ViewBinding(WorkEduViewImpl target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.nextBtn = Utils.findRequiredView(source, com.facebook.ads.R.id.next, "field 'nextBtn'");
        target.educationSpinner = Utils.findRequiredViewAsType(source, 2131296841, "field 'educationSpinner'", Spinner.class);
        target.occupationEditText = Utils.findRequiredViewAsType(source, 2131297597, "field 'occupationEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        WorkEduViewImpl target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.nextBtn = null;
        target.educationSpinner = null;
        target.occupationEditText = null;
    }
}
