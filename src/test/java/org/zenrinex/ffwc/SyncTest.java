/*
 * Exercises the menu's sync control under Robolectric. It covers replacing stored stations from
 * the server, emptying the bulletin folder and queuing five PDF downloads, and asking for storage
 * permission. It also covers bad replies, no network and an unreachable server. clickSync can
 * start a StubServer, then builds a fresh MainActivity and clicks sync; idleUntil pumps the main
 * looper until a condition holds or ten seconds pass, so queued callbacks get to run. stopServer
 * reads the shared server field and waits for the latest dialog to close before stopping the
 * server.
 */
package org.zenrinex.ffwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    /**
     * These are the five bulletin file names in download order, each fetched from the server's res
     * path and saved under FFWC in Downloads.
     */
    private static final String[] BULLETINS = {"summary_bulletin.pdf", "observed_bulletin_english.pdf",
            "observed_bulletin_bangla.pdf", "forecast_bulletin_english.pdf", "forecast_bulletin_bangla.pdf"};
    private HttpServer server;
    /**
     * This gives the bad-reply test a fresh served directory for each reply.
     */
    @Rule
    public TemporaryFolder folders = new TemporaryFolder();

    @After
    public void stopServer() throws InterruptedException {
        if (server != null) {
            // A station request still in flight would otherwise answer into the next test.
            idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            server.stop(0);
        }
    }

    private MainActivity clickSync(boolean serverUp) throws Exception {
        // Passing false starts no server, so the same helper covers replies from a server the test
        // started itself and a server that is not running.
        if (serverUp) {
            server = StubServer.start(StubServer.PORT, Paths.get("stubs/server/files"));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.sync).performClick();
        return activity;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The wait lasts ten seconds at most and ends as soon as the condition holds; callers then
        // assert, so a timeout shows up as a failed assertion.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static ShadowDownloadManager downloads(Context context) {
        // The Robolectric shadow records each enqueued request so the tests can count and inspect
        // them.
        return shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private static File bulletinFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Download/FFWC");
    }

    @Test
    public void onlineSyncReplacesTheStations() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The synced table must end with exactly three rows, all from the server, so this old row
        // has to be removed.
        activity.dbManager.insertStationData(new Station("9", "Old", "", "old", "", "", "", "", "", "", "", "",
                "", "", ""));
        activity.finish();
        MainActivity synced = clickSync(true);
        // The test waits for the third row rather than a fixed time, because the station list
        // arrives asynchronously.
        idleUntil(() -> synced.dbManager.GetStations().size() == 3);
        List<Station> stations = synced.dbManager.GetStations();
        assertEquals(3, stations.size());
        Station first = stations.get(0);
        // Every field of the first station is joined in constructor order, so a swapped column
        // shows up in this one comparison.
        assertEquals("1|Bahadurabad|Jamuna|bahadurabad|Mymensingh|Jamalpur|Dewanganj|Chikajani|25.1500|89.7000|310|182|20.62|19.50|12.00",
                String.join("|", first.getId(), first.getStname(), first.getRivname(), first.getKeyword(),
                        first.getDivname(), first.getDistname(), first.getUpzname(), first.getUniname(),
                        first.getLat(), first.getLon(), first.getXpix(), first.getYpix(), first.getRhwl(),
                        first.getDl(), first.getSl()));
        assertEquals("bhairab_bazar", stations.get(2).getKeyword());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void grantedStorageEmptiesTheFolderAndQueuesFiveDownloads() throws Exception {
        // With the permission already granted, sync goes straight to the folder and the downloads.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = bulletinFolder();
        folder.mkdirs();
        File stale = new File(folder, "stale.pdf");
        // This leftover file shows that the folder is emptied when sync runs.
        assertTrue(stale.createNewFile());
        MainActivity activity = clickSync(true);
        assertFalse(stale.exists());
        ShadowDownloadManager manager = downloads(activity);
        assertEquals(5, manager.getRequestCount());
        for (int i = 0; i < 5; i++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(i));
            assertEquals("http://localhost:8089/res/" + BULLETINS[i], request.getUri().toString());
            // Double slashes are collapsed before comparing, so only the directory and file name
            // decide the match.
            assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "FFWC/" + BULLETINS[i]).getPath(), request.getDestination().getPath().replace("//", "/"));
        }
    }

    @Test
    public void missingStorageIsRequestedAndItsAnswerDecidesTheDownloads() throws Exception {
        MainActivity activity = clickSync(true);
        // Without the permission, sync asks for it with request code 1, and the answer is then
        // passed in by hand.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A denial queues nothing and shows a toast, and a later grant with the same code queues
        // all five downloads.
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, downloads(activity).getRequestCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed to write"));
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(5, downloads(activity).getRequestCount());
    }

    @Test
    public void aReplyThatIsNoStationListIsReportedWithoutACrash() throws Exception {
        // Two bad replies are tried in turn: an HTML page and an empty body.
        for (String reply : new String[]{"<html>Server error</html>", ""}) {
            Path files = folders.newFolder().toPath();
            // The served directory follows the station service path, so the app's station request
            // receives this file.
            Files.createDirectories(files.resolve("service/getstation"));
            Files.write(files.resolve("service/getstation/station_mobile.php"), reply.getBytes("UTF-8"));
            server = StubServer.start(StubServer.PORT, files);
            // The reset makes the wait below see only this round's toast.
            ShadowToast.reset();
            MainActivity activity = clickSync(false);
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("The server sent no station list", ShadowToast.getTextOfLatestToast());
            // A bad reply leaves the station table empty.
            assertEquals(0, activity.dbManager.GetStations().size());
            // The server is stopped each round so the next one can bind the same port.
            server.stop(0);
        }
    }

    @Test
    public void offlineOnlyWarns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes InternetConnection.checkConnection return false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.dbManager.insertStationData(new Station("9", "Old", "", "old", "", "", "", "", "", "", "", "",
                "", "", ""));
        activity.findViewById(R.id.sync).performClick();
        SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No internet connection", warning.getTitleText());
        // The stored row survives and nothing is downloaded, even though storage access was
        // granted.
        assertEquals(1, activity.dbManager.GetStations().size());
        assertEquals(0, downloads(activity).getRequestCount());
    }

    @Test
    public void unreachableServerShowsVolleysErrorAndDismissesTheSpinner() throws Exception {
        // No server is started, so the station request cannot connect.
        MainActivity activity = clickSync(false);
        SweetAlertDialog spinner = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        // The spinner may close after the toast appears, so it is waited for separately.
        idleUntil(() -> !spinner.isShowing());
        assertFalse(spinner.isShowing());
    }
}
