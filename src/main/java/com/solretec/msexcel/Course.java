/*
 * Lists the tutorial topics from the course_list string array and lets a search field in the
 * action bar filter them. A tap is mapped back to the topic's index in course_list, which selects
 * one HTML asset. WebViewClass is then started with that file URL under "webBrowserUrl" and the
 * topic title under "abc". onCreate also sets up a rewarded video ad and starts loading it, and
 * the up arrow shows that ad if it is ready before the screen closes. The list and the search menu
 * share one adapter, so filtering changes what each row position means.
 */
package com.solretec.msexcel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Course extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Shared by the ListView and the search listener; onCreate assigns it before the options menu
     * can deliver any query text.
     */
    ArrayAdapter<String> adapter;
    ViewGroup.LayoutParams layoutParams;
    TextView itemTextView;
    private Boolean isSearchPageIsOpen = true;

    /**
     * Passed both to MobileAds.initialize and to every rewarded load request.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Does nothing when no ad has finished loading, so navigating up never waits for an ad.
     */
    private void showRewardedVideo() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Skips the request when an ad is already loaded, so a ready ad is not replaced. Loading is
     * asynchronous and reports through the listener methods below.
     */
    public void loadRewardedVideoAd() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programs);
        final ListView listView = findViewById(R.id.programslist);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("MS Excel Tutorial");
        List<String> topicList = new ArrayList<String>();

        // A resizable copy in the array's order, so with no filter applied each row position
        // equals its course_list index.
        topicList.addAll(Arrays.asList(getResources().getStringArray(R.array.course_list)));
        // The list rows and the search filter both come from this one adapter, so filtering
        // changes which topic sits at each position; a tap is mapped back to its course_list index.
        adapter = new ArrayAdapter<String>(this, R.layout.course_textview, topicList) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The row comes from ArrayAdapter with the topic string at this position. The
                // params are read and set back unchanged, so the row keeps the size its layout
                // gives it.
                View itemView = super.getView(position, convertView, parent);
                layoutParams = itemView.getLayoutParams();
                itemTextView = (TextView) super.getView(position, convertView, parent);
                listView.setTextFilterEnabled(true);
                itemView.setLayoutParams(layoutParams);
                return itemView;
            }
        };



        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter's current, possibly filtered, contents.
                // indexOf then recovers its place in the full array. For example, if a filter
                // leaves two rows and the second is entry 18, a tap on position 1 resolves to 18
                // and opens 4.1.html. A title found twice maps to its first index.
                String selectedFromList = (String) (listView.getItemAtPosition(position));
                position = Arrays.asList(getResources().getStringArray(R.array.course_list)).indexOf(selectedFromList);
                // Every branch starts the same screen and differs only in the asset file. An index
                // with no branch, including -1 when the title is not found and anything above 39,
                // starts nothing.
                if (position == 0) {
                    Intent intent = new Intent(Course.this, WebViewClass.class);
                    intent.putExtra("webBrowserUrl", "file:///android_asset/1.1.html");
                    // The title is looked up by the same index, so it equals the tapped string
                    // unless course_list holds that title twice.
                    intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[0]);
                    startActivity(intent);

                } else if (position == 1) {
                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/1.2.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[1]);
                        startActivity(intent);

                } else if (position == 2) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/1.3.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[2]);
                        startActivity(intent);

                    }
                else if (position == 3) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/1.4.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[3]);
                        startActivity(intent);

                    }

                else if (position == 4) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        // Indices 4 to 13 map to assets 2.1 to 2.10, after indices 0 to 3 mapped
                        // to 1.1 to 1.4.
                        intent.putExtra("webBrowserUrl", "file:///android_asset/2.1.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[4]);
                        startActivity(intent);

                    } else if (position == 5) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/2.2.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[5]);
                        startActivity(intent);

                    } else if (position == 6) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/2.3.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[6]);
                        startActivity(intent);

                    } else if (position == 7) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/2.4.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[7]);
                        startActivity(intent);

                    } else if (position == 8) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/2.5.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[8]);
                        startActivity(intent);

                    } else if (position == 9) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/2.6.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[9]);
                        startActivity(intent);

                    }

                else if (position == 10) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/2.7.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[10]);
                        startActivity(intent);

                    }

                else if (position == 11) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/2.8.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[11]);
                        startActivity(intent);

                    }

                else if (position == 12) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/2.9.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[12]);
                        startActivity(intent);

                    }

                else if (position == 13) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/2.10.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[13]);
                        startActivity(intent);

                    }
                else if (position == 14) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        // Indices 14 to 17 map to assets 3.1 to 3.4.
                        intent.putExtra("webBrowserUrl", "file:///android_asset/3.1.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[14]);
                        startActivity(intent);

                    }

                else if (position == 15) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/3.2.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[15]);
                        startActivity(intent);

                    }

                else if (position == 16) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/3.3.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[16]);
                        startActivity(intent);

                    }

                else if (position == 17) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/3.4.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[17]);
                        startActivity(intent);

                    }
                else if (position == 18) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        // Indices 18 to 25 map to assets 4.1 to 4.8.
                        intent.putExtra("webBrowserUrl", "file:///android_asset/4.1.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[18]);
                        startActivity(intent);

                    }


                else if (position == 19) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/4.2.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[19]);
                        startActivity(intent);

                    }

                else if (position == 20) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/4.3.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[20]);
                        startActivity(intent);

                    } else if (position == 21) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/4.4.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[21]);
                        startActivity(intent);

                    }
                else if (position == 22) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/4.5.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[22]);
                        startActivity(intent);

                    }

                else if (position == 23) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/4.6.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[23]);
                        startActivity(intent);

                    }
                else if (position == 24) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/4.7.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[24]);
                        startActivity(intent);

                    }
                else if (position == 25) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/4.8.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[25]);
                        startActivity(intent);

                    }

                else if (position == 26) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        // Indices 26 to 30 map to assets 5.1 to 5.5.
                        intent.putExtra("webBrowserUrl", "file:///android_asset/5.1.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[26]);
                        startActivity(intent);

                    }

                else if (position == 27) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/5.2.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[27]);
                        startActivity(intent);

                    }
                else if (position == 28) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/5.3.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[28]);
                        startActivity(intent);

                    }

                else if (position == 29) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/5.4.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[29]);
                        startActivity(intent);

                    }

                else if (position == 30) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/5.5.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[30]);
                        startActivity(intent);

                    }
                else if (position == 31) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        // From index 31 onward the asset name is the index plus one, so 31 opens
                        // 32.html and 39 opens 40.html.
                        intent.putExtra("webBrowserUrl", "file:///android_asset/32.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[31]);
                        startActivity(intent);

                    }

                else if (position == 32) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/33.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[32]);
                        startActivity(intent);

                    }
                else if (position == 33) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/34.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[33]);
                        startActivity(intent);

                    }

                else if (position == 34) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/35.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[34]);
                        startActivity(intent);

                    }
                else if (position == 35) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/36.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[35]);
                        startActivity(intent);

                    }
                else if (position == 36) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/37.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[36]);
                        startActivity(intent);

                    }

                else if (position == 37) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/38.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[37]);
                        startActivity(intent);

                    }
                else if (position == 38) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/39.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[38]);
                        startActivity(intent);

                    }

                else if (position == 39) {

                        Intent intent = new Intent(Course.this, WebViewClass.class);
                        intent.putExtra("webBrowserUrl", "file:///android_asset/40.html");
                        intent.putExtra("abc", getResources().getStringArray(R.array.course_list)[39]);
                        startActivity(intent);

                    }




            }

        });



        // The listener is set before loadRewardedVideoAd, so load results reach this activity's
        // callbacks. The instance is obtained with this activity as its context.
        MobileAds.initialize(this, AD_UNIT_ID);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchViewItem = menu.findItem(R.id.menuSearch);
        // The action view declared for the search item; it is cast to the framework SearchView
        // used throughout this method.
        final SearchView searchView = (SearchView) searchViewItem.getActionView();
        // Starts collapsed to its icon until the user opens it.
        searchView.setIconifiedByDefault(true);

        searchView.setQueryHint("Search Program");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expands the field and then drops focus, so the text box opens without taking
                // focus at once.
                searchView.setIconified(false);
                searchView.clearFocus();

            }});
        searchView.setOnQueryTextFocusChangeListener(new SearchView.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });

        // Filtering happens as the user types; submitting the query does nothing extra.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The filter keeps rows whose text matches the query and updates the shared
                // adapter, so positions passed to onItemClick follow the filtered order. An empty
                // query brings back the full list.
                adapter.getFilter().filter(s);

                // Returning false in both handlers leaves SearchView's default handling in place.
                return false;
            }
        });
        // The inflated menu is shown because the superclass returns true here.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item is consumed here because its action view handles input itself.
        if (item.getItemId() == R.id.menuSearch) {
            return true;
        }
        // The up arrow and any other item go to the superclass, which sends the up arrow on to
        // onSupportNavigateUp.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The ad is started before finish. When none has loaded, the screen simply closes. Back
        // presses do not pass through here, because onBackPressed is not overridden.
        showRewardedVideo();
        finish();
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * No callback below does anything, so a reward grants nothing and a closed or failed ad
     * triggers no new load. The only load request is made from onCreate.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }
}
