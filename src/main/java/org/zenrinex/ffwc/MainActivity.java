/*
 * Main menu screen that links to the app's other screens and refreshes its offline data. Tapping
 * the sync icon while online does two things. It refills the local station table from a web
 * service through Volley, Gson and DBManager. It also clears a folder under Downloads and queues
 * five bulletin PDFs with the system DownloadManager, once the storage write permission is held;
 * if the permission is granted later, onRequestPermissionsResult resumes that same download step.
 * Each menu card either starts another activity and finishes this one, or opens a dialog of
 * sub-options whose cards pass a type extra to an activity or open a web page. The shared
 * alertDialog field holds whichever option dialog is showing, and the request queue is made on the
 * first sync and stopped in onDestroy.
 */
package org.zenrinex.ffwc;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.zenrinex.ffwc.databinding.ActivityMainBinding;

/**
 * Extends the framework Activity rather than an AppCompat one, so the option dialogs use
 * android.app.AlertDialog and permission results come back through the framework
 * onRequestPermissionsResult.
 */
public class MainActivity extends Activity {
    /**
     * Holds the option dialog created by the most recent menu tap. The sub-option listeners read
     * this field at click time rather than keeping a local copy. Only one option dialog is on
     * screen at a time, so the field always points at the dialog whose card was tapped.
     */
    private Dialog alertDialog;
    /**
     * Service root read from a string resource in onCreate. The station endpoint is appended to it
     * as is. The PDF URLs are built by stripping "service/" and appending "res/" plus a file name,
     * so the value is expected to end in "service/" with a trailing slash.
     */
    String base_url;
    /**
     * Created in onCreate before any listener exists, so a sync tap always finds it ready.
     */
    DBManager dbManager;
    private ActivityMainBinding binding;
    /**
     * Stays null until the first sync tap needs it; onDestroy checks for null because the user may
     * never have synced.
     */
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database helper and base_url are set here, before any click listener is registered,
        // because the sync listener reads both.
        dbManager = new DBManager(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        base_url = getApplicationContext().getString(R.string.base_url);
        // The sync icon is looked up by id instead of through binding; both work because the
        // binding root is the content view set just above.
        ImageView sync = findViewById(R.id.sync);
        sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connectivity check gates both the station refresh and the PDF download. When
                // offline, neither runs and only the warning dialog appears.
                if (InternetConnection.checkConnection(MainActivity.this)){
                    // The station fetch is asynchronous, so it runs alongside the permission
                    // prompt or the downloads below and does not wait for them.
                    InsertStationData();
                    // On Android 6 and later the storage write permission is granted at runtime.
                    // Without it the download step is deferred until the user answers the prompt.
                    int permissionCheck = ContextCompat.checkSelfPermission(MainActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean isPermissionGranted = permissionCheck == PackageManager.PERMISSION_GRANTED;
                    if (!isPermissionGranted) {
                        // Request code 1 must match the check in onRequestPermissionsResult, which
                        // is where createDirectoryAndSaveFile runs after a grant.
                        ActivityCompat.requestPermissions(MainActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                    else{
                        createDirectoryAndSaveFile();
                    }
                }
                else{
                    new SweetAlertDialog(MainActivity.this,SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("No internet connection")
                            .setContentText("Please connect to internet first.")
                            .show();
                }
            }
        });
        // Menu cards from the main layout. Six of them open option dialogs or a screen; feedback
        // only shows a toast.
        CardView home = findViewById(R.id.home);
        CardView bulletin = findViewById(R.id.bulletin);
        CardView feedback = findViewById(R.id.feedback);
        CardView rainfall = findViewById(R.id.rainfall);
        CardView data = findViewById(R.id.data);
        CardView forecast = findViewById(R.id.forecast);
        CardView general = findViewById(R.id.general);
        CardView link = findViewById(R.id.link);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeIntent = new Intent(MainActivity.this,HomeActivity.class);
                startActivity(homeIntent);
                // finish() drops this menu from the task after HomeActivity starts, so it is not
                // left beneath the new screen.
                finish();
            }
        });
        bulletin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lookup searches only the tapped card's own subtree. The result serves solely
                // as the parent for layout parameters, because inflate is called with attachToRoot
                // false. The dialog becomes the view's real parent through setView.
                ViewGroup viewGroup = v.findViewById(android.R.id.content);
                View optionView = LayoutInflater.from(MainActivity.this).inflate(R.layout.bulletin_option, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setView(optionView);
                alertDialog = builder.create();
                // show() must come before the findViewById calls below. An AlertDialog installs
                // its content view only when it is first shown, so looking up the cards earlier
                // returns null and setOnClickListener would throw.
                alertDialog.show();
                // All option layouts reuse the same card ids. Each layout must contain every card
                // looked up here (five for bulletins), or the matching setOnClickListener call
                // throws on null.
                CardView card_view_other_menu_1 = alertDialog.findViewById(R.id.card_view_other_menu_1);
                CardView card_view_other_menu_2 = alertDialog.findViewById(R.id.card_view_other_menu_2);
                CardView card_view_other_menu_3 = alertDialog.findViewById(R.id.card_view_other_menu_3);
                CardView card_view_other_menu_4 = alertDialog.findViewById(R.id.card_view_other_menu_4);
                CardView card_view_other_menu_5 = alertDialog.findViewById(R.id.card_view_other_menu_5);
                card_view_other_menu_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent bulletinIntent = new Intent(MainActivity.this,BulletinActivity.class);
                        // The same string resource also names the PDF that
                        // createDirectoryAndSaveFile downloads and its title. BulletinActivity
                        // therefore receives a name identical to a file in the storage folder.
                        bulletinIntent.putExtra("bulletinType",getString(R.string.summary_bulletin));
                        startActivity(bulletinIntent);
                        finish();
                    }
                });
                card_view_other_menu_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent bulletinIntent = new Intent(MainActivity.this,BulletinActivity.class);
                        bulletinIntent.putExtra("bulletinType",getString(R.string.observed_bulletin_english));
                        startActivity(bulletinIntent);
                        finish();
                    }
                });
                card_view_other_menu_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent bulletinIntent = new Intent(MainActivity.this,BulletinActivity.class);
                        bulletinIntent.putExtra("bulletinType",getString(R.string.observed_bulletin_bangla));
                        startActivity(bulletinIntent);
                        finish();
                    }
                });
                card_view_other_menu_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent bulletinIntent = new Intent(MainActivity.this,BulletinActivity.class);
                        bulletinIntent.putExtra("bulletinType",getString(R.string.forecast_bulletin_english));
                        startActivity(bulletinIntent);
                        finish();
                    }
                });
                card_view_other_menu_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent bulletinIntent = new Intent(MainActivity.this,BulletinActivity.class);
                        bulletinIntent.putExtra("bulletinType",getString(R.string.forecast_bulletin_bangla));
                        startActivity(bulletinIntent);
                        finish();
                    }
                });
            }
        });
        // Rainfall options split two ways. Cards 1 and 2 open RainfallActivity with the type keys
        // "meghna" and "bgm" and finish this screen. Cards 3 to 5 open external forecast pages.
        rainfall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup viewGroup = v.findViewById(android.R.id.content);
                View optionView = LayoutInflater.from(MainActivity.this).inflate(R.layout.rainfall_option, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setView(optionView);
                alertDialog = builder.create();
                alertDialog.show();
                CardView card_view_other_menu_1 = alertDialog.findViewById(R.id.card_view_other_menu_1);
                CardView card_view_other_menu_2 = alertDialog.findViewById(R.id.card_view_other_menu_2);
                CardView card_view_other_menu_3 = alertDialog.findViewById(R.id.card_view_other_menu_3);
                CardView card_view_other_menu_4 = alertDialog.findViewById(R.id.card_view_other_menu_4);
                CardView card_view_other_menu_5 = alertDialog.findViewById(R.id.card_view_other_menu_5);
                card_view_other_menu_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent rainfallIntent = new Intent(MainActivity.this,RainfallActivity.class);
                        rainfallIntent.putExtra("type","meghna");
                        startActivity(rainfallIntent);
                        finish();
                    }
                });
                card_view_other_menu_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent rainfallIntent = new Intent(MainActivity.this,RainfallActivity.class);
                        rainfallIntent.putExtra("type","bgm");
                        startActivity(rainfallIntent);
                        finish();
                    }
                });
                card_view_other_menu_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        // ACTION_VIEW with an http URI is handled by whatever app opens web links.
                        // This activity is not finished, so leaving that app returns to the menu.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://live4.bmd.gov.bd/nwp-products/wrf-model"));
                        startActivity(i);
                    }
                });
                card_view_other_menu_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://hydro.imd.gov.in/hydrometweb/(S(mfw5a055zaqa4u45gn2nw53u))/PRODUCTS/QPF/index.html"));
                        startActivity(i);
                    }
                });
                card_view_other_menu_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cpc.ncep.noaa.gov/products/international/cpci/data/00/fcsts_sasia.shtml"));
                        startActivity(i);
                    }
                });
            }
        });
        // The data dialog has four cards, not five, so only four ids are looked up. Cards 1 and 2
        // open DataActivity with the types "rainfall" and "wl"; cards 3 and 4 open web pages.
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup viewGroup = v.findViewById(android.R.id.content);
                View optionView = LayoutInflater.from(MainActivity.this).inflate(R.layout.data_option, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setView(optionView);
                alertDialog = builder.create();
                alertDialog.show();
                CardView card_view_other_menu_1 = alertDialog.findViewById(R.id.card_view_other_menu_1);
                CardView card_view_other_menu_2 = alertDialog.findViewById(R.id.card_view_other_menu_2);
                CardView card_view_other_menu_3 = alertDialog.findViewById(R.id.card_view_other_menu_3);
                CardView card_view_other_menu_4 = alertDialog.findViewById(R.id.card_view_other_menu_4);
                card_view_other_menu_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent dataIntent = new Intent(MainActivity.this,DataActivity.class);
                        dataIntent.putExtra("type","rainfall");
                        startActivity(dataIntent);
                        finish();
                    }
                });
                card_view_other_menu_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent dataIntent = new Intent(MainActivity.this,DataActivity.class);
                        dataIntent.putExtra("type","wl");
                        startActivity(dataIntent);
                        finish();
                    }
                });
                card_view_other_menu_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://daq.wscada.net/login"));
                        startActivity(i);
                    }
                });
                card_view_other_menu_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://teleconsystems.com:8000/"));
                        startActivity(i);
                    }
                });
            }
        });
        // Despite the forecast card's name, its dialog inflates hydrograph_option and offers two
        // cards, both leading to HydrographyActivity with the type "premonsoon" or "history".
        forecast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup viewGroup = v.findViewById(android.R.id.content);
                View optionView = LayoutInflater.from(MainActivity.this).inflate(R.layout.hydrograph_option, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setView(optionView);
                alertDialog = builder.create();
                alertDialog.show();
                CardView card_view_other_menu_1 = alertDialog.findViewById(R.id.card_view_other_menu_1);
                CardView card_view_other_menu_2 = alertDialog.findViewById(R.id.card_view_other_menu_2);
                card_view_other_menu_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent hydrographyIntent = new Intent(MainActivity.this,HydrographyActivity.class);
                        hydrographyIntent.putExtra("type","premonsoon");
                        startActivity(hydrographyIntent);
                        finish();
                    }
                });
                card_view_other_menu_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent hydrographyIntent = new Intent(MainActivity.this,HydrographyActivity.class);
                        hydrographyIntent.putExtra("type","history");
                        startActivity(hydrographyIntent);
                        finish();
                    }
                });
            }
        });
        // Each general option passes a fixed key under "type" to GeneralActivity. The keys are
        // sent verbatim, including the slash in "Projects/Schemes", so the receiver must match
        // these exact strings.
        general.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup viewGroup = v.findViewById(android.R.id.content);
                View optionView = LayoutInflater.from(MainActivity.this).inflate(R.layout.general_option, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setView(optionView);
                alertDialog = builder.create();
                alertDialog.show();
                CardView card_view_other_menu_1 = alertDialog.findViewById(R.id.card_view_other_menu_1);
                CardView card_view_other_menu_2 = alertDialog.findViewById(R.id.card_view_other_menu_2);
                CardView card_view_other_menu_3 = alertDialog.findViewById(R.id.card_view_other_menu_3);
                CardView card_view_other_menu_4 = alertDialog.findViewById(R.id.card_view_other_menu_4);
                CardView card_view_other_menu_5 = alertDialog.findViewById(R.id.card_view_other_menu_5);
                card_view_other_menu_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent generalIntent = new Intent(MainActivity.this,GeneralActivity.class);
                        generalIntent.putExtra("type","au");
                        startActivity(generalIntent);
                        finish();
                    }
                });
                card_view_other_menu_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent generalIntent = new Intent(MainActivity.this,GeneralActivity.class);
                        generalIntent.putExtra("type","topography");
                        startActivity(generalIntent);
                        finish();
                    }
                });
                card_view_other_menu_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent generalIntent = new Intent(MainActivity.this,GeneralActivity.class);
                        generalIntent.putExtra("type","mrs");
                        startActivity(generalIntent);
                        finish();
                    }
                });
                card_view_other_menu_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent generalIntent = new Intent(MainActivity.this,GeneralActivity.class);
                        generalIntent.putExtra("type","hydrology");
                        startActivity(generalIntent);
                        finish();
                    }
                });
                card_view_other_menu_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent generalIntent = new Intent(MainActivity.this,GeneralActivity.class);
                        generalIntent.putExtra("type","Projects/Schemes");
                        startActivity(generalIntent);
                        finish();
                    }
                });
            }
        });
        // All four link options open external web pages and never finish this screen.
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup viewGroup = v.findViewById(android.R.id.content);
                View optionView = LayoutInflater.from(MainActivity.this).inflate(R.layout.link_option, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setView(optionView);
                alertDialog = builder.create();
                alertDialog.show();
                CardView card_view_other_menu_1 = alertDialog.findViewById(R.id.card_view_other_menu_1);
                CardView card_view_other_menu_2 = alertDialog.findViewById(R.id.card_view_other_menu_2);
                CardView card_view_other_menu_3 = alertDialog.findViewById(R.id.card_view_other_menu_3);
                CardView card_view_other_menu_4 = alertDialog.findViewById(R.id.card_view_other_menu_4);
                card_view_other_menu_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lged.gov.bd"));
                        startActivity(i);
                    }
                });
                card_view_other_menu_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bmd.gov.bd"));
                        startActivity(i);
                    }
                });
                card_view_other_menu_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ifad.org"));
                        startActivity(i);
                    }
                });
                card_view_other_menu_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.buet.ac.bd/iwfm"));
                        startActivity(i);
                    }
                });
            }
        });
        // Feedback has no screen yet; the tap only shows a long toast.
        feedback.setOnClickListener(v -> Toast.makeText(MainActivity.this, "Coming soon...", Toast.LENGTH_LONG).show());
    }

    /**
     * Runs after the user answers the storage prompt raised by the sync tap. Only request code 1
     * is handled. The station refresh already started on the tap, so only the PDF download waits
     * on this answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // The result arrays are empty when the request is interrupted before the user answers.
            // The length check keeps that case out of the grant branch, so it shows the toast
            // instead.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                createDirectoryAndSaveFile();
            }
            else{
                Toast.makeText(this,"The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Clears the station table through dbManager.delete, then reads it back. The network fetch
     * happens only when that read returns no rows. The reply is parsed into Station objects and
     * each one is inserted through dbManager. A progress dialog covers the request, and both the
     * success and the error path dismiss it.
     */
    private void InsertStationData() {
        dbManager.delete();
        List<Station> stations = dbManager.GetStations();
        if (stations.size()==0){
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            pDialog.setTitleText("Loading ...");
            // The progress dialog is cancelable, so the user can close it while the request keeps
            // running; the callbacks still dismiss it later.
            pDialog.setCancelable(true);
            pDialog.show();
            // One queue serves every tap; its threads are stopped in onDestroy.
            if (queue == null) {
                queue = Volley.newRequestQueue(this);
            }
            // The path is appended directly, so base_url must end with a slash for this URL to be
            // well formed.
            String url = base_url+"getstation/station_mobile.php";
            Log.e("OSK", "http request url: " + url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("OSK",response);
                            // The dialog is closed before parsing, so it also goes away when the
                            // body turns out not to be a station list.
                            pDialog.dismiss();
                            // The anonymous TypeToken subclass keeps the generic type at runtime.
                            // Without it Gson cannot know the element class and would not build
                            // Station objects.
                            Type listType = new TypeToken<ArrayList<Station>>() {}.getType();
                            List<Station> yourStations = null;
                            try {
                                // A malformed body or a JSON object in place of an array throws
                                // JsonSyntaxException, a subclass of JsonParseException. It is
                                // caught here and yourStations stays null.
                                yourStations = new Gson().fromJson(response, listType);
                            } catch (JsonParseException e) {
                                Log.e("OSK", "station list error: " + e.getMessage());
                            }
                            // An error page, an object or an empty body is no station list.
                            if (yourStations == null) {
                                Toast.makeText(getApplicationContext(), "The server sent no station list", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Rows are inserted one by one on the main thread, where Volley
                            // delivers responses. A row that throws is logged and skipped, and the
                            // loop goes on. For example, with ten stations of which one fails, the
                            // other nine are still stored.
                            for (int i=0;i<yourStations.size();i++){
                                try {
                                    dbManager.insertStationData(yourStations.get(i));
                                } catch (Exception e) {
                                    Log.e("OSK", "Content value error: " + e.getMessage());
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures, timeouts and error status codes all arrive here. The toast
                    // shows the Volley message, and the progress dialog is closed so it does not
                    // stay up.
                    Log.e("OSK", "volley error: " + error.getMessage());
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                    pDialog.dismiss();
                }
            });
            // Volley runs the request on its own worker threads and posts both callbacks back to
            // the main thread.
            queue.add(stringRequest);
        }
    }

    /**
     * Prepares the folder Downloads/<storage_dir> on external storage and queues five PDF
     * downloads into it. If the folder is missing it is created. Otherwise every entry directly
     * inside is deleted first, so the folder ends up holding only the new copies. Each PDF's
     * string resource serves as its remote file name, local file name and notification title.
     */
    private void createDirectoryAndSaveFile() {
        File direct = new File(Environment.getExternalStorageDirectory().toString() + "/Download/"+getString(R.string.storage_dir));
        if (!direct.exists()) {
            direct.mkdirs();
        }
        else{
            String[] myFiles;

            // list() returns bare names, so each one is joined back onto the folder before
            // deleting. File.delete removes plain files and empty folders but not a folder that
            // still has contents.
            myFiles = direct.list();
            for (int i = 0; i < myFiles.length; i++) {
                File myFile = new File(direct, myFiles[i]);
                myFile.delete();
            }
        }
        DownloadManager mdDownloadManager = null;
            // URL example: a base_url of "<root>/service/" and the name "x.pdf" give
            // "<root>/res/x.pdf". replace removes every "service/" in base_url, not only the last
            // one.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(base_url.replace("service/","")+"res/"+getString(R.string.summary_bulletin)));
        request.setTitle(getString(R.string.summary_bulletin));
        // The MIME type is set here, so the file is recorded as a PDF whatever content type the
        // server sends.
        request.setMimeType("application/pdf");
        // Lets the media scanner index the finished file so other apps can find it in the shared
        // Downloads area.
        request.allowScanningByMediaScanner();
        // Downloads may run on metered networks such as mobile data, not only on Wi-Fi.
        request.setAllowedOverMetered(true);
        // The system notification stays visible after the download completes, so the user can open
        // the PDF from it.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The subpath is resolved inside the public Downloads directory. It lands in the same
        // Downloads/<storage_dir> folder that was cleared above.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"/"+getString(R.string.storage_dir)+"/"+getString(R.string.summary_bulletin));
        mdDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns an id that is ignored here, so nothing in this class tracks whether a
        // download finishes or fails; the system service does the work in the background.
        mdDownloadManager.enqueue(request);
            // The observed English bulletin uses the same settings as the summary bulletin; only
            // the resource name differs.
            DownloadManager.Request request1 = new DownloadManager.Request(Uri.parse(base_url.replace("service/","")+"res/"+getString(R.string.observed_bulletin_english)));
        request1.setTitle(getString(R.string.observed_bulletin_english));
        request1.setMimeType("application/pdf");
        request1.allowScanningByMediaScanner();
        request1.setAllowedOverMetered(true);
        request1.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request1.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"/"+getString(R.string.storage_dir)+"/"+getString(R.string.observed_bulletin_english));
        mdDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        mdDownloadManager.enqueue(request1);
            // The observed Bangla bulletin uses the same settings; its resource name is the one
            // BulletinActivity receives from the third bulletin card.
            DownloadManager.Request request2 = new DownloadManager.Request(Uri.parse(base_url.replace("service/","")+"res/"+getString(R.string.observed_bulletin_bangla)));
        request2.setTitle(getString(R.string.observed_bulletin_bangla));
        request2.setMimeType("application/pdf");
        request2.allowScanningByMediaScanner();
        request2.setAllowedOverMetered(true);
        request2.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request2.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"/"+getString(R.string.storage_dir)+"/"+getString(R.string.observed_bulletin_bangla));
        mdDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        mdDownloadManager.enqueue(request2);
            // The forecast English bulletin is handled the same way and matches the fourth
            // bulletin card's extra.
            DownloadManager.Request request3 = new DownloadManager.Request(Uri.parse(base_url.replace("service/","")+"res/"+getString(R.string.forecast_bulletin_english)));
        request3.setTitle(getString(R.string.forecast_bulletin_english));
        request3.setMimeType("application/pdf");
        request3.allowScanningByMediaScanner();
        request3.setAllowedOverMetered(true);
        request3.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request3.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"/"+getString(R.string.storage_dir)+"/"+getString(R.string.forecast_bulletin_english));
        mdDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        mdDownloadManager.enqueue(request3);
            // The forecast Bangla bulletin is the fifth and last download, matching the fifth
            // bulletin card.
            DownloadManager.Request request4 = new DownloadManager.Request(Uri.parse(base_url.replace("service/","")+"res/"+getString(R.string.forecast_bulletin_bangla)));
        request4.setTitle(getString(R.string.forecast_bulletin_bangla));
        request4.setMimeType("application/pdf");
        request4.allowScanningByMediaScanner();
        request4.setAllowedOverMetered(true);
        request4.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request4.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"/"+getString(R.string.storage_dir)+"/"+getString(R.string.forecast_bulletin_bangla));
        mdDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        mdDownloadManager.enqueue(request4);
    }

    /**
     * Stops the Volley dispatcher threads if a sync ever created the queue. After this, queued
     * requests are no longer processed, so their callbacks do not touch a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            queue.stop();
        }
    }

    /**
     * Replaces the default back action with a confirmation dialog. super is not called, so
     * pressing back never closes this screen directly.
     */
    @Override
    public void onBackPressed() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Are you sure?")
                .setContentText("You want to close this app?")
                .setCancelText("No")
                .setConfirmText("Yes,close it!")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Choosing "No" only closes the dialog and leaves the menu on screen.
                        sDialog.cancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        // finishAffinity closes this activity and the ones below it in the task
                        // that share its affinity. System.exit then ends the whole app process.
                        finishAffinity();
                        System.exit(0);
                    }
                })
                .show();
    }
}
