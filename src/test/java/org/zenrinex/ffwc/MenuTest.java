/*
 * Drives the main menu's cards and pickers under Robolectric and checks the screen each one
 * starts. pick builds a fresh MainActivity, clicks a card and then an item of the dialog it opens,
 * and returns the next started intent. open also checks the target class and that the menu is
 * finishing, then builds that screen from the intent and idles the main looper for 500 ms so the
 * delayed first page loads run. The assertions read titles, pager counts and the last address each
 * WebView loaded. Station screens need storeStations first, because they page whatever DBManager
 * holds.
 */
package org.zenrinex.ffwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tmall.ultraviewpager.UltraViewPager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * These are the picker dialog's items in order; pick takes a 1-based item, so item 1 maps to
     * index 0.
     */
    private static final int[] ITEMS = {R.id.card_view_other_menu_1, R.id.card_view_other_menu_2,
            R.id.card_view_other_menu_3, R.id.card_view_other_menu_4, R.id.card_view_other_menu_5};
    /**
     * pick sets this, so open and the tests can check whether the menu that started a screen is
     * finishing.
     */
    private MainActivity main;

    /** Clicks a card of a new menu, then the picker's item (1-based), and returns what it started. */
    private Intent pick(int card, int item) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(card).performClick();
        // The picker is the most recent dialog Robolectric recorded, and every card's picker is
        // reached through these same item ids.
        ShadowDialog.getLatestDialog().findViewById(ITEMS[item - 1]).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Picks the item, starts the screen it names and lets its first page settle. */
    private <T extends Activity> T open(int card, int item, Class<T> screen) {
        Intent intent = pick(card, item);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertTrue(main.isFinishing());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // This 500 ms matches the delay the pager screens wait before their first page load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    private static WebView page(Activity activity, int position) {
        // Pages are found by "cv" plus their position, the same tag the activities use when
        // loading into them.
        return activity.getWindow().getDecorView().findViewWithTag("cv" + position);
    }

    private static void storeStations(Activity activity) {
        // The two keywords become the ends of the expected addresses; the other fields stay empty
        // because only the keyword and the row order matter here.
        DBManager db = new DBManager(activity);
        db.insertStationData(new Station("1", "Bahadurabad", "Jamuna", "bahadurabad", "", "", "", "", "", "", "", "", "", "", ""));
        db.insertStationData(new Station("2", "Hardinge Bridge", "Ganges", "hardinge_bridge", "", "", "", "", "", "", "", "", "", "", ""));
    }

    /** What the PDF view reported once its background load ended. */
    private static String pdfError() throws InterruptedException {
        // This polls up to 100 times, 20 ms apart (about 2 s), and idles the main looper between
        // polls so the PDF view's background result can be delivered and logged.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("PDFView").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first PDFView log's throwable is returned; if nothing was logged in time, get(0)
        // throws and the test fails.
        return ShadowLog.getLogsForTag("PDFView").get(0).throwable.toString();
    }

    @Test
    public void bulletinPickerOpensEachBulletinFromTheDownloadFolder() throws Exception {
        String[] names = {"summary_bulletin", "observed_bulletin_english", "observed_bulletin_bangla",
                "forecast_bulletin_english", "forecast_bulletin_bangla"};
        String[] titles = {"SUMMARY BULLETIN", "OBSERVED BULLETIN (ENGLISH)", "OBSERVED BULLETIN (BANGLA)",
                "FORECAST BULLETIN (ENGLISH)", "FORECAST BULLETIN (BANGLA)"};
        // Each bulletin is expected under Download/FFWC on external storage, named after the
        // bulletin with a .pdf suffix.
        File folder = new File(Environment.getExternalStorageDirectory(), "Download/FFWC");
        for (int i = 0; i < names.length; i++) {
            ShadowLog.clear();
            BulletinActivity bulletin = open(R.id.bulletin, i + 1, BulletinActivity.class);
            assertEquals(titles[i], title(bulletin));
            // Not downloaded yet: the viewer names the file it was given.
            assertTrue(pdfError(), pdfError().contains(new File(folder, names[i] + ".pdf").getPath()));
        }
        // Downloaded: the viewer opens the file and only pdfium, native code, fails on the JVM.
        folder.mkdirs();
        // Without a replace option, Files.copy throws if the target exists, so this relies on the
        // folder starting without this file.
        Files.copy(Paths.get("stubs/server/files/res/summary_bulletin.pdf"), new File(folder, "summary_bulletin.pdf").toPath());
        ShadowLog.clear();
        open(R.id.bulletin, 1, BulletinActivity.class);
        assertTrue(pdfError(), pdfError().startsWith("java.lang.UnsatisfiedLinkError"));
        // An unknown type falls back to the folder itself.
        ShadowLog.clear();
        // The activity is built directly with its own intent so that a bulletinType the picker
        // does not offer can be passed.
        Robolectric.buildActivity(BulletinActivity.class, new Intent(main, BulletinActivity.class)
                .putExtra("bulletinType", "unknown")).setup();
        assertTrue(pdfError(), pdfError().contains(folder.getPath() + " (Is a directory)"));
    }

    @Test
    public void rainfallPickerPagesTheForecastImages() {
        RainfallActivity meghna = open(R.id.rainfall, 1, RainfallActivity.class);
        UltraViewPager pager = meghna.findViewById(R.id.ultra_viewpager);
        // Picker item 1 gives three pages, and page 0 loads HTML data whose image source is
        // checked by substring.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("WRF Forecast - Meghna Basin", title(meghna));
        assertTrue(shadowOf(page(meghna, 0)).getLastLoadData().data
                .contains("src=\"http://rainfall-maps.example:4003/res/Today_wrf.jpg\""));
        // Moving to page 1 and idling lets the page listener load the second image into the page
        // tagged cv1.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page(meghna, 1)).getLastLoadData().data.contains("/res/2nd_wrf.jpg\""));

        RainfallActivity gbm = open(R.id.rainfall, 2, RainfallActivity.class);
        // Item 2 gives ten pages, and only page 0's image name is checked.
        assertEquals(10, ((UltraViewPager) gbm.findViewById(R.id.ultra_viewpager)).getAdapter().getCount());
        assertTrue(shadowOf(page(gbm, 0)).getLastLoadData().data.contains("/res/GBM00.jpg\""));
    }

    @Test
    public void webChoicesOpenTheirAddressesAndKeepTheMenu() {
        // Each row holds a card id, a picker item and the exact address that the resulting
        // ACTION_VIEW intent must carry.
        Object[][] choices = {
                {R.id.rainfall, 3, "http://live4.bmd.gov.bd/nwp-products/wrf-model"},
                {R.id.rainfall, 4, "http://hydro.imd.gov.in/hydrometweb/(S(mfw5a055zaqa4u45gn2nw53u))/PRODUCTS/QPF/index.html"},
                {R.id.rainfall, 5, "http://www.cpc.ncep.noaa.gov/products/international/cpci/data/00/fcsts_sasia.shtml"},
                {R.id.data, 3, "http://daq.wscada.net/login"},
                {R.id.data, 4, "http://teleconsystems.com:8000/"},
                {R.id.link, 1, "http://www.lged.gov.bd"},
                {R.id.link, 2, "http://www.bmd.gov.bd"},
                {R.id.link, 3, "https://www.ifad.org"},
                {R.id.link, 4, "http://www.buet.ac.bd/iwfm"}};
        for (Object[] choice : choices) {
            Intent intent = pick((Integer) choice[0], (Integer) choice[1]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(choice[2], intent.getDataString());
            // External links leave the menu running, while the in-app screens checked through open
            // finish it.
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void dataPickerPagesTheStoredStations() {
        // The activity is only constructed, not set up, and serves as the Context for DBManager.
        storeStations(Robolectric.buildActivity(MainActivity.class).get());
        DataActivity rainfall = open(R.id.data, 1, DataActivity.class);
        assertEquals("Rainfall Data", title(rainfall));
        assertEquals(2, ((UltraViewPager) rainfall.findViewById(R.id.ultra_viewpager)).getAdapter().getCount());
        // Page 0 loads the rainfall base address followed by the first stored keyword.
        assertEquals("http://localhost:8089/data/rainfall.php?station=bahadurabad",
                shadowOf(page(rainfall, 0)).getLastLoadedUrl());

        DataActivity waterLevel = open(R.id.data, 2, DataActivity.class);
        assertEquals("Water Level Data", title(waterLevel));
        ((UltraViewPager) waterLevel.findViewById(R.id.ultra_viewpager)).setCurrentItem(1);
        // Selecting page 1 and then idling runs the page listener, which loads the second station
        // without the first-load delay.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost:8089/data/waterlevel.php?station=hardinge_bridge",
                shadowOf(page(waterLevel, 1)).getLastLoadedUrl());
    }

    @Test
    public void dataScreenOpensWithNoStationsStored() {
        // No stations are stored in this test, so the screen must still open with a pager of zero
        // pages.
        DataActivity data = open(R.id.data, 1, DataActivity.class);
        assertEquals(0, ((UltraViewPager) data.findViewById(R.id.ultra_viewpager)).getAdapter().getCount());
    }

    @Test
    public void forecastPickerPagesEachTypesHydrographs() {
        storeStations(Robolectric.buildActivity(MainActivity.class).get());
        HydrographyActivity premonsoon = open(R.id.forecast, 1, HydrographyActivity.class);
        assertEquals(2, ((UltraViewPager) premonsoon.findViewById(R.id.ultra_viewpager)).getAdapter().getCount());
        assertEquals("http://localhost:8089/hydrograph/premonsoon.php?station=bahadurabad",
                shadowOf(page(premonsoon, 0)).getLastLoadedUrl());

        HydrographyActivity history = open(R.id.forecast, 2, HydrographyActivity.class);
        ((UltraViewPager) history.findViewById(R.id.ultra_viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost:8089/hydrograph/history.php?station=hardinge_bridge",
                shadowOf(page(history, 1)).getLastLoadedUrl());
    }

    @Test
    public void stationPagersWithoutAListShowNoPages() {
        // A real pager is reused with each station adapter swapped in, both built without a list,
        // and both must report zero pages.
        UltraViewPager pager = open(R.id.forecast, 1, HydrographyActivity.class).findViewById(R.id.ultra_viewpager);
        for (PagerAdapter adapter : new PagerAdapter[]{new UltraPagerAdapter(false), new UltraPagerAdapterData(false)}) {
            pager.setAdapter(adapter);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, pager.getAdapter().getCount());
        }
    }

    @Test
    public void generalPickerOpensEachTypesPage() {
        // The last type has no title case of its own, so GeneralActivity.title returns it
        // unchanged and it serves as its own title.
        String[] types = {"au", "topography", "mrs", "hydrology", "Projects/Schemes"};
        String[] titles = {"About Us", "Topography", "Major River Systems", "Hydrology", "Projects/Schemes"};
        for (int i = 0; i < types.length; i++) {
            GeneralActivity general = open(R.id.general, i + 1, GeneralActivity.class);
            assertEquals(titles[i], title(general));
            // GeneralActivity appends the type with no separator, so the general_url resource must
            // end with a slash.
            assertEquals("http://localhost:8089/general/" + types[i],
                    shadowOf((WebView) general.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void homeCardShowsTheServersHomePage() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home opens without a picker, so the started intent is read right after the card click.
        main.findViewById(R.id.home).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // The loaded page is the server root, with no type appended.
        assertEquals("http://localhost:8089/", shadowOf((WebView) home.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackCardSaysComingSoon() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.feedback).performClick();
        // The feedback card only shows this toast.
        assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksOnTheMenuAndReturnsToANewMenuElsewhere() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // Back on the menu asks for confirmation first, and cancelling leaves the menu running.
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure?", confirm.getTitleText());
        confirm.getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        assertFalse(main.isFinishing());

        // One intent carries both a type and a bulletinType extra, and a copy of it is pointed at
        // each screen with setClass.
        Intent intent = new Intent().putExtra("type", "au").putExtra("bulletinType", "summary_bulletin.pdf");
        Class<?>[] screens = {BulletinActivity.class, RainfallActivity.class, DataActivity.class,
                HydrographyActivity.class, GeneralActivity.class, HomeActivity.class};
        for (Class<?> screen : screens) {
            // Each screen is checked twice, once through its on-screen button and once through the
            // system back, and both paths must start MainActivity and finish.
            for (boolean button : new boolean[]{true, false}) {
                Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class),
                        new Intent(intent).setClass(main, screen)).setup().get();
                if (button) {
                    activity.findViewById(R.id.btnBack).performClick();
                } else {
                    activity.onBackPressed();
                }
                assertEquals(MainActivity.class.getName(),
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                assertTrue(activity.isFinishing());
            }
        }
    }
}
