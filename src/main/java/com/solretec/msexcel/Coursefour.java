/*
 * Shows the entries of the Coursefour_list string array in a searchable list titled "Visual Basic
 * for Excel" and opens a bundled HTML page in WebViewClass for the tapped entry. onCreate builds
 * the adapter, wires the tap handler and starts loading a rewarded video ad. onCreateOptionsMenu
 * adds a SearchView whose text narrows that same adapter. Because filtering changes row positions,
 * the tap handler maps the tapped text back to its index in the full array before choosing a page.
 * Leaving through the Up button shows the ad if it has finished loading, then closes the activity.
 */
package com.solretec.msexcel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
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

public class Coursefour extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Assigned near the end of onCreate; showRewardedVideo and loadRewardedVideoAd both
     * dereference it, so neither may run before onCreate reaches that point.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Passed both as the id for MobileAds.initialize and as the unit id for loadAd.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
    private Boolean isSearchPageIsOpen=true;
    /**
     * Built in onCreate and filtered by the SearchView listener in onCreateOptionsMenu, which the
     * activity lifecycle calls after onCreate, so the field is set by then.
     */
    ArrayAdapter<String> adapter;       //listview adapter for search query
    /**
     * Overwritten on every getView call, so it holds only the params of the most recently built
     * row.
     */
    ViewGroup.LayoutParams layoutParams;    //to keep same height of items
    TextView textView;
    /**
     * Shows the ad only once loading has completed; otherwise it returns at once and the caller
     * carries on.
     */
    private void showRewardedVideo() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }
    /**
     * Requests an ad only when none is loaded, so a ready ad is never replaced; the only call
     * shown is at the end of onCreate.
     */
    public void loadRewardedVideoAd() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());

        }
    }

    /**
     * The ad callbacks are empty, so load, open, reward and close events do not change this
     * screen.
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

    /**
     * A failed load is ignored and isLoaded stays false, so the Up button then just closes the
     * activity.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programs);

        // Final so that the anonymous adapter and the click listener below can both use it.
        final ListView listView = findViewById(R.id.programslist);     //find id of listview

        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //back button in side toolbar
        setTitle("Visual Basic for Excel");      //set title of actionbar

        ArrayList<String> stringArrayList = new ArrayList<>();      //arraylist of items to show in listview
        stringArrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.Coursefour_list)));      //copies all strings from the string array resource to arraylist

        // Only getView is overridden; item lookup, counts and getFilter come from ArrayAdapter,
        // which narrows the visible items while keeping the full list for later queries.
        adapter = new ArrayAdapter<String>(this,R.layout.course_textview,stringArrayList)
        {
            @Override
            public View getView( int position, View convertView, ViewGroup parent)
            {
                // ArrayAdapter reuses convertView when one is given and sets its text to the item
                // at position, counted among the currently filtered items.
                View item = super.getView(position, convertView, parent);
                layoutParams = item.getLayoutParams();      //to keep every listview items same height initially
                // A second call with the same arguments; its result is only stored in the textView
                // field, and the row actually returned is item.
                textView = (TextView) super.getView(position, convertView, parent);
                // Set here rather than in onCreate, so it takes effect once the first row is
                // drawn.
                listView.setTextFilterEnabled(true);        //enable to show query results or search

                // Reapplies the params read from this same row before returning it.
                item.setLayoutParams(layoutParams);     //to keep every listview items same height

                return item;
            }
        };

        listView.setAdapter(adapter);

        // Dispatch is by the tapped entry's index, so entry i of Coursefour_list must describe
        // the asset opened by the branch for i.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position counts the rows now visible, which after a search differ from the full
                // list: if a query leaves only the fourth entry, tapping row 0 returns that
                // entry's text.
                String value = (String)listView.getItemAtPosition(position);        //to get value of listview items
                // Maps the text back to its index in the full array; in the example above position
                // becomes 3 and the Range Object page opens. With duplicate texts indexOf picks
                // the first, and text not in the array gives -1.
                position = Arrays.asList(getResources().getStringArray(R.array.Coursefour_list)).indexOf(value);

                // Each branch sends the asset path as webBrowserUrl and the entry title as abc; -1
                // or an index above 15 matches no branch, so the tap does nothing.
                if(position==0)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Create a Macro.html");
                    // Read from the same array at the index indexOf returned, so this title equals
                    // the tapped text.
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[0]);
                    startActivity(intent);
                }
                else if(position==1)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/MsgBox.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[1]);
                    startActivity(intent);
                }
                else if(position==2)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Workbook and Worksheet Object.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[2]);
                    startActivity(intent);
                }
                else if(position==3)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Range Object.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[3]);
                    startActivity(intent);
                }
                else if(position==4)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Variables.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[4]);
                    startActivity(intent);
                }
                else if(position==5)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/If Then Statement.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[5]);
                    startActivity(intent);
                }
                else if(position==6)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Loop.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[6]);
                    startActivity(intent);
                }
                else if(position==7)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Macro Errors.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[7]);
                    startActivity(intent);
                }
                else if(position==8)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/String Manipulation.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[8]);
                    startActivity(intent);
                }
                else if(position==9)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Date and Time.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[9]);
                    startActivity(intent);
                }
                else if(position==10)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Events.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[10]);
                    startActivity(intent);
                }
                else if(position==11)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Array.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[11]);
                    startActivity(intent);
                }
                else if(position==12)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Function and Sub.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[12]);
                    startActivity(intent);
                }
                else if(position==13)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Application Object.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[13]);
                    startActivity(intent);
                }
                else if(position==14)
                {
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/ActiveX Controls.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[14]);
                    startActivity(intent);
                }
                else if(position==15)
                {
                    // Index 15 is the last one with a page; an entry added to Coursefour_list
                    // needs its own branch here.
                    Intent intent = new Intent(Coursefour.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Userform.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursefour_list)[15]);
                    startActivity(intent);
                }
            }
        });

        // loadAd is asynchronous, so the list is usable while the ad loads and isLoaded stays
        // false until it arrives.
        MobileAds.initialize(this,AD_UNIT_ID);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Routes ad events to the empty callbacks above.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();          //get main menu xml file
        menuInflater.inflate(R.menu.menu_search,menu);
        MenuItem searchItem = menu.findItem(R.id.menuSearch);   //find search id in xml file
        final SearchView searchView = (SearchView) searchItem.getActionView();      //get view of search in toolbar
        searchView.setIconifiedByDefault(true);         //set to true to show search icon initially
        searchView.setQueryHint("Search Program");        //set hint for search
        searchView.setOnClickListener(new View.OnClickListener() {      //expand search view on click
            @Override
            public void onClick(View v) {
                // Opens the query field, then clearFocus takes focus off it, so a tap expands the
                // view without starting text entry.
                searchView.setIconified(false);
                searchView.clearFocus();
            }
        });
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {     //listener for change in focus in searchview
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {            //listener for text change in searchview
            @Override
            public boolean onQueryTextSubmit(String query) {
                // false leaves submit handling to SearchView; the list is already filtered as the
                // text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Runs on each change and filters asynchronously, and an empty query restores the
                // full list. ArrayAdapter's filter keeps entries whose lowercased text, or a
                // space-separated word in it, starts with the query: "ob" keeps "Range Object" but
                // not "Job".
                adapter.getFilter().filter(newText);        //search query get data from here
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Consumes the search item's click; the SearchView action view handles the expanding
        // itself.
        if (id == R.id.menuSearch) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onSupportNavigateUp(){
        // finish() runs right after show() and does not wait for the ad to be closed.
        showRewardedVideo();
        finish();
        // true marks Up navigation as handled, so the default Up handling does not run.
        return true;
    }
}
