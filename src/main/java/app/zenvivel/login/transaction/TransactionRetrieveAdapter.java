/*
 * ArrayAdapter that draws each PaymentInfo as a transaction row through data binding. getView
 * reuses the binding of a recycled row or inflates a new one. setInfo then fills the reference,
 * description, payment mode, total and balance, and hands the extra amount components to
 * setPriceMap and the date and time to setDateField. Each optional field is set or hidden on every
 * call, so a recycled row never keeps the previous item's values.
 */
package app.zenvivel.login.transaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import app.util.DateUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.via.library.databinding.TransactionListViewItemBinding;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.payment.ComponentType;
import com.pelvevan.uapi.payment.PaymentInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ConstantConditions")
public class TransactionRetrieveAdapter extends ArrayAdapter<PaymentInfo> {

  private final LayoutInflater inflater;

  public TransactionRetrieveAdapter(final Context context, int layoutResourceId, List<PaymentInfo> txnList) {
    super(context, layoutResourceId, txnList);
    this.inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    TransactionListViewItemBinding viewBinding;
    if (convertView == null) {
      // Inflated without a parent, so layout params from the list are not applied at inflate time.
      viewBinding = DataBindingUtil
        .inflate(inflater, R.layout.transaction_list_view_item, null, false);
    } else {
      // The binding is looked up from the recycled view itself, so convertView must be a row this
      // adapter inflated.
      viewBinding = DataBindingUtil.getBinding(convertView);
    }

    PaymentInfo currItem = getItem(position);

    setInfo(viewBinding, currItem);
    return viewBinding.getRoot();
  }

  private void setInfo(TransactionListViewItemBinding binding, PaymentInfo item) {

    // A null or empty reference, or the value "-1", is shown as N/A.
    if (StringUtil.isNullOrEmpty(item.getReferenceId()) || item.getReferenceId().equals("-1")) {
      binding.tvReference.setText("N/A");
    } else {
      binding.tvReference.setText(item.getReferenceId());
    }

    if (!StringUtil.isNullOrEmpty(item.getDesc())) {
      binding.tvDesc.setVisibility(View.VISIBLE);
      binding.tvDesc.setText(item.getDesc());
    } else {
      binding.tvDesc.setVisibility(View.GONE);
    }

    // The mode is shown in parentheses, for example "card" becomes "(card)". It is hidden when
    // empty or when it equals "deposit" in any letter case.
    if (!StringUtil.isNullOrEmpty(item.getMode()) && !item.getMode().equalsIgnoreCase("deposit")) {
      binding.tvMedium.setVisibility(View.VISIBLE);
      binding.tvMedium.setText('(' + item.getMode() + ')');
    } else {
      binding.tvMedium.setVisibility(View.GONE);
    }

    String currency = "";
    // The total is passed through HTML parsing, so any markup in the concatenated text is
    // rendered.
    binding.tvAmount.setText(UIUtilities.fromHtml(currency + item.getTotal()));
    binding.tvBalance.setText("Bal: " + item.getBalance());

    setPriceMap(item,binding);
    setDateField(binding, item.getTransactionTime());
  }

  private void setPriceMap(PaymentInfo item, TransactionListViewItemBinding binding) {
    // Lists the positive amount components other than balance and total
    if (item.getAmountDetails() != null) {

      // Parts are joined as "key: value" with a bare comma, and the divider is empty before the
      // first part so there is no leading comma. For example, fee 20 and discount 5 give "Fee:
      // 20.0,Discount: 5.0" if capitalize upper-cases the first letter. The order follows the
      // map's iteration order.
      String priceMapString = "";
      String divider = "";
      for (Map.Entry<String, Double> entry : item.getAmountDetails().entrySet()) {
        String key = entry.getKey();
        if (!key.equalsIgnoreCase(ComponentType.BALANCE.name()) &&
          !key.equalsIgnoreCase(ComponentType.TOTAL.name()) &&
          entry.getValue() > 0) {
          priceMapString += divider
            + StringUtil.capitalize(key)
            + ": "
            + entry.getValue();
          divider = ",";
        }
      }
      binding.tvExtraPriceMap.setText(priceMapString);
    } else {
      // Cleared so that a recycled row does not keep the previous item's components.
      binding.tvExtraPriceMap.setText("");
    }
  }

  public void setDateField(TransactionListViewItemBinding binding, Calendar dateTimeToDisplayFromOnwards) {

    if (dateTimeToDisplayFromOnwards != null) {
      long departureTimeInMillis = dateTimeToDisplayFromOnwards.getTimeInMillis();
      // Day, month and day of month each come from a Calendar rebuilt from the same millisecond
      // value.
      binding.tvDayOfDeparture.setText(DateUtil.getDayFromDate(DateUtil.getCalendarFromTimeInMills(departureTimeInMillis)));
      binding.tvMonthOfDeparture.setText(DateUtil.getMonthFromDate(DateUtil.getCalendarFromTimeInMills(departureTimeInMillis)));
      binding.tvDateOfDeparture.setText("" + DateUtil.getDayOfMonthFromDate(DateUtil.getCalendarFromTimeInMills(departureTimeInMillis)));
      // 12-hour clock with a marker, so 14:05 shows as "02:05 PM". It is formatted in the
      // formatter's default time zone and locale, not in the Calendar's own time zone.
      SimpleDateFormat dateFormatter = new SimpleDateFormat("hh:mm a");
      binding.tvTime.setText(dateFormatter.format(dateTimeToDisplayFromOnwards.getTime()));

      binding.tvTime.setVisibility(View.VISIBLE);
      binding.tvDateOfDeparture.setVisibility(View.VISIBLE);
      binding.tvMonthOfDeparture.setVisibility(View.VISIBLE);
      binding.tvDayOfDeparture.setVisibility(View.VISIBLE);
    } else {
      // Without a transaction time, all four date and time views are hidden.
      binding.tvTime.setVisibility(View.GONE);
      binding.tvDateOfDeparture.setVisibility(View.GONE);
      binding.tvMonthOfDeparture.setVisibility(View.GONE);
      binding.tvDayOfDeparture.setVisibility(View.GONE);
    }
  }

  /**
   * Maps a product type to an icon string resource. TOPUP and RECHARGE share the recharge icon,
   * and any unlisted type gets the rupee icon.
   */
  private int setLogo(ProductType productType) {
    int icon;
    switch (productType) {
      case FLIGHT:
        icon = R.string.icon_flight_slanted;
        break;
      case BUS:
        icon = R.string.icon_bus;
        break;
      case HOTEL:
        icon = R.string.icon_hotel;
        break;
      case HOLIDAYS:
        icon = R.string.icon_holidays;
        break;
      case BILLPAYMENT:
        icon = R.string.icon_bill_payment;
        break;
      case TOPUP:
      case RECHARGE:
        icon = R.string.icon_recharge;
        break;
      case INSURANCE:
        icon = R.string.icon_insurance;
        break;
      default:
        icon = R.string.icon_rupee;
    }
    return icon;
  }
}
