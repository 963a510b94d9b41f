/*
 * Builds WebViewClass from an intent that carries an asset URL and a title. It checks that the
 * screen loads exactly that URL into its web view and shows the title in the action bar.
 */
package com.solretec.msexcel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewClassTest {

    @Test
    public void loadsThePageAndShowsItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewClass.class)
                .putExtra("webBrowserUrl", "file:///android_asset/Solver.html")
                .putExtra("abc", "Solver");
        WebViewClass activity = Robolectric.buildActivity(WebViewClass.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        // Robolectric's shadow records the last URL passed to loadUrl without rendering the page.
        assertEquals("file:///android_asset/Solver.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Solver", activity.getSupportActionBar().getTitle());
    }
}
