/*
 * Sorts endpoint descriptions so that those whose lowercased country or name contains the
 * preferred text come before those that don't. Entries on the same side compare equal, so the sort
 * that uses this comparator decides their order among themselves.
 */
package app.zenvivel.activity.citiessearchbox;

import com.pelvevan.uapi.common.EndPointDesc;

import java.util.Comparator;

class PreferredCountryFirstComparator implements Comparator<EndPointDesc> {

    private String preferredCountryName = "";

    public PreferredCountryFirstComparator(String preferredCountryName) {
        this.preferredCountryName = preferredCountryName;
    }

    @Override
    public int compare(EndPointDesc lhs, EndPointDesc rhs) {
        int cmp1 = 0;
        int cmp2 = 0;
        // The country and name are lowercased, but preferredCountryName is searched for exactly as
        // it was passed in.
        if (lhs.getCountry().toLowerCase().contains(preferredCountryName) || lhs.getName().toLowerCase().contains(preferredCountryName)) {
            cmp1 = 1;
        }
        if (rhs.getCountry().toLowerCase().contains(preferredCountryName)|| rhs.getName().toLowerCase().contains(preferredCountryName)) {
            cmp2 = 1;
        }
        // Matching entries sort first. For example, with preference "france", an lhs whose country
        // is "France" against a non-matching rhs gives -1.
        if ((cmp1 != 0 && cmp2 != 0) || (cmp1 == 0 && cmp2 == 0)) {
            return 0;
        } else if (cmp1 != 0) {
            return -1;
        } else {
            return 1;
        }
    }
}
