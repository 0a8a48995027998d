/*
 * Shows a flood bulletin PDF that was saved earlier under the device's Download folder. onCreate
 * picks the file name and screen title from the "bulletinType" intent extra and loads that file
 * into a PDFView. The back button and the system back press both return to MainActivity. The inner
 * AsyncTask offers a second route: it fetches a PDF over HTTPS off the main thread, then loads the
 * stream into the same PDFView on the UI thread.
 */
package org.zenrinex.ffwc;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.maps.GoogleMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.zenrinex.ffwc.databinding.ActivityBulletinBinding;

public class BulletinActivity extends FragmentActivity {
    /**
     * Shared by onCreate and RetrivePDFfromUrl.onPostExecute, so both sources load into the same
     * viewer.
     */
    PDFView pdfView;
    String base_url;
    private ActivityBulletinBinding binding;
    private DBManager dbManager;
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBulletinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dbManager = new DBManager(this);

        base_url = getApplicationContext().getString(R.string.base_url);

        pdfView = findViewById(R.id.idPDFView);
        TextView tvTitle = findViewById(R.id.tvTitle);
        // The extra can be null when the caller does not set it; then no branch below matches.
        String bulletinType = getIntent().getStringExtra("bulletinType");

        // Fallback path is the storage directory itself, kept when the extra matches none of the
        // five bulletin names.
        File pdfFileLocation = new File(Environment.getExternalStorageDirectory().toString() + "/Download/" + getString(R.string.storage_dir) + "/");

        // The resource string is the receiver of equals, so a null extra gives false instead of
        // throwing. In each branch the file name is that same resource string, and the title is
        // fixed English text.
        if(getString(R.string.summary_bulletin).equals(bulletinType)){
            pdfFileLocation = new File(Environment.getExternalStorageDirectory().toString() + "/Download/" + getString(R.string.storage_dir) + "/" + getString(R.string.summary_bulletin));
            tvTitle.setText("SUMMARY BULLETIN");
        } else if(getString(R.string.observed_bulletin_english).equals(bulletinType)){
            pdfFileLocation = new File(Environment.getExternalStorageDirectory().toString() + "/Download/" + getString(R.string.storage_dir) + "/" + getString(R.string.observed_bulletin_english));
            tvTitle.setText("OBSERVED BULLETIN (ENGLISH)");
        } else if(getString(R.string.observed_bulletin_bangla).equals(bulletinType)){
            pdfFileLocation = new File(Environment.getExternalStorageDirectory().toString() + "/Download/" + getString(R.string.storage_dir) + "/" + getString(R.string.observed_bulletin_bangla));
            tvTitle.setText("OBSERVED BULLETIN (BANGLA)");
        } else if(getString(R.string.forecast_bulletin_english).equals(bulletinType)){
            pdfFileLocation = new File(Environment.getExternalStorageDirectory().toString() + "/Download/" + getString(R.string.storage_dir) + "/" + getString(R.string.forecast_bulletin_english));
            tvTitle.setText("FORECAST BULLETIN (ENGLISH)");
        } else if(getString(R.string.forecast_bulletin_bangla).equals(bulletinType)){
            pdfFileLocation = new File(Environment.getExternalStorageDirectory().toString() + "/Download/" + getString(R.string.storage_dir) + "/" + getString(R.string.forecast_bulletin_bangla));
            tvTitle.setText("FORECAST BULLETIN (BANGLA)");
        }

        pdfView.fromFile(pdfFileLocation).load();

        ImageView btnBack = findViewById(R.id.btnBack);

        // Starts a new MainActivity and finishes this one, so the bulletin screen does not stay on
        // the back stack.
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
     * doInBackground runs on a worker thread because network calls are not allowed on the main
     * thread; onPostExecute then runs on the UI thread.
     */
    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            // we are using inputstream
            // to get the PDF using url connection
            InputStream inputStream = null;
            try {
                // Only the first argument is read, and the cast requires an https URL.
                URL url = new URL(strings[0]);
                HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                // Any response other than 200 leaves inputStream null, the same result as the
                // IOException path.
                if (urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                    // if response code = 200 ok
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
            } catch (IOException e) {
                // The failure is only logged and null is returned; no error reaches the user from
                // here.
                e.printStackTrace();
                return null;
            }
            return inputStream;
        }

        /**
         * Receives the stream from doInBackground, which is null after a failed or non-200
         * request.
         */
        @Override
        protected void onPostExecute(InputStream inputStream) {
            // after the execution of our async
            // task we are loading our pdf in our pdf view.
            pdfView.fromStream(inputStream).load();
        }


    }


    /**
     * Behaves the same as the on-screen back button: it reopens MainActivity and closes this
     * screen.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        finish();
    }
}
