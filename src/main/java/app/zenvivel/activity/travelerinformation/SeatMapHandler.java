/*
 * Builds a tappable seat grid for one flight from seat-map data and lets the user pick at most one
 * seat per non-infant passenger. init stores the data and price map and calls renderUIElements,
 * which lays out a blank grid of numbered cells. populateSeats then colours and tags the cells
 * that hold real seats, and each cell's click goes to checkSeat, which parses the tag to add or
 * remove a pick. selectedSeatsNumber (seat code to "seatNumber-fare") is the shared selection
 * state, mirrored in totalFare and the summary views. The book button turns the picks into
 * passenger-slot keyed SSR entries, returns them in the result intent and finishes the activity.
 */
package app.zenvivel.activity.travelerinformation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.common.eventtracker.FlightSelectedSeat;
import app.util.CommonUtil;
import app.util.EnumFactory;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.PassengerCount;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.ViaFlowLayout;
import app.zenvivel.views.ViaTextView;

import com.pelvevan.uapi.flight.ssr.v2.AppSSRInformation;
import com.pelvevan.uapi.flight.ssr.v2.AppSSRTypeData;
import com.pelvevan.uapi.flight.ssr.v2.DeckData;
import com.pelvevan.uapi.flight.ssr.v2.SSRTypeV2;
import com.pelvevan.uapi.flight.ssr.v2.SeatInformation;
import com.pelvevan.uapi.flight.ssr.v2.SelectedSSRTypeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SeatMapHandler {
    Button bookSeats;
    TextView tvSelectedSeat;
    LinearLayout bottom;
    TextView tvTotalFare, tvNoSeats;
    /**
     * Maps a grid position "y-x" to the view id given to that cell in populateAllSeat;
     * populateSeats finds seat cells through it.
     */
    private Map<String, Integer> seatPositionId = new HashMap<>();
    /**
     * Maps a whole-unit fare to a palette colour, assigned in order of first appearance in
     * populateSeats; each key becomes one legend chip.
     */
    private Map<Integer, String> priceGroupColor = new HashMap<>();
    /**
     * Maps a seat code to its cell's view id, filled only for unbooked seats, so earlier picks can
     * be re-highlighted.
     */
    private Map<String, Integer> seatNumberId = new HashMap<>();
    private LayoutInflater inflater;
    LinearLayout llFlightSeatSelect;
    private ArrayList<String> colorCodes = new ArrayList<>();
    public int flightIndex;
    public AppSSRTypeData seatMap;
    /**
     * Filled by the book button under the same slot keys as selectedMap.
     */
    public HashMap<String, SelectedSSRTypeData> selectedSSRTypeMap = new HashMap<>();
    /**
     * The caller's map from init; the book button adds slot-keyed prices to it and
     * removeSelectedSeat removes them.
     */
    private HashMap<String, Object> ssrPriceMap;
    /**
     * Upper bound on picks, checked in checkSeat.
     */
    private int totalNumberOfPassenger = 0;
    /**
     * Running sum of picked fares: added to in displaySelectedSeat and
     * populateAlreadySelectedSeats, subtracted from in removeSelectedSeat.
     */
    private Double totalFare = 0.0;
    SeatMapActivity activity;
    /**
     * Seat code to "seatNumber-fare", for example "12A-450"; entries present before
     * renderUIElements runs are drawn as already picked.
     */
    public HashMap<String, String> selectedSeatsNumber = new HashMap<>();
    public HashMap<String, Object> selectedMap = new HashMap<>();

    public SeatMapHandler(SeatMapActivity activity) {
        this.activity = activity;
        // Infants are left out of the limit, so 4 passengers including 1 infant allow 3 seats.
        totalNumberOfPassenger = PassengerCount.getTotalPaxCount(activity) - PassengerCount.getInfantCount(this.activity);
        // Views are bound here because the click handlers and init rely on them.
        bindViews();
    }

    private void bindViews() {
        tvSelectedSeat = (TextView) activity.findViewById(R.id.tvFlightSelectedSeats);
        tvTotalFare = (TextView) activity.findViewById(R.id.totalFareSeat);
        tvNoSeats = (TextView) activity.findViewById(R.id.tvNoSeats);
        llFlightSeatSelect = (LinearLayout) activity.findViewById(R.id.llFlightSeatSelect);
        bottom = (LinearLayout) activity.findViewById(R.id.llBottom);
        bookSeats = (Button) activity.findViewById(R.id.btFlightBookSeats);
    }

    /**
     * Must follow construction; the book listener is attached only after the grid has been
     * rendered.
     */
    public void init(AppSSRTypeData seatMap, HashMap<String, Object> ssrPriceMap) {
        LinearLayout rowsLayout = (LinearLayout) activity.findViewById(R.id.populate_flight_rows);
        this.seatMap = seatMap;
        this.ssrPriceMap = ssrPriceMap;
        renderUIElements(rowsLayout, seatMap);
        bookSeats.setOnClickListener(bookButton);
    }


    public void renderUIElements(LinearLayout layout1, AppSSRTypeData data) {

        // ClipDrawable levels run from 0 to 10000, so adding 5500 reveals more of the semi-circle
        // image.
        ClipDrawable drawable = (ClipDrawable) ((ImageView) activity.findViewById(R.id.semi_circle)).getDrawable();
        drawable.setLevel(drawable.getLevel() + 5500);
        // The inflater is set before any inflation below; populateAllSeat, setImage and
        // renderPriceGroupIndex all depend on it.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        List<DeckData> deckData = data.getDeckData();

        renderActionBar(data.getKey());
        // The palette is appended on every call, and populateSeats hands its colours out in list
        // order.
        populateColorCodes();

        // Only the first deck is used; if it has no seats, the no-seat view is shown and no grid
        // is built.
        if (deckData.get(0).getSeats() == null) {
            activity.displayNoSeatMap();
            return;
        }

        // The grid size comes from the first deck's grid configuration, so every seat position
        // must fall inside it.
        populateAllSeat(layout1, deckData.get(0).getGridConfiguration().getxPosition(), deckData.get(0).getGridConfiguration().getyPosition());
        inflater.inflate(R.layout.seat_map_rows, null);
        populateSeats(deckData.get(0).getSeats());

        // The legend must come after populateSeats, because priceGroupColor is filled only there.
        renderPriceGroupIndex();
        // Re-highlighting earlier picks needs seatNumberId, which populateSeats has just filled.
        if (!selectedSeatsNumber.isEmpty()) {
            populateAlreadySelectedSeats(selectedSeatsNumber);
            bottom.setVisibility(View.VISIBLE);
        }
    }

    private void populateColorCodes() {
        colorCodes.add("#b78ad9");
        colorCodes.add("#eac354");
        colorCodes.add("#e58352");
        colorCodes.add("#684863");
        colorCodes.add("#b4a67f");
        colorCodes.add("#d977a3");
        colorCodes.add("#6777ac");
        colorCodes.add("#e66f6f");
        colorCodes.add("#5750de");
        colorCodes.add("#ae754b");
        colorCodes.add("#253744");
        colorCodes.add("#ee6881");
        colorCodes.add("#0c9771");
        colorCodes.add("#7A6B52");
        colorCodes.add("#681515");
        colorCodes.add("#E6D4B9");
    }

    /**
     * Splits the key on "_" and joins its third and fourth fields as the title date, so the key
     * needs at least four fields.
     */
    private void renderActionBar(String key) {
        String[] splitStrings = key.split("_");
        String date = splitStrings[2] + " " + splitStrings[3];

        String flightKey = activity.getString(R.string.select_your_seats);
        String title = flightKey + ": " + date;

        UIUtilities.setActionBarTitle(activity, title);
    }

    /**
     * Adds one legend chip per distinct fare, in the map's iteration order, each with its colour
     * and the fare formatted in the activity's currency.
     */
    private void renderPriceGroupIndex() {
        ViaFlowLayout flowLayout = (ViaFlowLayout) activity.findViewById(R.id.priceGroupIndex);
        int fare;
        for (Integer integer : priceGroupColor.keySet()) {
            fare = integer;
            View ll = inflater.inflate(R.layout.price_group, null);
            flowLayout.addView(ll);
            IconTextView availableSeat;
            availableSeat = (IconTextView) ll.findViewById(R.id.price_group_color);
            availableSeat.setText("");
            availableSeat.setBackgroundColor(Color.parseColor(priceGroupColor.get(fare)));
            ViaTextView tvFare = (ViaTextView) ll.findViewById(R.id.price_group_price);
            tvFare.setText(Util.formatPrice(fare, activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
        }
    }

    /*
    @Note Function to populate entire seatmap including blank seats.
     */
    private void populateAllSeat(LinearLayout layout1, int xPosition, int yPosition) {
        // Ids start at 1 and rise row by row, with bounds inclusive, so x=3, y=1 gives 2 rows of 4
        // cells with ids 1 to 8, and position "1-0" gets id 5.
        int id = 1;

        for (int i = 0; i <= yPosition; i++) { //y Position
            View row = inflater.inflate(R.layout.seat_map_rows, null);
            layout1.addView(row);
            for (int j = 0; j <= xPosition; j++) { //x Position
                View col = inflater.inflate(R.layout.flight_seat_column, null);
                // Each new column is appended to the flight_col container of the current row.
                LinearLayout ll = (LinearLayout) row.findViewById(R.id.flight_col);
                ll.addView(col);
                // The key is row then column (y then x), the same order populateSeats uses for its
                // lookup.
                String key = i + "-" + j;
                seatPositionId.put(key, id);
                // Every cell starts white, untagged and clickable; cells that never receive a seat
                // keep no tag, so tapping them shows invalid_seat.
                setImage(col, id);
                id++;
            }
        }
    }

    private void populateSeats(LinkedList<SeatInformation> seatInformationsList) {
        if (seatInformationsList != null) {
            int colorIndex = 0;
            int fare;
            int viewId;
            for (SeatInformation seatInformation : seatInformationsList) {
                // A missing amount becomes -1, which shows the seat as a blank white cell that is
                // still tagged and clickable; its tag carries the fare 0. Other amounts are cut to
                // whole units, so 349.75 becomes 349.
                if (seatInformation.getAmount() == null)
                    fare = -1;
                else
                    fare = seatInformation.getAmount().intValue();
                // Looks up the cell from the seat's y and x in the key order set in
                // populateAllSeat.
                viewId = seatPositionId.get(seatInformation.getSeatConfiguration().getyPosition() + "-" + seatInformation.getSeatConfiguration().getxPosition());
                IconTextView imageView = (IconTextView) activity.findViewById(viewId);
                StringBuilder str = new StringBuilder();
                // Booked seats get a close icon on a pale background; this branch sets no tag, so
                // a tap on them takes checkSeat's null-tag path.
                if (seatInformation.getIsBooked() != null && seatInformation.getIsBooked()) {
                    str.append("true-");
                    imageView.setIconText(R.string.icon_close);
                    imageView.setTextColor(activity.getResources().getColor(R.color.cross_black));
                    imageView.setBackgroundColor(Color.parseColor("#ebf2f7"));
                } else {
                    if (fare != -1) {
                        // A fare seen for the first time takes the next palette colour; fares 450,
                        // 300, 450 give 450 the first colour and 300 the second.
                        if (priceGroupColor.get(fare) == null) {
                            priceGroupColor.put(fare, colorCodes.get(colorIndex));
                            colorIndex++;
                        }
                        str.append("false-");
                        imageView.setIconText(seatInformation.getSeatNumber());
                        imageView.setTextColor(activity.getResources().getColor(R.color.cross_black));

                        imageView.setBackgroundColor(Color.parseColor(priceGroupColor.get(fare)));
                    } else {
                        str.append("false-");
                        imageView.setIconText("");
                        imageView.setTextColor(activity.getResources().getColor(R.color.white));
                        imageView.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    }
                    // The tag reads "false-viewId-seatNumber-code-fare-", for example
                    // "false-16-12A-<code>-450-". checkSeat splits it on "-", so a "-" inside a
                    // seat number or code (or a fare of -1) would shift the fields.
                    str.append(viewId + "-").append(seatInformation.getSeatNumber() + "-").append(seatInformation.getCode() + "-").append(Math.max(fare, 0) + "-");
                    imageView.setTag(str);
                    // Only tagged seats are registered, so only these can be re-highlighted by
                    // populateAlreadySelectedSeats.
                    seatNumberId.put(seatInformation.getCode(), viewId);
                }
            }
        }
    }

    /**
     * Adds a seat view with the given id to the column and attaches the seat click listener.
     */
    private void setImage(View row, int between) {
        View seat = inflater.inflate(R.layout.flight_seat_detail, null);
        IconTextView button = (IconTextView) seat.findViewById(R.id.flightSeatDetail);
        // This id is the value stored in seatPositionId, and later lookups through
        // activity.findViewById rely on it.
        button.setId(between);
        button.setPadding(15, 15, 15, 15);
        button.setBackgroundColor(activity.getResources().getColor(R.color.white));
        button.setIconText("");
        button.setTextColor(activity.getResources().getColor(R.color.white));
        LinearLayout seats = (LinearLayout) row.findViewById(R.id.llSeat);
        seats.addView(seat);
        // Blank cells share the listener; checkSeat sorts them out by their missing tag.
        button.setOnClickListener(checkSeat);
    }


    /**
     * Toggles a seat. A second tap on the same seat code deselects it; otherwise the seat is added
     * if the passenger limit allows.
     */
    View.OnClickListener checkSeat = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getTag() == null) {
                UIUtilities.showSnackBar(activity.getApplicationContext(), R.string.invalid_seat);
                return;
            }
            bottom.setVisibility(View.VISIBLE);

            // Tag format: booked-viewId-seatNumber-code-price-
            String position = v.getTag().toString();
            // String.split drops the trailing empty field, so "false-16-12A-X-450-" yields five
            // parts: booked flag, view id, seat number, code and fare.
            String positionArray[] = position.split("-");
            Boolean isBooked = Boolean.valueOf(positionArray[0]);
            int inputImageViewId = CommonUtil.parseInt(positionArray[1]);
            String seatNumber = positionArray[2];
            String code = positionArray[3];
            String priceGroup = positionArray[4];
            // Rebuilt as "12A-450", the form stored in selectedSeatsNumber and split again by the
            // summary and book code.
            seatNumber = seatNumber + "-" + priceGroup;
            if (isBooked) {
                UIUtilities.showSnackBar(activity.getApplicationContext(), R.string.unavailable_seat);
                return;
            }
            // Picks are keyed by seat code, so a code already present means this tap deselects.
            if (selectedSeatsNumber.get(code) != null) {
                IconTextView imageButton = (IconTextView) activity.findViewById(inputImageViewId);
                // A seat without an amount has no price-group colour; its cell goes back to white.
                String groupColor = priceGroupColor.get(Integer.parseInt(priceGroup));
                imageButton.setBackgroundColor(groupColor == null ? activity.getResources().getColor(R.color.white) : Color.parseColor(groupColor));
                imageButton.setText(seatNumber.split("-")[0]);
                removeSelectedSeat(code, priceGroup);
            } else {
                // With 3 seats allowed and 3 already picked, a fourth tap only shows the maximum
                // message with the limit.
                if (selectedSeatsNumber.size() + 1 > totalNumberOfPassenger) {
                    UIUtilities.showSnackBar(activity.getApplicationContext(), activity.getString(R.string.maximum_seat) + " " + totalNumberOfPassenger);
                    return;
                } else {
                    IconTextView imageButton = (IconTextView) activity.findViewById(inputImageViewId);
                    // A picked cell turns green with a white tick until it is deselected.
                    imageButton.setBackgroundColor(Color.parseColor("#13b589"));
                    imageButton.setText(R.string.icon_tick);
                    imageButton.setTextColor(activity.getResources().getColor(R.color.white));
                    selectedSeatsNumber.put(code, seatNumber);
                    // Called after the put so the rebuilt summary includes this seat; it also adds
                    // this fare to totalFare.
                    displaySelectedSeat(priceGroup);
                }
            }
        }
    };

    /**
     * Redraws picks made before rendering and adds each fare onto totalFare; each code must be
     * present in seatNumberId.
     */
    private void populateAlreadySelectedSeats(Map<String, String> seatCodes) {
        String selectedSeat = "";
        for (String code : seatCodes.keySet()) {
            // Stored values are "seatNumber-fare", so index 0 is the seat number and index 1 the
            // fare.
            String[] seatValue = seatCodes.get(code).split("-");
            String fare = seatValue[1];

            if (selectedSeat.isEmpty()) {
                selectedSeat = seatValue[0];
            } else {
                selectedSeat = selectedSeat + ", " + seatValue[0];
            }
            totalFare = totalFare + Double.parseDouble(fare);

            int id = seatNumberId.get(code);
            IconTextView imageButton = (IconTextView) activity.findViewById(id);
            imageButton.setBackgroundColor(Color.parseColor("#13b589"));
            imageButton.setTextColor(activity.getResources().getColor(R.color.white));
            imageButton.setText(R.string.icon_tick);
        }
        tvSelectedSeat.setText(selectedSeat);

        tvTotalFare.setText(Util.formatPrice(totalFare.toString(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
        bookSeats.setText(activity.getString(R.string.dialog_button_done));
        tvNoSeats.setText(seatCodes.size() + " " + activity.getString(R.string.seats));
    }

    private View.OnClickListener bookButton = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no picks, the result is still RESULT_OK and the maps are returned unchanged.
            if (!selectedSeatsNumber.isEmpty()) {
                // Slots are numbered from 1 in HashMap order; slots past the adult count are the children's.
                int i = 1;
                AppSSRInformation information;
                String fare;
                String seatNumbers = "";
                for (String code : selectedSeatsNumber.keySet()) {
                    fare = selectedSeatsNumber.get(code).split("-")[1];
                    information = new AppSSRInformation(code, "", Double.parseDouble(fare));
                    // The i-th pick becomes passenger slot i, turned into an adult or child key by
                    // generateSeatKey.
                    String SSRKey = generateSeatKey(i, flightIndex, EnumFactory.SSR.SEAT);
                    selectedMap.put(SSRKey, information);
                    // The price goes under the same slot key so the caller can pair each amount
                    // with its SSR entry.
                    ssrPriceMap.put(SSRKey, information.getAmount());
                    if (seatNumbers.isEmpty()) {
                        // The tracked seat list uses the part of each code before its first "_".
                        seatNumbers = code.split("_")[0];
                    } else {
                        seatNumbers = seatNumbers + ", " + code.split("_")[0];
                    }

                    SelectedSSRTypeData selectedSSR = new SelectedSSRTypeData();
                    selectedSSR.setCode(code);
                    selectedSSR.setKey(activity.flightKey);
                    selectedSSR.setSsrType(SSRTypeV2.SEAT);
                    selectedSSRTypeMap.put(SSRKey, selectedSSR);
                    i++;
                }

                // Tracks the running totalFare together with the seat list.
                FlightSelectedSeat flightSelectedSeat = new FlightSelectedSeat(totalFare, seatNumbers);
                TrackingEventHandler.trackEvent(activity, flightSelectedSeat.getEvent_primary_tracker(), flightSelectedSeat.getEventMap());
            }
            // Extra names, including the spelling "seleceted_ssr", must match what the receiving
            // screen reads.
            Intent intent = new Intent();
            intent.putExtra("passengerSsrMap", selectedMap);
            intent.putExtra("ssr_price_map", ssrPriceMap);
            intent.putExtra("index_no", flightIndex);
            intent.putExtra("selected_seats", selectedSeatsNumber);
            intent.putExtra("seleceted_ssr", selectedSSRTypeMap);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    };


    /**
     * Undoes one pick: drops the slot-keyed entries and the code, then rebuilds the summary views.
     */
    private void removeSelectedSeat(String key, String fare) {
        // The slot number is the count before removal. For example, with 3 picks it removes "A
        // 3-<flightIndex>-<ssr>" with 3 adults, "C 1-<flightIndex>-<ssr>" with 2 adults and a child.
        String seatKey = generateSeatKey(selectedSeatsNumber.size(), flightIndex, EnumFactory.SSR.SEAT);
        selectedMap.remove(seatKey);
        ssrPriceMap.remove(seatKey);
        selectedSeatsNumber.remove(key);
        String seatString = "";
        for (String code : selectedSeatsNumber.keySet()) {
            String[] allSeat = selectedSeatsNumber.get(code).split("-");
            if (seatString.isEmpty()) {
                seatString = allSeat[0];
            } else {
                seatString = seatString + ", " + allSeat[0];
            }
        }
        // fare is the tag's fare text, so a seat without an amount subtracts 0.
        totalFare = totalFare - Double.parseDouble(fare);
        tvSelectedSeat.setText(seatString);
        tvTotalFare.setText(Util.formatPrice(totalFare.toString(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
        tvNoSeats.setText(selectedSeatsNumber.size() + " " + activity.getString(R.string.seats));
        // Keeps the summary panel visible even when the last seat has just been removed.
        llFlightSeatSelect.setVisibility(View.VISIBLE);
    }

    /**
     * Slots 1 to the adult count stay adult slots, and later slots become child slots numbered
     * from 1; with 2 adults, i=1 gives "A 1-…" and i=3 gives "C 1-…".
     */
    private String generateSeatKey(int i, int flightIndex, EnumFactory.SSR ssrType) {
        int adults = PassengerCount.getAdultCount(activity);
        EnumFactory.PAX_TYPE paxType = i <= adults ? EnumFactory.PAX_TYPE.A : EnumFactory.PAX_TYPE.C;
        i = i <= adults ? i : i - adults;
        return paxType + " " + i + "-" + flightIndex + "-" + ssrType;
    }

    /**
     * With no picks it resets the summary to its empty state; otherwise it rebuilds the seat list
     * and adds one fare.
     */
    private void displaySelectedSeat(String fare) {
        if (selectedSeatsNumber.isEmpty()) {
            llFlightSeatSelect.setVisibility(View.GONE);
            tvSelectedSeat.setText("");
            tvTotalFare.setText("");
            bookSeats.setText(activity.getString(R.string.select_seats_bus));
            tvNoSeats.setText("0 " + activity.getString(R.string.seat));
            return;
        }
        String seatString = "";
        for (String code : selectedSeatsNumber.keySet()) {
            String[] allSeat = selectedSeatsNumber.get(code).split("-");
            if (seatString.isEmpty()) {
                seatString = allSeat[0];
            } else {
                seatString = seatString + ", " + allSeat[0];
            }
        }
        // Only the newly picked fare is added, while the seat list is rebuilt in full.
        totalFare = totalFare + Double.parseDouble(fare);
        tvSelectedSeat.setText(seatString);

        tvTotalFare.setText(Util.formatPrice(totalFare.toString(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
        bookSeats.setText(activity.getString(R.string.dialog_button_done));
        tvNoSeats.setText(selectedSeatsNumber.size() + " " + activity.getString(R.string.seats));
        llFlightSeatSelect.setVisibility(View.VISIBLE);
    }
}
