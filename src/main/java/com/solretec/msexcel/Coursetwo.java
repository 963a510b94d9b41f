/*
 * Shows a searchable list of course topics from the Coursetwo_list string array and opens a
 * bundled HTML page for the topic the user taps. onCreate builds the list adapter, its click
 * handler and a rewarded video ad, and starts loading the ad. The options menu adds a SearchView
 * whose text filters that same adapter. A tap maps the visible row back to its index in the full
 * array, so filtering does not change which page opens. The up arrow shows the ad if it has
 * loaded, then closes the activity.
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

/**
 * Registers itself as the rewarded-ad listener in onCreate, but every ad callback below is empty,
 * so ad events trigger no action here.
 */
public class Coursetwo extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Shared between onCreate, which creates it, and onCreateOptionsMenu, whose search text
     * filters it.
     */
    ArrayAdapter<String> courseAdapter;
    /**
     * Overwritten on every row bind in getView, so it holds only the most recently bound row's
     * params.
     */
    ViewGroup.LayoutParams layoutParams;
    TextView textView;
    private final static String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Assigned only in onCreate, so showRewardedVideo and loadRewardedVideoAd depend on onCreate
     * having run first.
     */
    private RewardedVideoAd mRewardedVideoAd;

    private Boolean isSearchPageIsOpen = true;

    //Method to show reward ad
    private void showRewardedVideo(){
        // If the ad has not finished loading, nothing is shown and back navigation still proceeds.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    public void loadRewardedVideoAd() {
        // Skips the request when an ad is already loaded, so a loaded ad is not requested again.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID,
                    new AdRequest.Builder().build());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_programs);
            final ListView programsList;
                programsList = findViewById(R.id.programslist);

                assert getSupportActionBar() != null;   //null check
                // The up arrow enabled here is what calls onSupportNavigateUp below.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                //Renames navigation bar title
                setTitle("Basic Functions");

                // Instantiate an ArrayAdapter
                ArrayList<String> myList = new ArrayList<>();
                // The resource array is copied into an ArrayList for the adapter, while the click
                // handler reads the array again to recover unfiltered indexes.
                myList.addAll( Arrays.asList(getResources().getStringArray(R.array.Coursetwo_list)) );

                //Adapter for the course list items
                courseAdapter = new ArrayAdapter<String>(this, R.layout.course_textview, myList){
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // The row view comes from ArrayAdapter, which puts the item's text into
                        // the course_textview layout.
                        View itemView = super.getView(position, convertView, parent);

                        //reapplies the item layout
                        layoutParams =  itemView.getLayoutParams();
                        textView = (TextView) super.getView(position, convertView, parent);
                        programsList.setTextFilterEnabled(true);
                        itemView.setLayoutParams(layoutParams);

                        return itemView;
                    }

                };


                // Set the adapter to show the list of items in the ListView
                programsList.setAdapter(courseAdapter);

                //Code to set click event
                programsList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id){

                        String selectedItem = (String) programsList.getItemAtPosition(position);
                        // Adapter positions shift once a filter is active, so the tapped item's
                        // text is looked up in the full array instead. For example, if a filter
                        // leaves only the ninth array entry visible, it sits at position 0, and
                        // indexOf returns 8. If the text were duplicated, indexOf would return the
                        // first occurrence. A result of -1 matches no branch below, so nothing
                        // opens.
                        position = Arrays.asList(getResources().getStringArray(R.array.Coursetwo_list)).indexOf(selectedItem);

                        //For Count and Sum
                        if (position == 0) {
                            //code specific to first list item
                            Intent intent = new Intent(Coursetwo.this, WebViewClass.class);

                            //sends URL to detail page
                            intent.putExtra("webBrowserUrl", "file:///android_asset/Count and Sum.html");
                            // Each branch passes two extras to WebViewClass: the asset page path
                            // under webBrowserUrl, and the array entry at the same index under
                            // abc.
                            intent.putExtra("abc",getResources().getStringArray(R.array.Coursetwo_list)[0]);
                            startActivity(intent);

                        }
                        //For Logical Functions
                        else if (position == 1) {
                            // Branches 1 to 10 repeat the first branch and differ only in the
                            // asset file name and the array index. The order of the branches must
                            // follow the order of entries in Coursetwo_list.
                            Intent intent = new Intent(Coursetwo.this, WebViewClass.class);
                            intent.putExtra("webBrowserUrl", "file:///android_asset/Logical Functions.html");
                            intent.putExtra("abc",getResources().getStringArray(R.array.Coursetwo_list)[1]);
                            startActivity(intent);

                        }
                        //For Cell Reference
                        else if (position == 2) {
                            Intent intent = new Intent(Coursetwo.this, WebViewClass.class);
                            intent.putExtra("webBrowserUrl", "file:///android_asset/Cell References.html");
                            intent.putExtra("abc",getResources().getStringArray(R.array.Coursetwo_list)[2]);
                            startActivity(intent);
                        }
                        //For Date time
                        else if (position == 3) {
                            Intent intent = new Intent(Coursetwo.this, WebViewClass.class);
                            intent.putExtra("webBrowserUrl", "file:///android_asset/Date and Time.html");
                            intent.putExtra("abc",getResources().getStringArray(R.array.Coursetwo_list)[3]);
                            startActivity(intent);

                        }
                        //For Text Functions Activity
                        else if (position == 4) {
                            Intent intent = new Intent(Coursetwo.this, WebViewClass.class);
                            intent.putExtra("webBrowserUrl", "file:///android_asset/Text Functions.html");
                            intent.putExtra("abc",getResources().getStringArray(R.array.Coursetwo_list)[4]);
                            startActivity(intent);

                        }
                        //For Lookup & Reference Functions Activity
                        else if (position == 5) {
                            Intent intent = new Intent(Coursetwo.this, WebViewClass.class);
                            intent.putExtra("webBrowserUrl", "file:///android_asset/Lookup,Reference.html");
                            intent.putExtra("abc",getResources().getStringArray(R.array.Coursetwo_list)[5]);
                            startActivity(intent);

                        }
                        //For Financial Functions
                        else if (position == 6) {
                            Intent intent = new Intent(Coursetwo.this, WebViewClass.class);
                            intent.putExtra("webBrowserUrl", "file:///android_asset/Financial Functions.html");
                            intent.putExtra("abc",getResources().getStringArray(R.array.Coursetwo_list)[6]);
                            startActivity(intent);

                        }

                        //For Statistical Functions
                        else if (position == 7) {
                            Intent intent = new Intent(Coursetwo.this, WebViewClass.class);
                            intent.putExtra("webBrowserUrl", "file:///android_asset/Statistical Functions.html");
                            intent.putExtra("abc",getResources().getStringArray(R.array.Coursetwo_list)[7]);
                            startActivity(intent);
                        }
                        //For Round Functions
                        else if (position == 8) {
                            Intent intent = new Intent(Coursetwo.this, WebViewClass.class);
                            intent.putExtra("webBrowserUrl", "file:///android_asset/Round Functions.html");
                            intent.putExtra("abc",getResources().getStringArray(R.array.Coursetwo_list)[8]);
                            startActivity(intent);
                        }
                        //For Formula Errors
                        else if (position == 9) {
                            Intent intent = new Intent(Coursetwo.this, WebViewClass.class);
                            intent.putExtra("webBrowserUrl", "file:///android_asset/Formula Errors.html");
                            intent.putExtra("abc",getResources().getStringArray(R.array.Coursetwo_list)[9]);
                            startActivity(intent);
                        }
                        //For Array Formulas
                        else if (position == 10) {
                            Intent intent = new Intent(Coursetwo.this, WebViewClass.class);
                            intent.putExtra("webBrowserUrl", "file:///android_asset/Array Formulas.html");
                            intent.putExtra("abc",getResources().getStringArray(R.array.Coursetwo_list)[10]);
                            startActivity(intent);
                        }
                    }

                });
        //Loading initial ad
        MobileAds.initialize(this, AD_UNIT_ID);
        // This must come before loadRewardedVideoAd, which dereferences the instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // This is the only place in this class that starts an ad load, so no new load follows a
        // close or a failed load.
        loadRewardedVideoAd();
        }

        //Code for search option

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //inflate the menu
        getMenuInflater().inflate(R.menu.menu_search, menu);


        final  MenuItem menuItem = menu.findItem(R.id.menuSearch);
        final SearchView searchView;

        searchView = (SearchView) menuItem.getActionView();

        // The search field starts as an icon and expands only when the user interacts with it.
        searchView.setIconifiedByDefault(true);
        searchView.setQueryHint("Search Program");

        searchView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Expands the field on click, then clears its focus so the query box does not stay
                // focused right after expanding.
                searchView.setIconified(false);
                searchView.clearFocus();
            }
        });

        // The focus listener is empty, so focus changes have no effect beyond the SearchView's own
        // behavior.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView's default behavior.
                // Filtering already happens as each character is typed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // ArrayAdapter's built-in filter runs asynchronously. It keeps items whose
                // lowercase text, or any space-separated word in it, starts with the lowercased
                // query. An empty query restores the full list.
                courseAdapter.getFilter().filter(text);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    //handle search item click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //check selected menu item Id
        final int id = item.getItemId();
        //check if search
        if (id == R.id.menuSearch) {  return true;   }

        // Items other than the search entry go to the default handling, which includes the home/up
        // button that leads to onSupportNavigateUp.
        return super.onOptionsItemSelected(item);
    }//end of onOptionsItemSelected

    //Code for back button
    @Override
    public boolean onSupportNavigateUp() {
        // The ad is shown before finish, and finish runs whether or not an ad was ready.
        showRewardedVideo();
        finish();
        // Returning true reports that up navigation was handled here, so no parent activity is
        // launched.
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * No reward is recorded, so watching the ad grants nothing in this class.
     */
    @Override
    public void onRewarded(RewardItem reward) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    /**
     * A failed load is ignored and no retry is made, so later up presses show no ad.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }
}
