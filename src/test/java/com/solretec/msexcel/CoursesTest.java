/*
 * Tests the four course screens under Robolectric. For each one, every list row must open
 * WebViewClass with the row's text as the "abc" title extra and a bundled asset page as the
 * "webBrowserUrl" extra, and that page must exist and carry the row's text as its h1 heading.
 * Typing in the search view must narrow the list, and a tap must open the filtered row; the up
 * button must show the shared rewarded ad and finish the screen.
 */
package com.solretec.msexcel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    /**
     * Used only by the ad test, which loops over all four screens.
     */
    private static final List<Class<? extends Activity>> COURSES =
            Arrays.asList(Course.class, Coursetwo.class, Coursethree.class, Coursefour.class);

    @Test
    public void courseOpensEachLessonPage() throws Exception {
        // The sample rows show page names are not derived from position: row 13 opens 2.10.html
        // and row 31 opens 32.html.
        assertEveryRowOpensItsPage(Course.class, R.array.course_list, 40, 13, "2.10.html");
        assertEveryRowOpensItsPage(Course.class, R.array.course_list, 40, 31, "32.html");
    }

    @Test
    public void coursetwoOpensEachLessonPage() throws Exception {
        assertEveryRowOpensItsPage(Coursetwo.class, R.array.Coursetwo_list, 11, 5, "Lookup,Reference.html");
    }

    @Test
    public void coursethreeOpensEachLessonPage() throws Exception {
        assertEveryRowOpensItsPage(Coursethree.class, R.array.Coursethree_list, 10, 5, "What-If Analysis.html");
    }

    @Test
    public void coursefourOpensEachLessonPage() throws Exception {
        assertEveryRowOpensItsPage(Coursefour.class, R.array.Coursefour_list, 16, 9, "Date and Time.html");
    }

    /**
     * Taps every row: each opens WebViewClass on a bundled page whose heading is the row's entry,
     * titled with that entry; the row at sample opens samplePage.
     */
    private static void assertEveryRowOpensItsPage(Class<? extends Activity> screen, int listId,
            int size, int sample, String samplePage) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ListView listView = activity.findViewById(R.id.programslist);
        String[] lessons = activity.getResources().getStringArray(listId);
        // The string array and the list must both hold exactly size rows, so an added or removed
        // lesson fails here.
        assertEquals(size, lessons.length);
        assertEquals(size, listView.getCount());
        for (int position = 0; position < size; position++) {
            shadowOf(listView).performItemClick(position);
            // getNextStartedActivity consumes each recorded intent, so every click is checked
            // against its own intent.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewClass.class.getName(), intent.getComponent().getClassName());
            assertEquals(lessons[position], intent.getStringExtra("abc"));
            String url = intent.getStringExtra("webBrowserUrl");
            String page = url.substring("file:///android_asset/".length());
            if (position == sample) {
                assertEquals(samplePage, page);
            }
            // AssetManager.open throws if the page is missing, which fails the test.
            try (InputStream in = activity.getAssets().open(page)) {
                // The \A delimiter matches only at input start, so next() reads the whole file as
                // one token.
                String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                // Entries holding & match pages that escape it as &amp;; the page name is the
                // failure message.
                assertTrue(page, html.replace("&amp;", "&").contains("<h1>" + lessons[position] + "</h1>"));
            }
        }
    }

    @Test
    public void searchFiltersEachCourseAndOpensTheTappedResult() throws Exception {
        assertSearch(Course.class, "ref", "4.4 Relative References", "4.5 Absolute References");
        assertSearch(Coursetwo.class, "Round", "Round Functions");
        assertSearch(Coursethree.class, "ana", "What-If Analysis", "Analysis ToolPak");
        assertSearch(Coursefour.class, "Obj", "Workbook and Worksheet Object", "Range Object",
                "Application Object");
    }

    private static void assertSearch(Class<? extends Activity> screen, String query, String... found)
            throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Draining the looper first lets any work posted during setup finish before the row count
        // is read.
        shadowOf(getMainLooper()).idle();
        ListView listView = activity.findViewById(R.id.programslist);
        // The full count is kept so that clearing the query can be checked to restore every row.
        int all = listView.getCount();
        // The search view is found by walking the window's view tree, not by an id.
        SearchView searchView = findSearchView(activity.getWindow().getDecorView());

        // With submit false, filtering relies on the text change alone; "ref" on the first course
        // must leave only 4.4 and 4.5, in that order.
        searchView.setQuery(query, false);
        awaitCount(listView, found.length);
        for (int i = 0; i < found.length; i++) {
            assertEquals(found[i], listView.getItemAtPosition(i));
        }
        // A tap on a filtered row opens the tapped lesson, not the one at that row of the full list.
        shadowOf(listView).performItemClick(found.length - 1);
        assertEquals(found[found.length - 1],
                shadowOf(activity).getNextStartedActivity().getStringExtra("abc"));

        // An empty query must bring back all rows.
        searchView.setQuery("", false);
        awaitCount(listView, all);
    }

    /** The adapter filters on a worker thread and hands its result to the main looper. */
    private static void awaitCount(ListView listView, int count) throws InterruptedException {
        // Same polling as the about screen test: up to 500 rounds of 10 ms, draining the main
        // looper each time.
        for (int i = 0; i < 500 && listView.getCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(count, listView.getCount());
    }

    /**
     * Depth-first search in child order; returns the first SearchView met, or null if the tree has
     * none.
     */
    private static SearchView findSearchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = findSearchView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void upShowsTheLoadedAdAndClosesEachCourse() {
        for (Class<? extends Activity> screen : COURSES) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // MobileAds hands back one shared instance, so this is the same ad the screen loaded
            // during setup.
            RewardedVideoAd ad = MobileAds.getRewardedVideoAdInstance(activity);
            assertTrue(ad.isLoaded());

            // android.R.id.home is the action bar's up button.
            shadowOf(activity).clickMenuItem(android.R.id.home);

            // The screen's class name is the failure message, so a failure shows which course kept
            // its ad loaded.
            assertFalse(screen.getSimpleName(), ad.isLoaded());
            assertTrue(activity.isFinishing());
        }
    }
}
