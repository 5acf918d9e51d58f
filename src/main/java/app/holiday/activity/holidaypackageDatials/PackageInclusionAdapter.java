package app.holiday.activity.holidaypackageDatials;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Rows of a package's inclusions, exclusions, terms or cancellation policy: one line per entry in
 * the given row layout, whose root is the TextView that shows it (package_inclusion_item).
 */
public class PackageInclusionAdapter extends ArrayAdapter<String> {

    public PackageInclusionAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }
}
