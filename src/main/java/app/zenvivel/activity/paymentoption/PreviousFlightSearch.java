/*
 * Holds the last flight search in a single shared instance. getInstance returns null unless source
 * city, destination city and onward date are all non-empty. The return date may be empty or null.
 */
package app.zenvivel.activity.paymentoption;

import app.util.StringUtil;

public class PreviousFlightSearch
{
    /**
     * Shared by every caller, so references returned earlier also see values written by later
     * valid calls.
     */
    private static PreviousFlightSearch pfs;
    private String onwardDepDate;
    private String returnDepDate;
    private String destCity;
    private String sourceCity;
    private boolean isPresentSearchReturn;

    private PreviousFlightSearch() {
    }

    public static PreviousFlightSearch getInstance(final String sourceCity, final String destCity, final String onwardDepDate, final String returnDepDate) {
        if (!StringUtil.isNullOrEmpty(sourceCity) && !StringUtil.isNullOrEmpty(destCity) && !StringUtil.isNullOrEmpty(onwardDepDate)) {
            if (PreviousFlightSearch.pfs == null) {
                PreviousFlightSearch.pfs = new PreviousFlightSearch();
            }
            // Each valid call overwrites all four fields, including the return date.
            PreviousFlightSearch.pfs.sourceCity = sourceCity;
            PreviousFlightSearch.pfs.destCity = destCity;
            PreviousFlightSearch.pfs.onwardDepDate = onwardDepDate;
            PreviousFlightSearch.pfs.returnDepDate = returnDepDate;
            return PreviousFlightSearch.pfs;
        }
        return null;
    }

    public String getDestCity() {
        return this.destCity;
    }

    public String getOnwardDepDate() {
        return this.onwardDepDate;
    }

    public String getReturnDepDate() {
        return this.returnDepDate;
    }

    public String getSourceCity() {
        return this.sourceCity;
    }
}
