/*
 * Describes, for one host name, an integer per screen-density bucket plus a horizontal position,
 * mapped from JSON by Gson and given a matching SQL table through getCreateQuery. getDefaultConfig
 * supplies a built-in list of hosts. getPixelToScrollHorizantal turns a HorizontalPosition into a
 * fixed horizontal scroll amount. The position travels as a String: the constructor stores the
 * enum's name, and a caller converts it back with HorizontalPosition.valueOf before asking for the
 * scroll amount.
 */
package app.common.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WebViewBankConfigurationResponseObject extends ApiBaseResponseObject {

    /**
     * Each density field receives the integer under its matching JSON key and stays 0 when that
     * key is missing.
     */
    @SerializedName("nodpi")
    private int nodpi;

    @SerializedName("tvdpi")
    private int tvdpi;

    /**
     * Read from the JSON key "host_name"; it serves as the table's primary key.
     */
    @SerializedName("host_name")
    private String hostName;

    @SerializedName("ldpi")
    private int ldpi;

    @SerializedName("xhdpi")
    private int xhdpi;

    @SerializedName("xxhdpi")
    private int xxhdpi;

    @SerializedName("mdpi")
    private int mdpi;

    /**
     * The JSON key here is "xxxdpi", while the field and its column are named xxxhdpi, so server
     * data must use the shorter key for this value to be read.
     */
    @SerializedName("xxxdpi")
    private int xxxhdpi;

    @SerializedName("hdpi")
    private int hdpi;

    /**
     * Holds an enum name such as "LEFT" or "CENTER" rather than the enum itself; the table stores
     * it as text.
     */
    @SerializedName("horizontalPosition")
    public String horizontalPosition;

    public static String TABLE_NAME = "webViewBankConfigrationResponseObject";

    /**
     * Column names follow the Java field names, not the JSON keys, so the value read from
     * "host_name" is stored under hostName.
     */
    public static String COLUMN_hostName = "hostName",
            COLUMN_ldpi = "ldpi",
            COLUMN_mdpi = "mdpi",
            COLUMN_tvdpi = "tvdpi",
            COLUMN_hdpi = "hdpi",
            COLUMN_xhdpi = "xhdpi",
            COLUMN_xxhdpi = "xxhdpi",
            COLUMN_xxxhdpi = "xxxhdpi",
            COLUMN_nodpi = "nodpi",
            COLUMN_horizontalPosition = "horizontalPosition";

    /**
     * hostName is the primary key, so the table holds at most one configuration per host. Every
     * density column is an integer, and the position is text.
     */
    public static String getCreateQuery() {
        return "CREATE TABLE " + TABLE_NAME + "(" + COLUMN_hostName + " text primary key, "
                + COLUMN_horizontalPosition +" text, " + COLUMN_ldpi + " integer,"
                + COLUMN_mdpi + " integer," + COLUMN_tvdpi + " integer,"
                + COLUMN_hdpi + " integer," + COLUMN_xhdpi + " integer,"
                + COLUMN_xxhdpi + " integer," + COLUMN_xxxhdpi + " integer,"
                + COLUMN_nodpi + " integer)";
    }

    /**
     * Arguments come in the order ldpi, mdpi, tvdpi, hdpi, xhdpi, xxhdpi, xxxhdpi, nodpi, which
     * differs from the field declaration order, so positional calls must follow this signature.
     * For example, the default entries pass 75 as ldpi, 125 as tvdpi and 150 as nodpi.
     */
    public WebViewBankConfigurationResponseObject(String hostName, int ldpi, int mdpi, int tvdpi
            , int hdpi, int xhdpi, int xxhdpi, int xxxhdpi, int nodpi, HorizontalPosition horizontalPosition) {
        this.hostName = hostName;
        this.ldpi = ldpi;
        this.tvdpi = tvdpi;
        this.xhdpi = xhdpi;
        this.xxhdpi = xxhdpi;
        this.mdpi = mdpi;
        this.xxxhdpi = xxxhdpi;
        this.hdpi = hdpi;
        this.nodpi = nodpi;
        // toString on an enum constant gives its name, so LEFT is stored as "LEFT". A null
        // position throws NullPointerException here.
        this.horizontalPosition = horizontalPosition.toString();
    }

    /**
     * Used by Gson and by code that fills the fields through setters; every int starts at 0 and
     * every string at null.
     */
    public WebViewBankConfigurationResponseObject (){

    }

    /**
     * Builds a fresh list on every call, so a caller may change it without affecting later calls.
     * It holds 43 entries, each with a distinct host name as the table's primary key requires.
     * Every entry passes the same density values 75, 100, 125, 150, 175, 200, 225 and 150 in
     * constructor order. Only the position varies, and it is always LEFT or CENTER, never RIGHT.
     */
    public static ArrayList<WebViewBankConfigurationResponseObject> getDefaultConfig() {
        ArrayList<WebViewBankConfigurationResponseObject> bankList = new ArrayList<>();
        bankList.add(new WebViewBankConfigurationResponseObject("www.axisbiconnect.co.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("www.citruspay.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("www.ccavenue.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("starconnectcbs.bankofindia.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("www.indianbank.net.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("www.onlineandhrabank.net.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("www.allbankonline.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("www.axisbank.co.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("ebanking.bbkindia.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("www.bobibanking.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("netbanking.canarabank.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("www.mahaconnect.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("www.centralbank.net.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("www.onlinecub.net", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("login.deutschebank.co.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("www.federalbank.co.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("netbanking.hdfcbank.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("inet.idbibank.co.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("www.iobnet.co.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("indusnet.indusind.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("online.ingvysyabank.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("www.jkbankonline.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("moneyclick.karnatakabank.co.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("www.kvb.co.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("www.kotak.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("www.obcindia.co.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("netbanking.netpnb.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("sibernet.southindianbank.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("internetbanking.netpnb.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("ibank.standardchartered.co.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("www.sbbjbank.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("merchant.onlinesbh.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("merchant.onlinesbi.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("merchant.onlinesbm.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("merchant.onlinesbp.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("merchant.sbtonline.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("netbanking.yesbank.co.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("www.vijayabankonline.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("www.unionbankonline.co.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("www.tmbnet.in", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("netsafe.hdfcbank.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));
        bankList.add(new WebViewBankConfigurationResponseObject("www.safekey.americanexpress.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.LEFT));
        bankList.add(new WebViewBankConfigurationResponseObject("acs.fenvenex.com", 75, 100, 125, 150, 175, 200, 225, 150, HorizontalPosition.CENTER));

        return bankList;
    }

    /**
     * Declared in the order LEFT, CENTER, RIGHT; these names are what the horizontalPosition field
     * and column hold.
     */
    public enum HorizontalPosition{
        LEFT,CENTER,RIGHT
    }

    /**
     * Uses only its argument, not this object's fields: CENTER gives 200, RIGHT gives 400, and
     * LEFT or null falls through to 0. For a stored string, passing
     * HorizontalPosition.valueOf("CENTER") yields 200.
     */
    public int getPixelToScrollHorizantal(HorizontalPosition horizontalPosition) {
        if(horizontalPosition == HorizontalPosition.CENTER){
            return 200;
        }else if (horizontalPosition == HorizontalPosition.RIGHT){
            return 400;
        }else {
            return 0;
        }
    }

    public int getHdpi() {
        return hdpi;
    }

    /**
     * Returns the stored name, not the enum. Converting it with HorizontalPosition.valueOf throws
     * IllegalArgumentException for text that is not one of the three names.
     */
    public String getHorizontalPosition() {
        return horizontalPosition;
    }

    public String getHostName() {
        return hostName;
    }

    public int getLdpi() {
        return ldpi;
    }

    public int getMdpi() {
        return mdpi;
    }

    public int getNodpi() {
        return nodpi;
    }

    public int getTvdpi() {
        return tvdpi;
    }

    public int getXhdpi() {
        return xhdpi;
    }

    public int getXxhdpi() {
        return xxhdpi;
    }

    public int getXxxhdpi() {
        return xxxhdpi;
    }

    public void setHdpi(int hdpi) {
        this.hdpi = hdpi;
    }

    /**
     * Accepts any string without checking that it names a HorizontalPosition constant.
     */
    public void setHorizontalPosition(String horizontalPosition) {
        this.horizontalPosition = horizontalPosition;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setLdpi(int ldpi) {
        this.ldpi = ldpi;
    }

    public void setMdpi(int mdpi) {
        this.mdpi = mdpi;
    }

    public void setNodpi(int nodpi) {
        this.nodpi = nodpi;
    }

    public void setTvdpi(int tvdpi) {
        this.tvdpi = tvdpi;
    }

    public void setXhdpi(int xhdpi) {
        this.xhdpi = xhdpi;
    }

    public void setXxhdpi(int xxhdpi) {
        this.xxhdpi = xxhdpi;
    }

    public void setXxxhdpi(int xxxhdpi) {
        this.xxxhdpi = xxxhdpi;
    }
}
