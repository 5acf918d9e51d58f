/*
 * Shows a list of OrderDetail rows, one inflated order_response_list_item per row, reused through
 * a ViewHolder kept as the row view's tag. getView fetches or builds the holder and hands the
 * order to setField, which fills every widget. These are the date split into day, month and day of
 * month, the time since booking, reference id and status text. Also set are a route summary, a
 * status-based colour behind the day and a product icon. Sorting delegates to ArrayAdapter, so any
 * Comparator reorders the backing list in place.
 */
package app.zenvivel.activity.orderlist;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.util.DateUtil;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.util.Log;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.common.GlobalSearchQuery;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;

import java.util.Comparator;
import java.util.List;

public class OrderListAdapter extends ArrayAdapter<OrderDetail> {

    public LayoutInflater mInflater;
    public Activity activity;
    Context context;

    public OrderListAdapter(Context mContext, int layoutResourceId, List<OrderDetail> orderDetailList) {
        super(mContext, layoutResourceId, orderDetailList);
        this.context = mContext;
        // The context is cast to Activity, so the adapter must be built with an Activity; any
        // other Context fails here with ClassCastException. That activity is handed to each
        // ViewHolder for colours and for the application object.
        activity = (Activity) mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder mViewHolder;
        if (convertView == null) {
            // With a null parent, the row root's XML layout parameters are not applied; only rows
            // inflated here get a ViewHolder.
            convertView = mInflater.inflate(R.layout.order_response_list_item, null);
            // The ViewHolder constructor calls setTag on the row, which is what the else branch
            // reads back when the row is recycled.
            mViewHolder = new ViewHolder(convertView, activity);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        OrderDetail orderDetail = getItem(position);
        // Every row is bound, also an order without product type, so a recycled row never keeps
        // the order it showed before.
        mViewHolder.setField(orderDetail);

        return convertView;
    }

    @Override
    public void sort(Comparator<? super OrderDetail> comparator) {
        // Plain delegation: ArrayAdapter sorts its list with the comparator and, by default,
        // notifies observers so the rows redraw.
        super.sort(comparator);
    }

    /**
     * Caches the widgets of one row so findViewById runs once per inflated row instead of on every
     * bind.
     */
    static class ViewHolder {
        private TextView tvDayofDeparture;
        private TextView tvMonthOfDeparture;
        private IconTextView ivOrderType;
        private TextView tvSourceDestination;
        private TextView tvFmnNumber;
        private TextView tvDateOfDeparture;
        private TextView tvStatus;
        private TextView tvGenerationTime;
        private Activity mActivity;

        public ViewHolder(View inflater, Activity activity) {
            mActivity = activity;
            tvDayofDeparture = (TextView) inflater.findViewById(R.id.tvDayOfDeparture);
            tvDateOfDeparture = (TextView) inflater.findViewById(R.id.tvDateOfDeparture);
            tvMonthOfDeparture = (TextView) inflater.findViewById(R.id.tvMonthOfDeparture);
            tvFmnNumber = (TextView) inflater.findViewById(R.id.tvFmnResponseNumber);
            tvStatus = (TextView) inflater.findViewById(R.id.tvResponseStatus);
            tvGenerationTime = (TextView) inflater.findViewById(R.id.tvGenerationTime);
            inflater.setTag(this);
            ivOrderType = (IconTextView) inflater.findViewById(R.id.ivFlightResponseLogo);
            tvSourceDestination = (TextView) inflater.findViewById(R.id.tvSourceDestination);
        }

        /**
         * Binds one order to the cached widgets; getView calls it for fresh and recycled rows
         * alike.
         */
        public void setField(OrderDetail orderDetail) {

            long departureDate = OrderDetail.getDepartureDate(orderDetail);
            // A departure time below 1 ms counts as missing and the booking time is shown instead.
            // For example, a departure of 0 with a booking calendar set displays the booking day,
            // month and day of month.
            if (departureDate < 1 && orderDetail.getBookingDate() != null) {
                departureDate = orderDetail.getBookingDate().getTimeInMillis();
            }
            // If neither time is positive, all three date views are hidden; the next order with a
            // date makes them visible again.
            if (departureDate > 0) {
                tvDayofDeparture.setText(DateUtil.getDayFromDate(DateUtil.getCalendarFromTimeInMills(departureDate)));
                tvMonthOfDeparture.setText(DateUtil.getMonthFromDate(DateUtil.getCalendarFromTimeInMills(departureDate)));
                tvDateOfDeparture.setText(DateUtil.getDayOfMonthFromDate(DateUtil.getCalendarFromTimeInMills(departureDate)) + "");
                tvDateOfDeparture.setVisibility(View.VISIBLE);
                tvMonthOfDeparture.setVisibility(View.VISIBLE);
                tvDayofDeparture.setVisibility(View.VISIBLE);
            } else {
                tvDateOfDeparture.setVisibility(View.GONE);
                tvMonthOfDeparture.setVisibility(View.GONE);
                tvDayofDeparture.setVisibility(View.GONE);
            }

            if (orderDetail.getBookingDate() != null) {
                // DateUtil builds this relative text from the booking instant to the current
                // clock, so it only changes when the row is bound again.
                String generationDate = DateUtil.getTimeAgo(orderDetail.getBookingDate().getTimeInMillis(), System.currentTimeMillis());
                tvGenerationTime.setText(generationDate);
            }

            tvFmnNumber.setText(orderDetail.getReferenceId());
            Log.i("FMN + STATUS: ", orderDetail.getStatus() + " : " + orderDetail.getReferenceId() + " : " + orderDetail.getStatusForUI());
            // The status wording depends on whether the application's countryBit equals 4. The
            // application context must be a B2CIndiaApp, or the cast throws.
            tvStatus.setText(orderDetail.getStatusForUI(((B2CIndiaApp) mActivity.getApplicationContext()).countryBit == 4));
            tvSourceDestination.setText(getSourceAndDestinationDate(orderDetail));

            // The background follows the status, while the icon depends only on the product type.
            setDateOfDepartureBackground(orderDetail);
            setLogo(orderDetail.getProductType());

        }

        /**
         * Only CONFIRMED orders are coloured by date: red when DateUtil reports the departure date
         * before the current time, green otherwise. Other statuses get light gray, and a null
         * status returns before any colour is set. The check reads OrderDetail.getDepartureDate
         * directly, not the booking-time fallback used for the displayed date.
         */
        private void setDateOfDepartureBackground(OrderDetail orderDetail) {
            if (orderDetail.getStatus() == null) {
                return;
            }
            switch (orderDetail.getStatus()) {
                case CONFIRMED:
                    if (DateUtil.isFirstDateBeforeSecondDateExcludingTime(OrderDetail.getDepartureDate(orderDetail), System.currentTimeMillis(), false)) {
                        tvDayofDeparture.setBackgroundColor(mActivity.getResources().getColor(R.color.via_red));
                        break;
                    } else {
                        tvDayofDeparture.setBackgroundColor(mActivity.getResources().getColor(R.color.new_bottle_green));
                        break;
                    }
                default:
                    tvDayofDeparture.setBackgroundColor(mActivity.getResources().getColor(R.color.gray_light));
                    break;
            }
        }

        /**
         * A null product type and unlisted types get the generic travel icon.
         */
        private void setLogo(ProductType productType) {
            if (productType == null) {
                ivOrderType.setIconText(R.string.icon_travel);
                return;
            }
            // Each listed product type maps to one icon glyph, taken either from a string resource
            // or from a literal character; any other type falls to the default branch.
            switch (productType) {

                case FLIGHT:
                    ivOrderType.setIconText("\ue621");
                    break;

                case BUS:
                    ivOrderType.setIconText("\ue61c");
                    break;

                case HOTEL:
                    ivOrderType.setIconText("\ue61d");
                    break;

                case TOPUP:
                    ivOrderType.setIconText(R.string.icon_recharge);
                    break;

                case HOLIDAYS:
                    ivOrderType.setText(R.string.icon_holidays);
                    break;

                case BILLPAYMENT:
                    ivOrderType.setIconText("\ue91b");
                    break;

                case ERECHARGE:
                    ivOrderType.setIconText("\ue90c");
                    break;

                case INSURANCE:
                    ivOrderType.setIconText("\ue910");
                    break;

                case MONEY_TRANSFER:
                    ivOrderType.setIconText("\ue936");
                    break;

                default:
                    ivOrderType.setIconText(R.string.icon_travel);
                    break;
            }
        }

        /**
         * Builds the one-line route text for a row. Any exception on the way returns the empty
         * string, whether from a null query, a null product type in the switch, or a missing
         * sector or segment. Types without a case also give an empty string.
         */
        public String getSourceAndDestinationDate(OrderDetail orderDetail) {
            String sourceDestination = "";
            try {
                GlobalSearchQuery searchQuery = orderDetail.getGlobalSearchQuery();
                switch (orderDetail.getProductType()) {
                    case FLIGHT:
                        // Only the first sector is used, so a multi-sector flight shows the source
                        // and destination names of its first leg.
                        sourceDestination = searchQuery.getFlightSearchRequest().getSectorInfoList().get(0).getSource().getName()
                                + " " + "\u2192" + " "
                                + searchQuery.getFlightSearchRequest().getSectorInfoList().get(0).getDestination().getName();
                        break;
                    case BUS:
                        // More than one bus segment switches to a different arrow, but both city
                        // names still come from the segment keyed by BusJourneyType.ONEWAY's name.
                        String arrow = searchQuery.getBusSearchRequest().getSegments().size() > 1 ? "\u21cc" :
                                "\u2192";
                        sourceDestination = searchQuery.getBusSearchRequest().getSegments().get(BusJourneyType.ONEWAY.name())
                                .getSectorInfo().getSource().getCity()
                                + " "
                                + arrow
                                + " "
                                + searchQuery.getBusSearchRequest().getSegments().get(BusJourneyType.ONEWAY.name())
                                .getSectorInfo().getDestination().getCity();
                        break;
                    case HOTEL:
                        // Hotels show the city name followed by the hotel name in parentheses.
                        sourceDestination = searchQuery.getHotelSearchRequest()
                                .getCityName()
                                + " ("
                                + searchQuery.getHotelSearchRequest().getHotelName()
                                + ")";
                        break;
                    case HOLIDAYS:
                        sourceDestination = searchQuery.getHolidayTicketDetailsResponse().getJourneyDetails().getPackageName();
                        break;
                }
            } catch (Exception e) {
            }
            return sourceDestination;
        }
    }

}
