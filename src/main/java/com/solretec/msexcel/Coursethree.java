/*
 * Lists the Coursethree_list entries under the title "Data Analysis", lets a SearchView narrow
 * them, and opens the matching bundled HTML page in WebViewClass when one is tapped. The adapter
 * built in onCreate is shared with the query listener from onCreateOptionsMenu. Taps are resolved
 * through the entry text rather than the row index, so they still work while a filter is active. A
 * rewarded video ad is requested in onCreate and shown, if ready, when the Up button closes the
 * screen.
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

public class Coursethree extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Set only in onCreate, after the list wiring; both ad helpers rely on it being non-null.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Serves as the id for MobileAds.initialize and for each loadAd request.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
    private Boolean isSearchPageIsOpen=true;
    /**
     * Field rather than local so that the query listener created later in onCreateOptionsMenu can
     * filter it.
     */
    ArrayAdapter<String> adapter;       //listview adapter for search query
    /**
     * Replaced on each getView call; it keeps only the last row's params.
     */
    ViewGroup.LayoutParams layoutParams;    //to keep same height of items
    TextView textView;
    /**
     * Does nothing when no ad has finished loading, so the Up button never blocks waiting for one.
     */
    private void showRewardedVideo() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }
    /**
     * Skips the request when an ad is already loaded; called once, at the end of onCreate.
     */
    public void loadRewardedVideoAd() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());

        }
    }

    /**
     * All ad callbacks are no-ops, so ad events leave this screen unchanged.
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
     * After a failed load isLoaded stays false, and showRewardedVideo then does nothing.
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

        // Final because both the anonymous adapter and the tap listener refer to it.
        final ListView listView = findViewById(R.id.programslist);     //find id of listview

        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //back button in side toolbar
        setTitle("Data Analysis");      //set title of actionbar

        ArrayList<String> stringArrayList = new ArrayList<>();      //arraylist of items to show in listview
        stringArrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.Coursethree_list)));      //copies all strings from the string array resource to arraylist

        // Overriding getView alone keeps ArrayAdapter's own filtering and item lookup.
        adapter = new ArrayAdapter<String>(this,R.layout.course_textview,stringArrayList)
        {
            @Override
            public View getView( int position, View convertView, ViewGroup parent)
            {
                // position here counts the filtered rows, and the text set on the row is the
                // filtered item at that index.
                View item = super.getView(position, convertView, parent);
                layoutParams = item.getLayoutParams();      //to keep every listview items same height initially
                // Repeats the super.getView call; only the textView field receives this result.
                textView = (TextView) super.getView(position, convertView, parent);
                // Enabled from inside row building, so it takes effect with the first drawn row.
                listView.setTextFilterEnabled(true);        //enable to show query results or search

                // Puts back the params taken from this row before returning it.
                item.setLayoutParams(layoutParams);     //to keep every listview items same height

                return item;
            }
        };

        listView.setAdapter(adapter);

        // The tapped entry's index in Coursethree_list selects the asset, so the list's order must
        // match the branches.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Gives the text of the visible row, which after a search may differ from the
                // entry at the same index in the full list.
                String value = (String)listView.getItemAtPosition(position);        //to get value of listview items
                // Recovers the full-array index: if a query leaves only the third entry, tapping
                // row 0 yields index 2 and the Charts page opens. Duplicate texts resolve to the
                // first, and unknown text gives -1.
                position = Arrays.asList(getResources().getStringArray(R.array.Coursethree_list)).indexOf(value);


                // Valid indexes are 0 to 9; -1 or anything higher opens nothing.
                if(position==0)
                {
                    Intent intent = new Intent(Coursethree.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Sort.html");
                    // The title comes from the same index indexOf returned, so it equals the
                    // tapped text.
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursethree_list)[0]);
                    startActivity(intent);
                }
                else if(position==1)
                {
                    Intent intent = new Intent(Coursethree.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Conditional Formatting.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursethree_list)[1]);
                    startActivity(intent);
                }
                else if(position==2)
                {
                    Intent intent = new Intent(Coursethree.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Charts.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursethree_list)[2]);
                    startActivity(intent);
                }
                else if(position==3)
                {
                    Intent intent = new Intent(Coursethree.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Pivot Tables.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursethree_list)[3]);
                    startActivity(intent);
                }
                else if(position==4)
                {
                    Intent intent = new Intent(Coursethree.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Tables.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursethree_list)[4]);
                    startActivity(intent);
                }
                else if(position==5)
                {
                    Intent intent = new Intent(Coursethree.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/What-If Analysis.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursethree_list)[5]);
                    startActivity(intent);
                }
                else if(position==6)
                {
                    Intent intent = new Intent(Coursethree.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Solver.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursethree_list)[6]);
                    startActivity(intent);
                }
                else if(position==7)
                {
                    Intent intent = new Intent(Coursethree.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Analysis ToolPak.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursethree_list)[7]);
                    startActivity(intent);
                }
                else if(position==8)
                {
                    Intent intent = new Intent(Coursethree.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Formula Errors.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursethree_list)[8]);
                    startActivity(intent);
                }
                else if(position==9)
                {
                    // The last mapped index; a tenth-plus entry added to Coursethree_list needs a
                    // branch of its own.
                    Intent intent = new Intent(Coursethree.this,WebViewClass.class);
                    intent.putExtra("webBrowserUrl","file:///android_asset/Array Formulas.html");
                    intent.putExtra("abc",getResources().getStringArray(R.array.Coursethree_list)[9]);
                    startActivity(intent);
                }
            }
        });

        // Loading is asynchronous, so the list can be used before the ad is ready.
        MobileAds.initialize(this,AD_UNIT_ID);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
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
                // Expands the search field, then removes focus from it so text entry does not
                // start on that tap.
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
                // false lets SearchView apply its default submit behaviour; the filtering already
                // happened as the text was typed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Each keystroke starts an asynchronous filter pass; clearing the text brings back
                // every entry. Matching keeps entries whose lowercased text, or one of its
                // space-separated words, begins with the query.
                adapter.getFilter().filter(newText);        //search query get data from here
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The search item's tap is consumed here; its action view handles expanding.
        if (id == R.id.menuSearch) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onSupportNavigateUp(){
        // The ad is shown, if loaded, and finish() follows at once without waiting for the ad to
        // close.
        showRewardedVideo();
        finish();
        // Reports Up navigation as handled, so the default Up behaviour is skipped.
        return true;
    }

}
