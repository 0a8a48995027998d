/*
 * Shows a looping, horizontally swiped carousel of WRF rainfall forecast images for one of two
 * basins, picked by the "type" intent extra. onCreate fills resnames with image file names and
 * subTitles with page captions, then hands subTitles to UltraPagerAdapterRainfall. That adapter
 * builds one page per caption and tags each page's WebView "cv" plus its index. When a page is
 * selected, the listener finds that WebView by tag and loads HTML showing the image at base_url
 * plus the page's file name, with a progress dialog up until the page finishes. The back arrow and
 * the system back key both return to MainActivity.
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

import java.util.ArrayList;
import java.util.List;

public class RainfallActivity extends AppCompatActivity {
    UltraViewPager ultraViewPager;
    UltraPagerAdapterRainfall ultraPagerAdapter;
    DBManager dbManager;
    /**
     * Image file names indexed by page position; onPageSelected reads resnames.get(currentItem),
     * so this list needs at least as many entries as the adapter has pages.
     */
    List<String> resnames = new ArrayList<>();
    View _view;
    /**
     * True until the first page selection, which takes the delayed load path below; every later
     * selection loads at once.
     */
    Boolean firstLoad = true;
    /**
     * File name of the selected page, read again when the delayed runnable runs, so it holds
     * whatever selection is latest at that moment.
     */
    String resname = "";
    String base_url;
    /**
     * Replaced on every selection; onPageFinished reads this field rather than a captured local,
     * so it dismisses whichever dialog was created last.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rainfall);
        // Must be present, because contains is called on it directly; any value containing
        // "meghna" picks the three-page Meghna set and every other value falls through to the GBM
        // set.
        String _type = getIntent().getStringExtra("type");
        dbManager = new DBManager(this);
        base_url = "http://rainfall-maps.example:4003/res/";
        TextView tvTitle = findViewById(R.id.tvTitle);
        List<String> subTitles = new ArrayList<>();
        if(_type.contains("meghna")){
            // for meghna
            resnames.add("Today_wrf.jpg");
            resnames.add("2nd_wrf.jpg");
            resnames.add("3rd_wrf.jpg");

            subTitles.add("Forecast for Today");
            subTitles.add("Forecast for 2nd day");
            subTitles.add("Forecast for 3rd day");

            tvTitle.setText("WRF Forecast - Meghna Basin");
        }else{
            // for gbm
            resnames.add("GBM00.jpg");
            resnames.add("GBM01.jpg");
            resnames.add("GBM02.jpg");
            resnames.add("GBM03.jpg");
            resnames.add("GBM04.jpg");
            resnames.add("GBM05.jpg");
            resnames.add("GBM06.jpg");
            resnames.add("GBM07.jpg");
            resnames.add("GBM08.jpg");
            resnames.add("GBM09.jpg");
            resnames.add("GBM10.jpg");

            // These ten captions give the GBM pager ten pages, since the adapter's count is the
            // size of this list.
            subTitles.add("Forecast for Today");
            subTitles.add("Forecast for 2nd day");
            subTitles.add("Forecast for 3rd day");
            subTitles.add("Forecast for 4th day");
            subTitles.add("Forecast for 5th day");
            subTitles.add("Forecast for 6th day");
            subTitles.add("Forecast for 7th day");
            subTitles.add("Forecast for 8th day");
            subTitles.add("Forecast for 9th day");
            subTitles.add("Forecast for 10th day");

            tvTitle.setText("WRF Forecast - GBM Basin");
        }


        ultraViewPager = findViewById(R.id.ultra_viewpager);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // Passing subTitles makes the page count 3 or 10 and puts each caption in its page's title
        // text view.
        ultraPagerAdapter = new UltraPagerAdapterRainfall(false, subTitles);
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
        //construct built-in indicator, and add it to  UltraViewPager
        ultraViewPager.getIndicator().build();
        //set an infinite loop
        ultraViewPager.setInfiniteLoop(true);
        ultraViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The index comes from getCurrentItem rather than the callback argument, and the
                // same index picks both the file name and the WebView tag, keeping the two on one
                // page.
                int i = ultraViewPager.getCurrentItem();
                resname = resnames.get(i);
                progressDialog = new ProgressDialog(RainfallActivity.this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();

                if (firstLoad) {
                    // the first page may not be laid out yet, so wait before looking up its WebView
                    firstLoad = false;
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Searching from the window's root view reaches the pager's children,
                            // where the adapter set tag "cv" plus position on each WebView, e.g.
                            // "cv0" for the first page.
                            View v = getWindow().getDecorView().getRootView();
                            WebView wv = v.findViewWithTag("cv" + ultraViewPager.getCurrentItem());
                            WebSettings settings = wv.getSettings();
                            settings.setJavaScriptEnabled(true);
                            // clearCache(true) also removes disk files, so the image is fetched
                            // again rather than shown from an earlier load.
                            wv.clearCache(true);
                            wv.getSettings().setDomStorageEnabled(true);
                            wv.getSettings().setSupportZoom(true);
                            wv.getSettings().setBuiltInZoomControls(true);
                            wv.getSettings().setDisplayZoomControls(false);

                            // Dismisses the progress dialog when the HTML page finishes, only if
                            // it is still showing.
                            wv.setWebViewClient(new WebViewClient() {
                                public void onPageFinished(WebView view, String url) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                            // Loads inline HTML whose img src is base_url plus resname, scaled to
                            // full width; this first load pads the top by 25%, later loads by 10%.
                            wv.loadData("<html><body><img style=\"padding-top:25%\" src=\"" + base_url + resname + "\" width=\"100%\" height=\"auto\"\"/></body></html>",
                                    "text/html", null);
                        }
                    }, 500);
                } else {
                    // Later selections repeat the same WebView setup and load without a delay.
                    View v = getWindow().getDecorView().getRootView();
                    WebView wv = v.findViewWithTag("cv" + ultraViewPager.getCurrentItem());
                    WebSettings settings = wv.getSettings();
                    settings.setJavaScriptEnabled(true);
                    wv.clearCache(true);
                    wv.getSettings().setDomStorageEnabled(true);
                    wv.getSettings().setSupportZoom(true);
                    wv.getSettings().setBuiltInZoomControls(true);
                    wv.getSettings().setDisplayZoomControls(false);

                    wv.setWebViewClient(new WebViewClient() {
                        public void onPageFinished(WebView view, String url) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                    wv.loadData("<html><body><img style=\"padding-top:10%\" src=\"" + base_url + resname + "\"" +
                                    " width=\"100%\" height=\"auto\"\"/></body></html>",
                            "text/html", null);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ImageView btnBack = findViewById(R.id.btnBack);
        // Starts MainActivity and finishes this activity so it does not stay on the back stack.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Replaces the default back behaviour with the back arrow's: open MainActivity and finish.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }
}
