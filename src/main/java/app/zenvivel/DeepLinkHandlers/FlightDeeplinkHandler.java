/*
 * Turns a flight deep link into a flight search request for the category activity. The constructor
 * parses the link once and keeps the Uri and its path, which later methods read again. execute
 * picks a parser by path. The search-page parser reads query parameters and either builds the
 * request directly through createMsiteFlightRequest or first resolves airports through
 * AirportAutoCompleteHandler. The SEO and results-page parsers always use that handler, passing
 * this object along. createFlightRequest takes resolved end points and re-reads the stored path.
 * Both builders end in FlightSearchBoxHandler.setFSROFromDeeplink.
 */
package app.zenvivel.DeepLinkHandlers;

import android.net.Uri;

import app.common.response.GKeyValueDatabase;
import app.util.DateUtil;
import app.util.StringUtil;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.citiessearchbox.AirportAutoCompleteHandler;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.flight.FlightSearchBoxHandler;

import com.pelvevan.uapi.common.EndPointDesc;

public class FlightDeeplinkHandler {
    String path;
    String uriData;
    Uri uri;
    private CategoryActivity context;

    public FlightDeeplinkHandler(String uriData, CategoryActivity context) {
        this.uriData = uriData;
        this.uri = Uri.parse(uriData);
        this.path = uri.getPath();
        this.context = context;
    }

    public void execute() {
        // Checked in order: prefix /flight/results, prefix /flight-tickets, then an exact
        // case-insensitive /flight/search; any other path does nothing.
        if (path.startsWith("/flight/results")) {
            createFlightRequestFromIntlDeeplink();

        } else if (path.startsWith("/flight-tickets")) {
            createFlightRequestFromSEODeeplink();

        } else if (path.equalsIgnoreCase("/flight/search")) {
            createFlightRequestFromDeeplink(uri);
        }
    }

    public void createFlightRequestFromDeeplink(Uri uri) {
        String returnType = uri.getQueryParameter("returnType");
        if ("multi".equalsIgnoreCase(returnType)) {
            //TODO For Multi City
            return;
        }

        String src, sl, dest, dl;

        dest = uri.getQueryParameter("destination");
        dl = uri.getQueryParameter("destinationL");
        src = uri.getQueryParameter("source");
        sl = uri.getQueryParameter("sourceL");

        // Lookup is needed only when both codes are present but a display label is missing;
        // source=DEL&destination=BOM without sourceL goes to the lookup, while both labels
        // present, or a missing code, goes straight to createMsiteFlightRequest.
        if (!StringUtil.isNullOrEmpty(dest) && !StringUtil.isNullOrEmpty(src)
                && (StringUtil.isNullOrEmpty(sl) || StringUtil.isNullOrEmpty(dl))) {
            new AirportAutoCompleteHandler(this, context,
                    src, dest, true).execute(src);

        } else {
            createMsiteFlightRequest(src, sl, dest, dl);
        }
    }

    /**
     * Only the four airport values come from the arguments; dates, passengers, class and routing
     * are read from the stored uri field.
     */
    public void createMsiteFlightRequest(String src, String sl, String dest, String dl) {
        String depdate, retdate;
        String domesinter;
        String numadults, numchildren, numinfants;
        String flightclass, routingtype;

        String returnType = uri.getQueryParameter("returnType");
        if ("multi".equalsIgnoreCase(returnType)) {
            //TODO For Multi City
            return;
        }

        // The departure date is parsed from date as MM/dd/yyyy and rewritten as yyyy-MM-dd.
        String MySQLDate = DateUtil.getDate(DateUtil.getCalendarFromStringFormat(uri.getQueryParameter("date"), "MM/dd/yyyy"), "yyyy-MM-dd");
        // If that gives nothing, the date is rebuilt from month, day and year, but only when all
        // three are present; otherwise depdate stays null or empty.
        if (StringUtil.isNullOrEmpty(MySQLDate)) {
            //for Msite
            String mon = uri.getQueryParameter("month");
            String day = uri.getQueryParameter("day");
            String year = uri.getQueryParameter("year");
            if (!StringUtil.isNullOrEmpty(mon) && !StringUtil.isNullOrEmpty(year)
                    && !StringUtil.isNullOrEmpty(day)) {
                MySQLDate = DateUtil.getDate(DateUtil.getCalendarFromStringFormat(mon + "/" + day + "/" + year, "MM/dd/yyyy"), "yyyy-MM-dd");
            }
        }

        depdate = MySQLDate;
        numadults = uri.getQueryParameter("numAdults");
        numchildren = uri.getQueryParameter("numChildren");
        numinfants = uri.getQueryParameter("numInfants");
        flightclass = uri.getQueryParameter("flightClass");
        routingtype = uri.getQueryParameter("routingType");

        // The return date follows the same two-step rule with date2, then month2, day2 and year2.
        String returndate = DateUtil.getDate(DateUtil.getCalendarFromStringFormat(uri.getQueryParameter("date2"), "MM/dd/yyyy"), "yyyy-MM-dd");


        if (StringUtil.isNullOrEmpty(returndate)) {
            //for Msite
            String mon = uri.getQueryParameter("month2");
            String day = uri.getQueryParameter("day2");
            String year = uri.getQueryParameter("year2");
            if (!StringUtil.isNullOrEmpty(mon) && !StringUtil.isNullOrEmpty(year)
                    && !StringUtil.isNullOrEmpty(day)) {
                returndate = DateUtil.getDate(DateUtil.getCalendarFromStringFormat(mon + "/" + day + "/" + year, "MM/dd/yyyy"), "yyyy-MM-dd");
            }
        }
        retdate = returndate;

        // Passenger counts, class, routing and domesinter pass through as raw, possibly null
        // strings; unlike createFlightRequest, no defaults are applied.
        domesinter = uri.getQueryParameter("domesinter");

        FlightSearchBoxHandler.setFSROFromDeeplink(context, returnType,
                src, sl, dest, dl, depdate,
                retdate, numadults, numchildren, numinfants, flightclass, routingtype, domesinter);

    }

    public void createFlightRequestFromSEODeeplink() {
        String src, dest;
        String str = uriData;
        String parts[] = str.split("/");
        if (parts.length >= 5) {
            String details = parts[4];

            String detailParts[] = details.split("-");

            // The segment is tested against regex patterns stored under configured keys; each
            // pattern fixes which hyphen-separated pieces hold source and destination, one-sided
            // links leave the other side empty, and no match ends without a search.
            if (details.matches(KeyValueDatabase.getValueFor(
                    context, GKeyValueDatabase.KEY.FLIGHT_SEO_LINK))) {
                src = detailParts[1];
                dest = detailParts[3];
            } else if (details.matches(KeyValueDatabase.getValueFor(
                    context, GKeyValueDatabase.KEY.FLIGHT_SOURCE_SEO_LINK))) {
                src = detailParts[2];
                dest = "";
            } else if (details.matches(KeyValueDatabase.getValueFor(
                    context, GKeyValueDatabase.KEY.FLIGHT_DESTINATION_SEO_LINK))) {
                dest = detailParts[2];
                src = "";

            } else if (details.matches(KeyValueDatabase.getValueFor(
                    context, GKeyValueDatabase.KEY.AIRLINES_FLIGHT_SEO_LINK))) {

                src = detailParts[3];
                dest = detailParts[5];

            } else {
                return;
            }
            // The lookup starts from the source, or from the destination when the link names only
            // a destination.
            new AirportAutoCompleteHandler(this, context,
                    src, dest).execute(StringUtil.isNullOrEmpty(src) ? dest : src);
        }
    }

    private void createFlightRequestFromIntlDeeplink() {
        // Expected path /flight/results/SRC_DEST_date[,DEST_SRC_date]/...; splitting gives ["",
        // flight, results, legs, ...], so index 3 holds one or two comma-separated legs and more
        // than two ends here.
        String segmentq[] = path.split("/");
        String segment = segmentq[3];
        String parts[] = segment.split(",");
        if (parts.length > 2) {
            return;
        }

        String depDetails = parts[0];
        String[] parts2 = depDetails.split("_");
        String src = parts2[0];
        String dest = parts2[1];
        if (parts.length == 2) {
            // the return leg must go back from the destination to the source
            String[] parts3 = parts[1].split("_");
            String src2 = parts3[0];
            String dest2 = parts3[1];
            // For example, DEL_BOM followed by BOM_GOI fails this check and no search starts.
            if (!src.equalsIgnoreCase(dest2) || !dest.equalsIgnoreCase(src2)) {
                return;
            }
        }

        new AirportAutoCompleteHandler(this, context,
                src, dest).execute(src);
    }

    public void createFlightRequest(EndPointDesc originPoint, EndPointDesc destPoint) {
        // A null end point gives an empty code and name.
        String srcCode = originPoint != null ? originPoint.getCode() : "";
        String sl = originPoint != null ? originPoint.getName() : "";
        String destCode = destPoint != null ? destPoint.getCode() : "";
        String dl = destPoint != null ? destPoint.getName() : "";

        String depdate, dates = "", retdate = "";
        String domesinter = "";
        // Defaults for links without search details: one adult, no children or infants, class and
        // routing ALL, one-way, no dates.
        String numadults = "1", numchildren = "0", numinfants = "0";
        String flightclass = "ALL", routingtype = "ALL";
        String returnType = "one-way";

        // Only results-page links override the defaults. Segment 3 gives each leg's date as its
        // third underscore field, segment 4 the counts as adults-children-infants, and segments 5
        // and 6 class and routing; /flight/results/DEL_BOM_d,BOM_DEL_r/2-1-0/c/t means 2 adults, 1
        // child, 0 infants.
        if (path.startsWith("/flight/results")) {
            String segmentq[] = path.split("/");
            String segments2 = segmentq[3];
            String parts2[] = segments2.split(",");
            if (parts2.length > 2) {
                return;
            }
            String depDetails = parts2[0];
            String parts[] = depDetails.split("_");

            dates = DateUtil.getDate(DateUtil.getCalendarFromStringFormat(parts[2], "yyyy-MM-dd"), "yyyy-MM-dd");

            if (parts2.length == 2) {
                String[] retParts = parts2[1].split("_");
                String src2 = retParts[0];
                String dest2 = retParts[1];
                // This check uses the resolved codes rather than the raw source and destination
                // from the link.
                if (!srcCode.equalsIgnoreCase(dest2) || !destCode.equalsIgnoreCase(src2)) {
                    return;
                }
                retdate = DateUtil.getDate(DateUtil.getCalendarFromStringFormat(retParts[2], "yyyy-MM-dd"), "yyyy-MM-dd");
            }

            String details = segmentq[4];
            parts = details.split("-");
            numadults = parts[0];
            numchildren = parts[1];
            numinfants = parts[2];
            flightclass = segmentq[5];
            routingtype = segmentq[6];
            // Only a non-empty return date makes the trip type return.
            if (!StringUtil.isNullOrEmpty(retdate))
                returnType = "return";
        }

        depdate = dates;

        FlightSearchBoxHandler.setFSROFromDeeplink(context, returnType,
                srcCode, sl, destCode, dl, depdate,
                retdate, numadults, numchildren, numinfants, flightclass, routingtype, domesinter);
        context.takeDrawerAction();

    }

}
