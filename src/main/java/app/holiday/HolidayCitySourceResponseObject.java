/*
 * Models one autocomplete suggestion and fetches a list of them over HTTP. getAutoCompleteCities
 * builds the request URL, reads the whole body as text and passes it to Gson through getCitieList.
 * If the URL is bad or the request fails, it returns an empty list. Other helpers turn a
 * suggestion into a HolidayCity and decide which screen a selection opens.
 */
package app.holiday;

import app.common.HttpLinks;
import app.util.Util;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class HolidayCitySourceResponseObject {

    @SerializedName("id")
    private String id;

    @SerializedName("image")
    private String image;

    @SerializedName("pType")
    private String pType;

    @SerializedName("url")
    private String url;

    @SerializedName("value")
    private String value;


    public static ArrayList<HolidayCitySourceResponseObject> getAutoCompleteCities(String url) {
        int len;
        HttpURLConnection urlConnection = null;
        ArrayList<HolidayCitySourceResponseObject> toReturn = new ArrayList<>();
        StringBuilder responseString = new StringBuilder();

        try {
            // The argument is replaced by the URL that HttpLinks builds from it.
            url = HttpLinks.getAutoCompleteApiUrl(url);
            URL obj = new URL(url);
            urlConnection = (HttpURLConnection) obj.openConnection();

            InputStreamReader inputStreamReader = new InputStreamReader(urlConnection.getInputStream());
            char[] buff = new char[1024];
            // Reads 1024 chars at a time until read returns -1 and appends only the first len
            // chars of each chunk.
            while ((len = inputStreamReader.read(buff)) != -1) {
                responseString.append(buff, 0, len);
            }
            toReturn = getCitieList(responseString.toString());
        } catch (MalformedURLException ignored) {

        } catch (IOException ignored) {

        } finally {
            // Runs whether reading succeeded or threw, so the connection is released either way.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return toReturn;
    }


    private static ArrayList<HolidayCitySourceResponseObject> getCitieList(String jsonString) {

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // suggestion objects for the list.
        Type type = new TypeToken<List<HolidayCitySourceResponseObject>>() {
        }.getType();
        return (ArrayList<HolidayCitySourceResponseObject>) Util.parseGson(jsonString, type);


    }


    public static HolidayCity getHolidayCityObjectFromHolidayCitySourceObject(HolidayCitySourceResponseObject HolidayCitySourceObj) {

        // The suggestion's value becomes the city name, and isDomestic is always false.
        return new HolidayCity(HolidayCitySourceObj.getValue(), HolidayCitySourceObj.getId(), HolidayCitySourceObj.getPType(), false);

    }

    public static boolean shouldWebViewStart(HolidayCitySourceResponseObject city) {


        // The && is evaluated before the ternary. A null city or a pType other than "5" gives
        // false; otherwise the result is true unless id is "-1". For example, pType "5" with id
        // "42" gives true.
        return city != null && city.getPType().equals("5") ? !city.getId().equals("-1") : false;

    }

    public static boolean shouldHolidayDetailStart(HolidayCitySourceResponseObject city) {


        return !city.getId().equals("-1");


    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPType() {
        return pType;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPType(String pType) {
        this.pType = pType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
