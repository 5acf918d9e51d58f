// Stand-in for com.google.android.gms.location.places.AutocompleteFilter (Places API, retired):
// the app passes none (null), so the type holds no members.
package com.google.android.gms.location.places;

public class AutocompleteFilter {
}
