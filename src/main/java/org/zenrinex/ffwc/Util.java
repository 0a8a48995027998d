package org.zenrinex.ffwc;

import android.content.ContentValues;
import android.util.Log;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

    /**
     * Copies public fields, including inherited ones, keyed by field name. Strings are kept as they
     * are, boxed numbers and Booleans are stored as strings and Dates as formatted text, while nulls
     * and other types are skipped.
     */
    public static ContentValues objectToContentValues(Object conv) throws IllegalAccessException {
        ContentValues contentValues = new ContentValues();
        for (Field f : conv.getClass().getFields()) {
            Object o = f.get(conv);
            if (o instanceof Double || o instanceof Integer || o instanceof String || o instanceof Boolean
                    || o instanceof Long || o instanceof Float || o instanceof Short) {
                contentValues.put(f.getName(), o.toString());
                Log.d("OSK-CV", f.getName() + ":" + o.toString());
            } else if (o instanceof Date) {
                // Formats in the device's default time zone and locale.
                String str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) o);
                contentValues.put(f.getName(), str);
            }
        }
        return contentValues;
    }
}
