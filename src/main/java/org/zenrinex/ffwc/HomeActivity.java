package org.zenrinex.ffwc;

/**
 * Shows the server's home page, base_url without "service/", on GeneralActivity's screen.
 */
public class HomeActivity extends GeneralActivity {

    @Override
    String title(String type) {
        return "Home";
    }

    @Override
    String url(String type) {
        return getApplicationContext().getString(R.string.base_url).replace("service/", "");
    }
}
