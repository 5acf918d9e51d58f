/*
 * Resolves a source city name, and optionally a destination city name, into airport records by
 * calling the airport auto-complete endpoint once per city, then passes the first match of each to
 * the flight deep-link handler. execute writes the prefix plus the city into the shared
 * AUTO_COMPLETE_API link and sends a request with this object as listener. onEndParsingResponse
 * collects the results and, when a destination is set, chains a second execute for it. The
 * sourceSearchDone flag and the two result lists carry state between the two responses, and the
 * source branch runs only when the first execute is given a city matching sourceCity, ignoring
 * case.
 */
package app.zenvivel.activity.citiessearchbox;

import app.common.HttpLinks;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.zenvivel.DeepLinkHandlers.FlightDeeplinkHandler;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.util.Tracker;

import com.pelvevan.uapi.common.EndPointDesc;
import com.pelvevan.uapi.flight.search.AirportAutoCompleteResponse;

import java.util.ArrayList;
import java.util.List;

public class AirportAutoCompleteHandler implements ResponseParserListener<AirportAutoCompleteResponse>{

    FlightDeeplinkHandler deeplinkHandler;
    /**
     * The city name is appended as given, with no encoding: for example, city "Delhi" gives
     * /apiv2/flight/airports-auto/Delhi.
     */
    static final String AUTO_COMPLETE_API_PREFIX = "/apiv2/flight/airports-auto/";

    CategoryActivity activity;

    private String sourceCity ="";
    private String destinationCity ="";
    private String city;
    /**
     * When true, the destination branch passes plain code and name strings to
     * createMsiteFlightRequest instead of EndPointDesc objects to createFlightRequest.
     */
    private boolean isMsiteDsiteDeeplink =false;
    /**
     * Set before the destination request is sent, so its response takes the destination branch
     * even when the destination name equals the source name.
     */
    private boolean sourceSearchDone =false;

    private List<EndPointDesc> sourceResponseList= new ArrayList<>();
    private List<EndPointDesc> destResponseList= new ArrayList<>();


    /**
     * Constructor without the flag, which leaves the msite/dsite mode off.
     */
    public AirportAutoCompleteHandler(FlightDeeplinkHandler flightDeeplinkHandler, CategoryActivity activity,String sourceCity,
                                      String destinationCity){
        this.deeplinkHandler=flightDeeplinkHandler;
        this.activity=activity;
        this.sourceCity=sourceCity;
        this.destinationCity=destinationCity;
        isMsiteDsiteDeeplink =false;
    }

    public AirportAutoCompleteHandler(FlightDeeplinkHandler flightDeeplinkHandler, CategoryActivity activity,String sourceCity,
                                      String destinationCity, boolean isMsiteDsiteDeeplink){
        this.deeplinkHandler=flightDeeplinkHandler;
        this.activity=activity;
        this.sourceCity=sourceCity;
        this.destinationCity=destinationCity;
        this.isMsiteDsiteDeeplink = isMsiteDsiteDeeplink;
    }




    /**
     * Stores the city so the response callback can tell which search it answers. The URL is set on
     * the shared link entry before the client is built with that entry.
     */
    public void execute(String city){
        this.city = city;
        HttpLinks.LINK.AUTO_COMPLETE_API.seturl(getAutoCompleteApiUrl(city));

        // Send request to server
        new ViaOkHttpClient<AirportAutoCompleteResponse>(activity,
                HttpLinks.LINK.AUTO_COMPLETE_API,
                null,
                this, "", "", "").execute(true);
    }
    private String getAutoCompleteApiUrl(String cityName) {
        String apiUrl = AUTO_COMPLETE_API_PREFIX;
        return apiUrl + cityName;

    }


    @Override
    public void onEndParsingResponse(AirportAutoCompleteResponse bean) {
       try {
           EndPointDesc  sourceDest = null;
           EndPointDesc  destDest = null;
           // if source search
           if (!sourceSearchDone && city.equalsIgnoreCase(sourceCity)) {
               // A null bean adds nothing, so the list stays empty and sourceDest stays null.
               if (bean != null)
                   sourceResponseList.addAll(bean.getAirportList());

               // With a destination set, the source results are kept and a second request is
               // chained; its callback re-enters this method through the else branch.
               if(!StringUtil.isNullOrEmpty(destinationCity)){
                   sourceSearchDone = true;
                   execute(destinationCity);
               } else {

                   if(!ListUtil.isEmpty(sourceResponseList)){
                       sourceDest= sourceResponseList.get(0);
                   }

                   // Without a destination and outside msite mode, createFlightRequest gets the
                   // first source airport, or null, and no destination.
                   if(isMsiteDsiteDeeplink == false) {
                       deeplinkHandler.createFlightRequest(sourceDest, null);
                       return;
                   }
               }
           }
           // desti search
           else {

               if (bean != null) {
                   destResponseList.addAll(bean.getAirportList());


                      // Only the first entry of each list is used: lists [DEL, DHM] and [BOM] pass
                      // DEL and BOM. With an empty source list only the destination is set, and
                      // with an empty destination list both stay null.
                      if (!sourceResponseList.isEmpty() && !destResponseList.isEmpty()) {
                           sourceDest = sourceResponseList.get(0);
                           destDest = destResponseList.get(0);
                       } else if (!destResponseList.isEmpty()) {
                           destDest = destResponseList.get(0);
                       }


                       if(isMsiteDsiteDeeplink == true){
                           String originCode=null,originAirport=null,destCode=null,destAirport=null;

                           if(sourceDest !=null){
                               originCode =  sourceDest.getCode();
                               originAirport = sourceDest.getName();
                           }

                           if(destDest !=null){
                               destCode =  destDest.getCode();
                               destAirport = destDest.getName();
                           }


                           deeplinkHandler.createMsiteFlightRequest(originCode, originAirport, destCode, destAirport);

                       } else {
                           deeplinkHandler.createFlightRequest(sourceDest, destDest);
                       }
               }
           }

       }catch(Exception e){
           // Any exception thrown while handling a response ends here: it is reported to the
           // tracker as an exception event and no flight request is made.
           Tracker.send(activity, Tracker.PRIMARY.EXCEPTION, Tracker.SECONDORY.FLIGHT_CITY_SEARCH_1, EnumFactory.UTM_TRACK.FALSE);
       }

    }


}
