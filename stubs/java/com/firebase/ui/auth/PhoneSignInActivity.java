/*
 * Stand-in for FirebaseUI Auth's phone sign-in screen: a phone number is typed and confirmed, and
 * that user is signed in (no code is sent). Backing out returns RESULT_CANCELED.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

public class PhoneSignInActivity extends Activity {
    private EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setText("تسجيل الدخول برقم الهاتف");
        title.setTextSize(20);
        phone = new EditText(this);
        phone.setHint("رقم الهاتف");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        Button confirm = new Button(this);
        confirm.setText("تأكيد");
        confirm.setOnClickListener(v -> confirm());
        layout.addView(title);
        layout.addView(phone);
        layout.addView(confirm);
        setContentView(layout);
    }

    private void confirm() {
        String number = phone.getText().toString().trim();
        // Only an empty entry is refused here, while FirebaseUI's phone screen also rejects a
        // number that is not valid before it sends any code.
        if (number.isEmpty()) {
            phone.setError("أدخل رقم الهاتف");
            return;
        }
        FirebaseAuth.signInWithPhoneNumber(number);
        setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA_PHONE, number));
        finish();
    }
}
