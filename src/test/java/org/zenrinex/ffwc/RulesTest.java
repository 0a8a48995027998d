/*
 * Checks smaller rules under Robolectric: DBManager's insert, read order and delete on the
 * Stations table, the JSON keys Station reads under Gson, how Util.objectToContentValues converts
 * a bean, and that each view binding inflates its layout.
 */
package org.zenrinex.ffwc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.LayoutInflater;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.zenrinex.ffwc.databinding.*;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void dbManagerInsertsReadsInConstructorOrderAndDeletes() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        // The fifteen constructor arguments are all different, so the joined getters below show
        // each value landed in the field at the same position.
        assertTrue(db.insertStationData(new Station("1", "st", "riv", "key", "div", "dist", "upz", "uni", "lat",
                "lon", "x", "y", "rhwl", "dl", "sl")) > 0);
        // This row goes in through the generic insertData with only id and keyword set, so its
        // other columns read back as null.
        ContentValues values = new ContentValues();
        values.put("id", "2");
        values.put("keyword", "second");
        assertTrue(db.insertData("Stations", values) > 0);

        List<Station> stations = db.GetStations();
        assertEquals(2, stations.size());
        Station s = stations.get(0);
        assertEquals("1 st riv key div dist upz uni lat lon x y rhwl dl sl", String.join(" ", s.getId(),
                s.getStname(), s.getRivname(), s.getKeyword(), s.getDivname(), s.getDistname(), s.getUpzname(),
                s.getUniname(), s.getLat(), s.getLon(), s.getXpix(), s.getYpix(), s.getRhwl(), s.getDl(), s.getSl()));
        // Rows come back in insertion order, with the constructor-built row first.
        assertEquals("second", stations.get(1).getKeyword());
        assertNull(stations.get(1).getStname());

        // delete is expected to return 1 here with two rows stored, and the table must be empty
        // afterwards either way.
        assertEquals(1, db.delete());
        assertTrue(db.GetStations().isEmpty());
    }

    @Test
    public void stationReadsUpperCaseLevelKeys() {
        // The JSON has both upper- and lower-case level keys with different values, and the
        // getters must return the upper-case ones.
        Station station = new Gson().fromJson(
                "{\"keyword\":\"k\",\"RHWL\":\"20.6\",\"DL\":\"19.5\",\"SL\":\"12.0\",\"rhwl\":\"x\",\"dl\":\"y\"}",
                Station.class);
        assertEquals("k", station.getKeyword());
        assertEquals("20.6", station.getRhwl());
        assertEquals("19.5", station.getDl());
        assertEquals("12.0", station.getSl());
    }

    public static class Row {
        /**
         * Each boxed field type is one conversion case, and the null field checks that null values
         * are left out.
         */
        public Integer count = 3;
        public Double level = 1.5;
        public Boolean danger = true;
        public Long time = 7L;
        public Date taken = new Date(0);
        public String name = "chilmari";
        public Integer missing = null;
    }

    @Test
    public void objectToContentValuesKeepsStringsNumbersBooleansAndDates() throws Exception {
        ContentValues values = Util.objectToContentValues(new Row());
        assertEquals("3", values.get("count"));
        assertEquals("1.5", values.get("level"));
        assertEquals("true", values.get("danger"));
        assertEquals("7", values.get("time"));
        // Dates are written with the yyyy-MM-dd HH:mm:ss pattern in the default time zone, so the
        // expected text is formatted the same way instead of hard-coded.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(0)), values.get("taken"));
        assertEquals("chilmari", values.get("name"));
        assertFalse(values.containsKey("missing"));
        // There are six keys, one for every field except the null one.
        assertEquals(6, values.size());
    }

    @Test
    public void everyBindingFindsItsViews() {
        // The activity is only constructed, to borrow its LayoutInflater.
        LayoutInflater inflater = Robolectric.buildActivity(MainActivity.class).get().getLayoutInflater();
        // For the bindings shown, inflate casts the root to its view type, so a layout with a
        // different root throws here.
        ActivityMainBinding.inflate(inflater);
        ActivityBulletinBinding.inflate(inflater);
        DataOptionBinding.inflate(inflater);
        FragmentWRFForecastMeghnaBasinBinding.inflate(inflater);
        GeneralOptionBinding.inflate(inflater);
        HydrographOptionBinding.inflate(inflater);
        LayoutChildBinding.inflate(inflater);
        LayoutChildDataBinding.inflate(inflater);
        LayoutChildRainfallBinding.inflate(inflater);
        LinkOptionBinding.inflate(inflater);
        LoginBinding.inflate(inflater);
        RainfallOptionBinding.inflate(inflater);
        // The bulletin option binding also exposes a menu text view, and its first label is read
        // back.
        assertEquals("Summary Bulletin", BulletinOptionBinding.inflate(inflater).textViewCropMenu1.getText().toString());
    }
}
