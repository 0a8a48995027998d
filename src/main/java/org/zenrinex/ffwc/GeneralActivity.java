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
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        if ("au".equals(type)) {
            tvTitle.setText("About Us");
        } else if ("topography".equals(type)) {
            tvTitle.setText("Topography");
        } else if ("mrs".equals(type)) {
            tvTitle.setText("Major River Systems");
        } else if ("hydrology".equals(type)) {
            tvTitle.setText("Hydrology");
        } else {
            tvTitle.setText(type);
        }

        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getApplicationContext().getString(R.string.general_url) + type);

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
