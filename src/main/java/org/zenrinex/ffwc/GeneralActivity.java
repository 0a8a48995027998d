package org.zenrinex.ffwc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one general-information page from the server, chosen by the "type" extra: "au",
 * "topography", "mrs", "hydrology" or "Projects/Schemes". The type is appended to general_url.
 */
public class GeneralActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        String type = getIntent().getStringExtra("type");
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(title(type));

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps the links of the page inside this WebView instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url(type));

        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * @return the title bar's text for the type
     */
    String title(String type) {
        if ("au".equals(type)) {
            return "About Us";
        } else if ("topography".equals(type)) {
            return "Topography";
        } else if ("mrs".equals(type)) {
            return "Major River Systems";
        } else if ("hydrology".equals(type)) {
            return "Hydrology";
        }
        return type;
    }

    /**
     * @return the page shown for the type
     */
    String url(String type) {
        return getApplicationContext().getString(R.string.general_url) + type;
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
