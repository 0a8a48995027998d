/*
 * Starts the package's launcher activity under Robolectric while StubServer serves
 * stubs/server/files, then prints the text of each visible, non-empty TextView in the window. The
 * launcher class is read from the launch intent, not named in the code.
 */
package org.zenrinex.ffwc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * Starts the app as Android would, under Robolectric, beside the stand-in server, and prints what
 * its menu shows. Not part of the test run: `mvn -B -q test -Dtest=StartExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        HttpServer server = StubServer.start(StubServer.PORT, Paths.get("stubs/server/files"));
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launch intent comes from the package manager, so this follows whichever activity
            // the manifest declares as the launcher.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("Launched " + launcher.getSimpleName() + "; the menu shows:");
            print(activity.getWindow().getDecorView());
        } finally {
            // stop(0) closes the server at once, and it sits in finally so a failed launch still
            // frees the port.
            server.stop(0);
        }
    }

    private static void print(View view) {
        // Returning here also skips the children, so nothing under a hidden view is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
