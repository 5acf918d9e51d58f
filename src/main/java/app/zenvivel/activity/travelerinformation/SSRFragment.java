/*
 * Builds one card per passenger of a given type, with one spinner for each SSR entry that has
 * options, and records each choice in maps shared on the hosting SsrSelectionActivity. onCreate
 * loads the pre-book SSR response stored under the MNB key and casts the host activity, so both
 * must exist before createSSRUiFromData runs. Each spinner gets a passenger-entry-SSR tag that
 * keys the activity's selectedMap, priceMap and selectedSSRTypeMap. The selection listener writes
 * or removes all three under that tag and then has the activity refresh the price. The flight
 * helpers turn segment indexes into codes through the activity's apResponse.
 */
package app.zenvivel.activity.travelerinformation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.response.GKeyValueDatabase;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;

import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.ssr.v2.AppSSRInformation;
import com.pelvevan.uapi.flight.ssr.v2.AppSSRTypeData;
import com.pelvevan.uapi.flight.ssr.v2.PreBookSSRDataV2;
import com.pelvevan.uapi.flight.ssr.v2.SSRTypeV2;
import com.pelvevan.uapi.flight.ssr.v2.SelectedSSRTypeData;

import java.util.ArrayList;
import java.util.List;

public class SSRFragment extends Fragment {
    public View mView;
    /**
     * SeatMapFragment assigns this and context in its onCreateView; they are left null here.
     */
    LayoutInflater inflater;
    /**
     * Pre-book SSR response read in onCreate from the MNB key; subclasses read its ssrHeap.
     */
    PreBookSSRDataV2 ssro;
    /**
     * Host activity, cast in onCreate, so a host of any other type throws ClassCastException
     * there; it owns the shared selection maps.
     */
    SsrSelectionActivity activity;
    /**
     * Set to true when no entry passed to createSSRUiFromData has options; nothing here resets it
     * to false.
     */
    boolean isListEmpty = false;
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ssro = KeyValueDatabase.getObject(PreBookSSRDataV2.class, getActivity(), GKeyValueDatabase.KEY.MNB);
        activity = (SsrSelectionActivity) getActivity();
    }

    /**
     * Every passenger gets the same ssrList, so if no entry has options the first pass sets
     * isListEmpty and returns before any card is added. With pax 0 nothing is built and
     * isListEmpty is unchanged. isMeal picks MEAL or BAGGAGE for the tag suffix and placeholder
     * text, and ssrTypeV2 goes into each SelectedSSRTypeData.
     */
    public void createSSRUiFromData(LinearLayout ll, int pax, LayoutInflater inflater, List<AppSSRTypeData> ssrList, EnumFactory.PAX_TYPE paxType, boolean isMeal, SSRTypeV2 ssrTypeV2) {
        int count = 0;
        String ssr = EnumFactory.SSR.BAGGAGE.name();
        if (isMeal) {
            ssr = EnumFactory.SSR.MEAL.name();
        }
        while (count < pax) {
            // number of segments that offer this SSR for the current passenger
            int entriesWithOptions = ssrList.size();
            View paxCardView = inflater.inflate(R.layout.ssr_layout, null);
            LinearLayout linearLayout = (LinearLayout) paxCardView.findViewById(R.id.llCardView);
            TextView tvPaxType = (TextView) paxCardView.findViewById(R.id.tvPaxType);
            switch (paxType) {
                case A:
                    tvPaxType.setText(getResources().getString(R.string.adult) + " " + (count + 1));
                    break;
                case C:
                    tvPaxType.setText(getResources().getString(R.string.child) + " " + (count + 1));
                    break;
                case I:
                    tvPaxType.setText(getResources().getString(R.string.infant) + " " + (count + 1));
                    break;
            }

            for (int i = 0; i < ssrList.size(); i++) {
                AppSSRTypeData ssrTypeData = ssrList.get(i);
                if (ListUtil.isEmpty(ssrTypeData.getSsrData())) {
                    // The count ends as the number of entries that actually have options. Entries with an
                    // empty list get no row.
                    entriesWithOptions--;
                    continue;
                }
                View ssrItemView = inflater.inflate(R.layout.meal_baggage_item, null);
                LinearLayout flightLinearLayout = ssrItemView.findViewById(R.id.llMealsBaggage);
                TextView tvFlight = ssrItemView.findViewById(R.id.tvFlight);
                TextView tvSrc = ssrItemView.findViewById(R.id.tvSrc);
                TextView tvDest = ssrItemView.findViewById(R.id.tvDest);
                tvSrc.setText(getSourceFlight(ssrTypeData.getApplicableFlightKeys()));
                tvDest.setText(getDestinationFlight(ssrTypeData.getApplicableFlightKeys()));
                Spinner spinner = new Spinner(activity);
                spinner.setBackgroundResource(R.drawable.apptheme_spinner_background_holo_light);
                flightLinearLayout.addView(spinner);
                flightLinearLayout.setTag(ssrTypeData);
                // i is the index in ssrList with skipped entries counted, so a tag does not depend
                // on what is filtered out. With the default enum toString, the second adult's
                // entry 1 for meals gets "A 2-1-MEAL". The same tag must be rebuilt on a redraw
                // for the saved choice to be restored.
                String tag = paxType.toString() + " " + (count + 1) + "-" + i + "-" + ssr;
                spinner.setTag(tag);
                List<AppSSRInformation> appssrmeals = new ArrayList<>();
                appssrmeals.addAll(ssrTypeData.getSsrData());
                // The placeholder at position 0, with amount -1.0, means no choice, so each real
                // option sits one position above its index in getSsrData.
                appssrmeals.add(0, new AppSSRInformation("", StringUtil.capitalize("Select " + ssr), -1.0));
                MealsBaggageAdapter mealAdapter = new MealsBaggageAdapter(getActivity().getApplicationContext(), R.layout.generic_spinner_with_icon, appssrmeals, activity.getCurrencyObject(), isMeal);
                mealAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                spinner.setAdapter(mealAdapter);
                // selectedMap holds the adapter position, not the option code, so restoring
                // assumes the options arrive in the same order as when chosen.
                if (activity.selectedMap.get(tag) != null) {
                    spinner.setSelection((Integer) activity.selectedMap.get(tag));
                } else
                    spinner.setSelection(0);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        // Position 0 is the placeholder: the choice under this tag is dropped from
                        // all three maps and logged to the tracker as Select.
                        if (position == 0) {
                            if (!activity.selectedMap.isEmpty()) {
                                activity.selectedMap.remove(spinner.getTag());
                                activity.priceMap.remove(spinner.getTag());
                                activity.addToUITracker(spinner.getTag() + " Select");
                                activity.selectedSSRTypeMap.remove(spinner.getTag());
                            }
                        } else {
                            // A real option stores its position for restoring and its amount for
                            // the price total. It also stores a SelectedSSRTypeData built from its
                            // code, the key of the entry held in flightLinearLayout's tag, and the
                            // SSR type.
                            activity.selectedMap.put((String) spinner.getTag(), position);
                            AppSSRInformation item = (AppSSRInformation) parent.getSelectedItem();
                            activity.priceMap.put((String) spinner.getTag(), item.getAmount());
                            activity.addToUITracker(spinner.getTag() + " " + item.getCode() + " ");
                            SelectedSSRTypeData selectedSSRTypeData = new SelectedSSRTypeData();
                            selectedSSRTypeData.setCode(item.getCode());
                            selectedSSRTypeData.setKey(((AppSSRTypeData) flightLinearLayout.getTag()).getKey());
                            selectedSSRTypeData.setSsrType(ssrTypeV2);
                            activity.selectedSSRTypeMap.put((String) spinner.getTag(), selectedSSRTypeData);
                        }
                        // Runs in both branches, so the shown price follows every change.
                        activity.showSSRPrice();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        // do nothing
                    }
                });
                linearLayout.addView(ssrItemView);
            }
            if (entriesWithOptions == 0) {
                isListEmpty = true;
                return;
            }
            ll.addView(paxCardView);
            count++;
        }
    }

    /**
     * Gives the departure code of the first listed segment, or of the first flight in apResponse
     * when no indexes are given. Any failure, such as an index outside the flight list or a
     * missing detail, gives an empty string.
     */
    public String getSourceFlight(List<Integer> integerList) {
        try {
            if (ListUtil.isEmpty(integerList)) {
                return activity.apResponse.getFlightDetails().get(0).getDepartureDetail().getCode();
            }
            FlightData flightData = activity.apResponse.getFlightDetails().get(integerList.get(0));

            return flightData.getDepartureDetail().getCode();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Takes the last index so a multi-segment entry shows its final arrival. For indexes [0, 1],
     * getSourceFlight gives flight 0's departure and this gives flight 1's arrival. No indexes or
     * any failure give an empty string.
     */
    public String getDestinationFlight(List<Integer> integerList) {
        try {
            if (ListUtil.isEmpty(integerList)) {
                return "";
            }
            FlightData flightData = activity.apResponse.getFlightDetails().get(integerList.get(integerList.size() - 1));
            return flightData.getArrivalDetail().getCode();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Flight number of the first listed segment, or an empty string for no indexes or any failure.
     */
    public String getFlightNumber(List<Integer> integerList) {
        try {
            if (ListUtil.isEmpty(integerList)) {
                return "";
            }
            FlightData flightData = activity.apResponse.getFlightDetails().get(integerList.get(0));
            return flightData.getFlightNumber();
        } catch (Exception e) {
            return "";
        }
    }

}
