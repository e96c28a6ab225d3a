/*
 * Stand-in for FirebaseUI Auth's sign-in screen (started by AuthUI.SignInIntentBuilder.build()): a plain local
 * account. It asks for a name and an email, signs that user in (FirebaseAuth.getCurrentUser() returns it until
 * sign-out) and returns RESULT_OK; back returns RESULT_CANCELED with no data.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class KickoffActivity extends Activity {
    public EditText nameField;
    public EditText emailField;
    public Button signInButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameField = new EditText(this);
        nameField.setHint("Name");
        emailField = new EditText(this);
        emailField.setHint("Email");
        signInButton = new Button(this);
        signInButton.setText("Sign in");
        signInButton.setOnClickListener(v -> signIn());
        layout.addView(nameField);
        layout.addView(emailField);
        layout.addView(signInButton);
        setContentView(layout);
    }

    private void signIn() {
        // Any name and email are accepted, with no password or check, unlike FirebaseUI's email
        // sign-in.
        String name = nameField.getText().toString().trim();
        String email = emailField.getText().toString().trim();
        String uid = UUID.nameUUIDFromBytes(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8)).toString();
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(uid, name, email, null, null));
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
