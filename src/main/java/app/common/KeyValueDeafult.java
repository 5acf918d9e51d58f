package app.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Built-in values the app falls back on: the country list for nationality pickers, as names and as
 * "Name (CODE)" with the two-letter ISO code that passenger forms send as nationality, and the
 * prefix length up to which two bus pickup/drop point names count as the same stop.
 */
public class KeyValueDeafult {

    public static final String bus_search_filter_stop_index = "5";

    public static final String[] countries;

    public static final String[] countriesWithCode;

    static {
        List<String[]> list = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            // The code is cut from "Name (CODE)" at the first "(", so names keep none of their own.
            String name = new Locale("", code).getDisplayCountry(Locale.ENGLISH).replaceAll("\\s*\\(.*?\\)", "");
            list.add(new String[]{name, code});
        }
        String[][] sorted = list.toArray(new String[0][]);
        Arrays.sort(sorted, (a, b) -> a[0].compareToIgnoreCase(b[0]));
        countries = new String[sorted.length];
        countriesWithCode = new String[sorted.length];
        for (int i = 0; i < sorted.length; i++) {
            countries[i] = sorted[i][0];
            countriesWithCode[i] = sorted[i][0] + " (" + sorted[i][1] + ")";
        }
    }
}
