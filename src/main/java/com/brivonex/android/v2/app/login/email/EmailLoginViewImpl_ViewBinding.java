/*
 * Assigns the twelve bound views of EmailLoginViewImpl by id lookup under a source view, checking
 * types where the field has one. unbind later clears all twelve fields.
 */
package com.brivonex.android.v2.app.login.email;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class EmailLoginViewImpl_ViewBinding implements Unbinder {
    private EmailLoginViewImpl target;

    /**
     * With no separate source, the view itself is the root searched for the ids.
     */
    public EmailLoginViewImpl_ViewBinding(EmailLoginViewImpl target) {
        this(target, target);
    }

    public EmailLoginViewImpl_ViewBinding(EmailLoginViewImpl target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the message names the failing field.
        target.emailEditText = Utils.findRequiredViewAsType(source, 2131296890, "field 'emailEditText'", EditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, 2131296889, "field 'passwordEditText'", EditText.class);
        target.forgotPasswordView = Utils.findRequiredViewAsType(source, 2131298527, "field 'forgotPasswordView'", TextView.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, 2131296492, "field 'loginBtn'", Button.class);
        // loginFbId and progressBar are plain View fields, so they use the lookup without a type
        // check.
        target.loginFbId = Utils.findRequiredView(source, 2131297345, "field 'loginFbId'");
        target.submitBtn = Utils.findRequiredViewAsType(source, 2131296495, "field 'submitBtn'", Button.class);
        target.fieldsContainer = Utils.findRequiredViewAsType(source, 2131297014, "field 'fieldsContainer'", LinearLayout.class);
        target.layoutForgetPassword = Utils.findRequiredViewAsType(source, 2131297286, "field 'layoutForgetPassword'", LinearLayout.class);
        target.login_buttons_container = Utils.findRequiredViewAsType(source, 2131297344, "field 'login_buttons_container'", LinearLayout.class);
        target.fbContainer = Utils.findRequiredViewAsType(source, 2131297001, "field 'fbContainer'", LinearLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, 2131296886, "field 'etEmail'", EditText.class);
        // This id comes from the imported R class rather than a literal number, so it must exist
        // in the inflated layout.
        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    }

    /**
     * Usable once: a second call throws because target is already null.
     */
    @Override
    public void unbind() {
        // Holding target in a local before nulling the member lets the field clearing below still
        // reach the view.
        EmailLoginViewImpl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailEditText = null;
        target.passwordEditText = null;
        target.forgotPasswordView = null;
        target.loginBtn = null;
        target.loginFbId = null;
        target.submitBtn = null;
        target.fieldsContainer = null;
        target.layoutForgetPassword = null;
        target.login_buttons_container = null;
        target.fbContainer = null;
        target.etEmail = null;
        target.progressBar = null;
    }
}
