/*
 * Shows rainfall or water level data for every stored station in a horizontally paged, infinitely
 * looping carousel. The station list is read once from DBManager and shared with the pager
 * adapter, so a pager index is also an index into stationList. On each page selection, the WebView
 * tagged "cv" plus that index is found and given JavaScript and DOM storage. It then loads the
 * chosen data URL followed by the station keyword. When the page finishes, an element with id
 * "showdata" is removed from it and the progress dialog is dismissed. The very first selection is
 * delayed by 500 ms before the WebView is looked up.
 */
package org.zenrinex.ffwc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class DataActivity extends AppCompatActivity {
    UltraViewPager ultraViewPager;
    UltraPagerAdapterData ultraPagerAdapter;
    /**
     * The same list instance goes to the adapter, and its order is the row order returned by
     * SELECT * on Stations.
     */
    List<Station> stationList;
    DBManager dbManager;
    String base_url;

    String data_url;
    /**
     * True until the first onPageSelected call; only that call delays the WebView lookup.
     */
    Boolean firstLoad = true;
    Boolean showWaterLevelData = false;
    /**
     * Replaced on every page selection; each onPageFinished dismisses whichever dialog this field
     * holds at that moment.
     */
    ProgressDialog progressDialog;
    View _view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hydrography);

        dbManager = new DBManager(this);
        // Returns an empty list when the Stations table has no rows.
        stationList = dbManager.GetStations();

        base_url = getApplicationContext().getString(R.string.base_url);
        data_url = getApplicationContext().getString(R.string.rainfall_data_url);
        // contains is called on this value, so the "type" extra must be present. Any value
        // containing "wl" picks the water level URL; anything else keeps the rainfall URL set just
        // above.
        String dataType = getIntent().getStringExtra("type");

        TextView tvTitle = findViewById(R.id.tvTitle);


        if (dataType.contains("wl")) {
            showWaterLevelData = true;
            tvTitle.setText("Water Level Data");
            data_url = getApplicationContext().getString(R.string.water_level_data_url);
        } else {
            tvTitle.setText("Rainfall Data");
        }
        firstLoad = true;
        _view = this.getCurrentFocus();

        ultraViewPager = findViewById(R.id.ultra_viewpager);
        //initialize UltraPagerAdapter, and add child view to UltraViewPager
        ultraPagerAdapter = new UltraPagerAdapterData(false, stationList);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        ultraViewPager.setAdapter(ultraPagerAdapter);

        //initialize built in indicator
        ultraViewPager.initIndicator();
        //set style of indicators
        ultraViewPager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.BLUE)
                .setNormalColor(Color.GRAY)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));

        //set the alignment
        ultraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        //construct built in indicator, and add it to  UltraViewPager
        ultraViewPager.getIndicator().build();

        //set an infinite loop
        ultraViewPager.setInfiniteLoop(true);

        ultraViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The same index is used for the station and for the WebView tag, so both come
                // from the page now shown.
                int currentPosition = ultraViewPager.getCurrentItem();
                final Station station = stationList.get(currentPosition);

                progressDialog = new ProgressDialog(DataActivity.this);
                progressDialog.setMessage("Please wait...");
                // Shown before the WebView lookup and dismissed only in onPageFinished.
                progressDialog.show();

                if(firstLoad){
                    firstLoad = false;
                    // the page's WebView is not attached yet on first load
                    new Handler().postDelayed(new Runnable() {
                        // The Handler was created on the main thread, so this runs there after 500
                        // ms, giving the page time to attach its WebView.
                        @Override public void run() {
                            // Searches the whole window for a view tagged "cv" plus the index, for
                            // example "cv2" for page 2. If no such view exists, the next line
                            // fails on a null reference.
                            WebView webView = getWindow().getDecorView().getRootView().findViewWithTag("cv" + ultraViewPager.getCurrentItem());
                            WebSettings webSettings = webView.getSettings();
                            webSettings.setJavaScriptEnabled(true);
                            // Passing true also clears the disk cache, so every selection fetches
                            // the page again.
                            webView.clearCache(true);
                            webSettings.setDomStorageEnabled(true);
                            // A new client is set on each selection so that onPageFinished refers
                            // to the current progressDialog.
                            webView.setWebViewClient(new WebViewClient(){
                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    // Runs a script in the loaded page that deletes the "showdata"
                                    // element. If the page has no such element, the script fails
                                    // inside the page only.
                                    view.loadUrl(
                                            "javascript:" +
                                                    "var el = document.getElementById(\"showdata\"); " +
                                                    "el.parentNode.removeChild(el);"
                                    );
                                    // The guard makes later onPageFinished calls for an already
                                    // dismissed dialog do nothing.
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                            // The keyword is appended directly with no separator, so the resource
                            // URL must end exactly where the keyword belongs.
                            webView.loadUrl(data_url + station.getKeyword());
                        }
                    }, 500);
                } else {
                    // Same steps as the delayed path, but run at once because pages after the
                    // first are already attached.
                    WebView webView = getWindow().getDecorView().getRootView().findViewWithTag("cv" + ultraViewPager.getCurrentItem());
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webView.clearCache(true);
                    webSettings.setDomStorageEnabled(true);
                    webView.setWebViewClient(new WebViewClient(){
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            view.loadUrl(
                                    "javascript:" +
                                            "var el = document.getElementById(\"showdata\"); " +
                                            "el.parentNode.removeChild(el);"
                            );
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                    webView.loadUrl(data_url + station.getKeyword());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        ImageView btnBack = findViewById(R.id.btnBack);
        // Reopens MainActivity and finishes this activity, matching onBackPressed below.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        finish();
    }
}
