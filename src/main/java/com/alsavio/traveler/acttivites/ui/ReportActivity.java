/*
 * Collects a name, an email address, a phone number and a message from a form, and hands them to
 * an email app through a share chooser. onCreate binds the four fields. sendEmail reads them at
 * send time, so it relies on onCreate having run first; it takes a View, the signature of a layout
 * click handler.
 */
package com.alsavio.traveler.acttivites.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavio.traveler.R;

public class ReportActivity extends AppCompatActivity {
    EditText name, email, phone, message1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        name     = findViewById(R.id.name);
        email    = findViewById(R.id.email);
        phone    = findViewById(R.id.phone);
        message1 = findViewById(R.id.message);
    }

    public void sendEmail(final View view) {
        final String emailTo = "support@traveler.example";

        // Only the name and the message are required. If either is empty, a toast is shown and the
        // method returns before any intent is built. Whitespace-only text passes, because these
        // two values are not trimmed.
        if (name.getText().toString().isEmpty() || message1.getText().toString().isEmpty()) {
            Toast.makeText(this, "الرجاء تبئة البيانات",
                    Toast.LENGTH_LONG).show();
            return;
        }

        String[] TO = {emailTo};
        // The user's own address goes in as a CC after trimming. An empty email field still gives
        // a one-element array holding an empty string.
        String[] CC = {email.getText().toString().trim()};

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setDataAndType(Uri.parse("mailto:"), "text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "مرحبا ادارة بزار للجارة الالكترونية");
        emailIntent.putExtra(Intent.EXTRA_TEXT, message1.getText().toString());

        try {
            // The form closes only after the chooser starts; if no app can handle the intent, the
            // catch keeps the form open and shows a short toast.
            startActivity(Intent.createChooser(emailIntent, "ارسال ايميل ..."));
            finish();
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "لايوجد ايميل تم تثبيتة",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
