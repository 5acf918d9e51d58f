/*
 * Adapter that shows meal or baggage SSR options in a spinner, each row with an icon, the option's
 * description and its formatted price. getView and getDropDownView render a row the same way and
 * reuse a recycled view through the ViewHolder stored in its tag.
 */
package app.zenvivel.activity.travelerinformation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.common.CurrencyObject;
import app.common.PreferenceKey;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.flight.ssr.v2.AppSSRInformation;

import java.util.List;

public class MealsBaggageAdapter extends ArrayAdapter<AppSSRInformation> {

	private CurrencyObject currencyObject;

	/**
	 * Set once per adapter: true shows the meals icon on every row, false the baggage icon.
	 */
	private final boolean isMeal;

	public MealsBaggageAdapter(Context context, int resource, List<AppSSRInformation> objects, CurrencyObject currencyObject, boolean isMeal) {
		super(context, resource, objects);
		this.currencyObject = currencyObject;
		this.isMeal = isMeal;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AppSSRInformation data = getItem(position);

		View view = convertView;
		ViewHolder vh;

		if (view == null) {
			LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent; the new ViewHolder binds the row's views and stores itself
			// in the view's tag, which the else branch reads back when the view is reused.
			view = mInflater.inflate(R.layout.generic_spinner_with_icon, null);
			vh = new ViewHolder(view);

		} else {
			vh = (ViewHolder) view.getTag();
		}

		setIcon(vh.itvIcon);

		vh.mealType.setText(data.getDesc());
		// An amount of -1 shows an empty price; any other amount is formatted with the adapter's
		// currency and the stored country code setting, 0 if unset.
		vh.mealPrice.setText((data.getAmount() != -1) ? Util.formatPrice(data.getAmount() + "", currencyObject, PreferenceManagerHelper.getInt(view.getContext(), PreferenceKey.COUNTRY_CODE_BIT, 0)) : "");

		return view;
	}

	private void setIcon(IconTextView icon) {

		icon.setIconText(this.isMeal ? R.string.icon_meals : R.string.icon_baggage);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		AppSSRInformation dropDownData = getItem(position);

		View view = convertView;
		ViewHolder vh;

		if (view == null) {
			LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = mInflater.inflate(R.layout.generic_spinner_with_icon, null);
			vh = new ViewHolder(view);
		} else {
			vh = (ViewHolder) view.getTag();
		}

		setIcon(vh.itvIcon);

		vh.mealType.setText(dropDownData.getDesc());
		// Same rendering as getView, so the open drop-down list and the closed spinner show
		// identical rows.
		vh.mealPrice.setText((dropDownData.getAmount() != -1) ? Util.formatPrice(dropDownData.getAmount() + "", currencyObject, PreferenceManagerHelper.getInt(view.getContext(), PreferenceKey.COUNTRY_CODE_BIT, 0)) : "");

		return view;
	}

	static class ViewHolder {

		TextView mealType;
		TextView mealPrice;
		IconTextView itvIcon;

		/**
		 * Tags the row view with this holder so that a recycled convertView skips the findViewById
		 * lookups.
		 */
		public ViewHolder(View v) {
			this.bindViews(v);
			v.setTag(this);
		}

		private void bindViews(View v) {
			this.mealType = (TextView) v.findViewById(R.id.tvSSRName);
			this.mealPrice = (TextView) v.findViewById(R.id.tvSSRPrice);
			this.itvIcon = (IconTextView) v.findViewById(R.id.itvIcon);
		}

	}
}
