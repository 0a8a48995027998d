package org.zenrinex.ffwc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * DBManager communicate with SQLite database
 */
public class DBManager {
    /**
     * DBHelper helps to create database at first time and manage new updates.
     * SQLiteOpenHelper is a helper class to manage database creation and version management
     */
    static class DBHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "ffwcDB";
        /**
         * Raising this makes SQLiteOpenHelper call onUpgrade the next time an older database is
         * opened.
         */
        private static final int DATABASE_Version = 2;

        /**
         * Every column, coordinates and levels included, is stored as text. GetStations reads
         * columns by position, so this order must match the Station constructor's argument order.
         */
        private static final String CREATE_TABLE =
                "CREATE TABLE Stations (id VARCHAR(10), stname VARCHAR(255)," +
                        "rivname VARCHAR(255)," +
                        "keyword VARCHAR(255)," +
                        "divname VARCHAR(255)," +
                        "distname VARCHAR(255)," +
                        "upzname VARCHAR(255)," +
                        "uniname VARCHAR(255)," +
                        "lat VARCHAR(255)," +
                        "lon VARCHAR(255)," +
                        "xpix VARCHAR(255)," +
                        "ypix VARCHAR(225), " +
                        "rhwl VARCHAR(255), " +
                        "dl VARCHAR(255), " +
                        "sl VARCHAR(255));";

        private static final String CREATE_HYDROGRAPH_TABLE =
                "CREATE TABLE Hydrographs (stationkey VARCHAR(10), data TEXT);";


        private static final String DROP_TABLE =
                "DROP TABLE IF EXISTS Stations";

        private static final String DROP_HYDROGRAPH_TABLE =
                "DROP TABLE IF EXISTS Hydrographs";


        private Context context;

        /**
         * @param context current context of app
         */
        public DBHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_Version);
            this.context = context;
        }


        /**
         * @param db store database in this variable
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // Rethrows unchanged, so a failing statement still aborts creation.
            try {
                db.execSQL(CREATE_TABLE);
            } catch (Exception e) {
                throw e;
            }
        }

        /**
         * @param db         is the database to be used
         * @param oldVersion is the version of database, current version of database
         * @param newVersion is the new version to be deployed or migrate
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            try {
                db.execSQL(DROP_TABLE);
                onCreate(db);
            } catch (Exception e) {
                throw e;
            }
        }
    }

    DBHelper dbHelper;

    /**
     * @param context current context of app
     */
    public DBManager(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * @param tableName is the data base table name in which data is to be inserted
     * @param values    data to be inserted like table key value pair
     * @return status of the database insertion
     */
    public long insertData(String tableName, ContentValues values) {
        // The first call opens the file and may run onCreate or onUpgrade first.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        return db.insert(tableName, null, values);
    }

    /**
     * @param station data to be inserted including fields of `Station` model
     * @return status of the database insertion
     */
    public long insertStationData(Station station) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("id", station.getId());
        contentValues.put("stname", station.getStname());
        contentValues.put("rivname", station.getRivname());
        contentValues.put("keyword", station.getKeyword());
        contentValues.put("divname", station.getDivname());
        contentValues.put("distname", station.getDistname());
        contentValues.put("upzname", station.getUpzname());
        contentValues.put("uniname", station.getUniname());
        contentValues.put("lat", station.getLat());
        contentValues.put("lon", station.getLon());
        contentValues.put("xpix", station.getXpix());
        contentValues.put("ypix", station.getYpix());
        contentValues.put("rhwl", station.getRhwl());
        contentValues.put("dl", station.getDl());
        contentValues.put("sl", station.getSl());

        return db.insert("Stations", null, contentValues);
    }

    public String getData() {
        return "";
    }

    /**
     * @return the List of Data object
     */
    public ArrayList<Station> GetStations() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // SELECT * returns columns in CREATE_TABLE order, and the positional indexes 0 to 14 below
        // depend on that order.
        Cursor cursor = db.rawQuery("SELECT * FROM Stations", null);

        ArrayList<Station> stations = new ArrayList<>();

        // An empty table gives an empty list, never null.
        if (cursor.moveToFirst()) {
            do {
                stations.add(new Station(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9),
                        cursor.getString(10),
                        cursor.getString(11),
                        cursor.getString(12),
                        cursor.getString(13),
                        cursor.getString(14)
                ));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return stations;
    }

    /**
     * Clear old Stations data
     *
     * @return 1
     */
    public int delete() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from Stations");
        return 1;
    }
}
