/*
 * Shows a horizontal, looping pager with one page per station read from DBManager, and loads the
 * selected station's hydrograph into that page's WebView. onCreate picks the base address from the
 * "type" extra, builds the pager and its indicator, and registers a page listener. Each selection
 * shows a progress dialog and loads the base address plus the station keyword into the WebView
 * found by its "cv" tag. That WebView's client dismisses the dialog when the page finishes. The
 * listener, loadHydrograph and the client share the firstLoad flag, the progressDialog field and
 * hydrograph_url.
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

/**
 * Pages through the stored stations, showing each station's pre-monsoon or historical hydrograph
 * page in the WebView tagged "cv" plus its position. The twin of DataActivity.
 */
public class HydrographyActivity extends AppCompatActivity {
    UltraViewPager ultraViewPager;
    UltraPagerAdapter ultraPagerAdapter;
    List<Station> stationList;
    DBManager dbManager;

    String hydrograph_url;
    Boolean firstLoad = true;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hydrography);

        dbManager = new DBManager(this);
        // The list is read once here, and both the adapter and the page listener index into this
        // same list, so a page index is also a station index.
        stationList = dbManager.GetStations();

        String type = getIntent().getStringExtra("type");
        TextView tvTitle = findViewById(R.id.tvTitle);

        // "history" selects the historical hydrographs, and every other type the pre-monsoon ones.
        if ("history".equals(type)) {
            tvTitle.setText("Historical Hydrograph");
            hydrograph_url = getApplicationContext().getString(R.string.history_hydrograph_url);
        } else {
            tvTitle.setText("Pre-monsoon Hydrograph");
            hydrograph_url = getApplicationContext().getString(R.string.premonsoon_hydrograph_url);
        }
        firstLoad = true;

        ultraViewPager = findViewById(R.id.ultra_viewpager);
        // Each station in the list becomes one page, and an empty list gives zero pages, as
        // MenuTest checks.
        ultraPagerAdapter = new UltraPagerAdapter(false, stationList);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        ultraViewPager.setAdapter(ultraPagerAdapter);

        ultraViewPager.initIndicator();
        // The dot radius is 3 dp converted to pixels: at a density of 1.5 that is 4.5, which the
        // int cast truncates to 4.
        ultraViewPager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.BLUE)
                .setNormalColor(Color.GRAY)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        ultraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        ultraViewPager.getIndicator().build();
        ultraViewPager.setInfiniteLoop(true);

        ultraViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The station is taken from the pager's current item rather than the position
                // argument, and the same index names the WebView tag read in loadHydrograph.
                final Station station = stationList.get(ultraViewPager.getCurrentItem());

                // A new dialog is created on each selection and stored in the field, so
                // onPageFinished dismisses the one from the latest selection.
                progressDialog = new ProgressDialog(HydrographyActivity.this);
                progressDialog.setMessage("Please wait...");
                progressDialog.show();

                // As in DataActivity, the first page's WebView is not attached yet on first load.
                if (firstLoad) {
                    firstLoad = false;
                    // The first load waits 500 ms, and MenuTest idles the main looper for the same
                    // 500 ms before reading the loaded address.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadHydrograph(station);
                        }
                    }, 500);
                } else {
                    loadHydrograph(station);
                }
            }
        });

        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This starts a new MainActivity instead of returning to an earlier one, then
                // finishes so this screen leaves the back stack.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Loads the station's hydrograph page into the selected page's WebView.
     */
    private void loadHydrograph(Station station) {
        // The whole window is searched for the tag "cv" plus the current index, so the second
        // page's WebView is found as "cv1".
        WebView webView = getWindow().getDecorView().getRootView().findViewWithTag("cv" + ultraViewPager.getCurrentItem());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Passing true also drops cached disk files, so each selection fetches the station page
        // again instead of showing an earlier copy.
        webView.clearCache(true);
        webSettings.setDomStorageEnabled(true);
        // A new client is set on every load, and it dismisses the dialog only if it is still
        // showing, so a repeated finish callback does nothing.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        // No separator is added, so the string resource must already end where the keyword
        // belongs.
        webView.loadUrl(hydrograph_url + station.getKeyword());
    }

    /**
     * Back always starts MainActivity and finishes this screen, matching the on-screen back
     * button.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        finish();
    }
}
