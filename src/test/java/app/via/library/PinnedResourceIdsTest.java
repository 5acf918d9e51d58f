/*
 * Checks that the R classes built from the resources still give every constant the same number
 * that the checked-in R.java sources under src/main/java declare. Each source is scanned line by
 * line with regular expressions, and each int field is compared with the built class's field found
 * by reflection. A styleable index is compared only when its array is complete. Fixed counts and a
 * few named values make sure the scan really matched something.
 */
package app.via.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** aapt's R (generated with values/public.xml) keeps every number that the first commit's R files give. */
public class PinnedResourceIdsTest {

    /**
     * The R sources read as text, one per package. The package name is taken from each path.
     */
    private static final String[] R_FILES = {"app/via/library/R.java", "base/network/R.java",
            "com/bravano/itzswipe/R.java", "com/renrovel/b2c/R.java", "com/renrovel/theme/R.java",
            "androidx/lifecycle/runtime/R.java", "com/google/android/gms/plus/R.java"};
    /**
     * The outer R class also matches this pattern; the loop skips it, so type names the nested
     * class, such as id or string.
     */
    private static final Pattern CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    /**
     * Captures an int[] array's name and its body. The body's comma count gives the number of
     * attrs in a styleable array.
     */
    private static final Pattern ARRAY = Pattern.compile("int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}");
    /**
     * Accepts hex and decimal values alike. Long.decode parses both further down.
     */
    private static final Pattern FIELD = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");

    @Test
    public void generatedRKeepsTheGivenNumbers() throws Exception {
        int checked = 0, styleables = 0, ids = 0, strings = 0;
        for (String file : R_FILES) {
            Path path = Paths.get("src/main/java", file);
            String pkg = file.substring(0, file.lastIndexOf('/')).replace('/', '.');
            String type = null;
            Map<String, Integer> arrays = new HashMap<>();
            for (String line : Files.readAllLines(path)) {
                Matcher c = CLASS.matcher(line);
                // type stays set until the next nested class, and each field line belongs to the
                // class opened most recently.
                if (c.find() && !c.group(1).equals("R")) type = c.group(1);
                Matcher a = ARRAY.matcher(line);
                // A body of "0x1, 0x2" splits into 2 entries. Only arrays seen earlier in the file
                // are in the map.
                if (a.find()) arrays.put(a.group(1), a.group(2).split(",").length);
                Matcher f = FIELD.matcher(line);
                if (type == null || !f.find()) continue;
                Field generated = field(pkg + ".R$" + type, f.group(1));
                if (generated == null) continue;   // not defined by res/ yet
                if (type.equals("styleable") && !complete(pkg, f.group(1), arrays)) continue;
                // Long.decode takes both "0x…" and plain digits. The int cast keeps the low 32
                // bits, so the number compares as the int the field holds.
                assertEquals(pkg + ".R." + type + "." + f.group(1), (int) Long.decode(f.group(2)).longValue(),
                        generated.getInt(null));
                checked++;
                if (type.equals("styleable")) styleables++;
                if (type.equals("id")) ids++;
                if (type.equals("string")) strings++;
            }
        }
        // These floors make sure the patterns matched the sources, so an empty scan cannot pass.
        assertTrue(checked > 1000);
        assertTrue(ids > 1000);
        assertTrue(strings > 0);
        assertEquals(0x7f12009e, R.string.app_name);
        assertEquals(0x7f130011, R.style.AppTheme);
        assertEquals(5, R.styleable.ViaDotsProgressBar_dd_scaleMultiplier);
        assertTrue(styleables >= 6);
        // The same id name in the two packages must resolve to one number.
        assertEquals(com.bravano.itzswipe.R.id.operator_listView, base.network.R.id.operator_listView);
    }

    /** an index is only final once the styleable holds every attr that the given array holds */
    private static boolean complete(String pkg, String index, Map<String, Integer> arrays) throws Exception {
        // Picks the longest array name that is followed by "_" in the index. With arrays Foo and
        // Foo_Bar, the index Foo_Bar_x belongs to Foo_Bar.
        String name = null;
        for (String array : arrays.keySet()) {
            if (index.startsWith(array + "_") && (name == null || array.length() > name.length())) name = array;
        }
        Field generated = name == null ? null : field(pkg + ".R$styleable", name);
        // If no array matches, or the array is missing from the built R, the index is skipped.
        // Otherwise the built array must have as many entries as the source array.
        return generated != null && ((int[]) generated.get(null)).length == arrays.get(name);
    }

    /**
     * Returns null instead of throwing when the class or the public field is missing, so the
     * caller can skip that constant.
     */
    private static Field field(String className, String name) {
        try {
            return Class.forName(className).getField(name);
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            return null;
        }
    }
}
