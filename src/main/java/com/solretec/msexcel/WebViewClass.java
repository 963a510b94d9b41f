package com.solretec.msexcel;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows one lesson: the page in extra "webBrowserUrl", titled with extra "abc", as the course
 * screens send them.
 */
public class WebViewClass extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("abc"));

        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("webBrowserUrl"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
