/*
 * Holds one station record read from JSON by Gson: each private String field is bound to a JSON
 * key through @SerializedName, and @Expose marks it for a Gson instance that skips fields lacking
 * that annotation. Every value is kept as a String, coordinates and pixel positions included, so
 * callers parse numbers themselves. Gson can fill an instance through the empty constructor, while
 * code can build one with the fifteen-argument constructor. The getters and setters read and write
 * the fields directly.
 */
package org.zenrinex.ffwc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Station {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("stname")
    @Expose
    private String stname;

    @SerializedName("rivname")
    @Expose
    private String rivname;

    @SerializedName("keyword")
    @Expose
    private String keyword;

    @SerializedName("divname")
    @Expose
    private String divname;

    @SerializedName("distname")
    @Expose
    private String distname;

    @SerializedName("upzname")
    @Expose
    private String upzname;

    @SerializedName("uniname")
    @Expose
    private String uniname;

    /**
     * lat and lon are kept as strings, so a value that is not a number only fails where a caller
     * parses it.
     */
    @SerializedName("lat")
    @Expose
    private String lat;

    @SerializedName("lon")
    @Expose
    private String lon;

    /**
     * xpix and ypix are likewise strings, parsed by whoever uses them.
     */
    @SerializedName("xpix")
    @Expose
    private String xpix;

    @SerializedName("ypix")
    @Expose
    private String ypix;


    /**
     * The JSON key is upper-case "RHWL" while the field is rhwl; the mapping depends on this
     * annotation, since Gson's default would look for "rhwl".
     */
    @SerializedName("RHWL")
    @Expose
    private String rhwl;

    @SerializedName("DL")
    @Expose
    private String dl;

    @SerializedName("SL")
    @Expose
    private String sl;

    /**
     * Empty constructor lets Gson create an instance and then set the fields by reflection.
     */
    public Station() {
    }

    /**
     * All fifteen parameters are Strings, so the compiler cannot catch swapped arguments; their
     * order follows the field order above.
     */
    public Station(String id, String stname, String rivname, String keyword, String divname, String distname, String upzname, String uniname, String lat, String lon, String xpix, String ypix, String rhwl, String dl, String sl) {
        this.id = id;
        this.stname = stname;
        this.rivname = rivname;
        this.keyword = keyword;
        this.divname = divname;
        this.distname = distname;
        this.upzname = upzname;
        this.uniname = uniname;
        this.lat = lat;
        this.lon = lon;
        this.xpix = xpix;
        this.ypix = ypix;
        this.rhwl = rhwl;
        this.dl = dl;
        this.sl = sl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStname() {
        return stname;
    }

    public void setStname(String stname) {
        this.stname = stname;
    }

    public String getRivname() {
        return rivname;
    }

    public void setRivname(String rivname) {
        this.rivname = rivname;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDivname() {
        return divname;
    }

    public void setDivname(String divname) {
        this.divname = divname;
    }

    public String getDistname() {
        return distname;
    }

    public void setDistname(String distname) {
        this.distname = distname;
    }

    public String getUpzname() {
        return upzname;
    }

    public void setUpzname(String upzname) {
        this.upzname = upzname;
    }

    public String getUniname() {
        return uniname;
    }

    public void setUniname(String uniname) {
        this.uniname = uniname;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getXpix() {
        return xpix;
    }

    public void setXpix(String xpix) {
        this.xpix = xpix;
    }

    public String getYpix() {
        return ypix;
    }

    public void setYpix(String ypix) {
        this.ypix = ypix;
    }

    public String getRhwl() {
        return rhwl;
    }

    public void setRhwl(String rhwl) {
        this.rhwl = rhwl;
    }

    public String getDl() {
        return dl;
    }

    public void setDl(String dl) {
        this.dl = dl;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }
}
