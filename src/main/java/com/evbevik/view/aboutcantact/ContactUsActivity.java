/*
 * Shows the contact page in a WebView with JavaScript enabled and finishes when the back image is
 * tapped; it differs from the about screen only in its layout and the page it loads.
 */
package com.evbevik.view.aboutcantact;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.evbevik.R;

public class ContactUsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        AppCompatImageView back = findViewById(R.id.back);
        WebView web   = findViewById(R.id.webView);

        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl("https://www.company.example/?page=minor/contactus");

        back.setOnClickListener(view -> finish());
    }
}
