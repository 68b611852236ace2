/*
 * Shows an AccountKit login error passed in the launching intent, or a fixed message when there is
 * none, and logs the user out and closes when the back button is pressed.
 */
package com.brivonex.android.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitError;

public class ErrorActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427357);

        Button backButton = (Button) findViewById(2131297342);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs out before finishing so the next login starts without the failed session.
                AccountKit.logOut();
                finish();
            }
        });

        // Null when the launching intent did not include this extra; that case falls through to
        // the fixed message.
        AccountKitError error = (AccountKitError) getIntent().getParcelableExtra("HELLO_TOKEN_ACTIVITY_ERROR_EXTRA");
        final TextView errorTextView = (TextView) findViewById(R.id.error_text);
        // The text view is optional in the layout; when it is missing, nothing is shown and no
        // error is thrown.
        if (errorTextView != null) {
            if (error != null) {
                errorTextView.setText(error.toString());
            } else {
                errorTextView.setText(2131690245);
            }
        }
    }
}
