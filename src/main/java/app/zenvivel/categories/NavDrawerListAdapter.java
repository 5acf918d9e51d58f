/*
 * Backs a category drawer list. One of three builder methods fills the item list from fixed
 * entries, the stored KYC status, the stored wallet list and an offers flag, then notifies the
 * list, and getView renders each entry into a recycled row. Each row has an expandable second
 * section whose switch sends a card block or unblock request through a Retrofit client. From the
 * asynchronous callback it then either shows a confirmation dialog or flips the switch back. Rows
 * share the adapter's context, its item list and the cardStatus field, and each builder replaces
 * the whole list, discarding earlier entries.
 */
package app.zenvivel.categories;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.via.library.R;
import app.zenvivel.GPR.GPRUtilities;
import app.zenvivel.GPR.VirtualCardActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.IconTextViewBBPS;
import app.zenvivel.views.ViaLinearLayout;

import com.bravano.itzswipe.GPRRequest.CardBlockUnblockRequest;
import com.bravano.itzswipe.GPRResponse.CardBlockUnblockResponse;
import com.bravano.itzswipe.GPRRetrofit.RetrofitGPRClient;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.object.ObjWallet;
import com.renrovel.theme.ViewUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavDrawerListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Starts empty, so the one-argument constructor gives a count of zero until a builder runs.
	 * The two-argument constructor keeps the caller's list object itself, so a builder's clear()
	 * would empty that caller's list too.
	 */
	private ArrayList<NavDrawerItem> navDrawerItems = new ArrayList<NavDrawerItem>();
	/**
	 * Static, so it is shared by every adapter instance and overwritten each time a row is
	 * inflated; it holds the text sizes captured from the most recently inflated row.
	 */
	private static Map<TextView, Float> defaultTextSizes;


	public NavDrawerListAdapter(Context context) {
		this.context = context;
	}

	public NavDrawerListAdapter(Context context,
			ArrayList<NavDrawerItem> navDrawerItems) {
		this.context = context;
		this.navDrawerItems = navDrawerItems;
	}

	@Override
	public int getCount() {
		return navDrawerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return navDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids move whenever a builder rebuilds or reorders the
		// list.
		return position;
	}

	/**
	 * Set by a row's block switch just before each request; one field serves all rows, so it holds
	 * whichever switch was tapped last.
	 */
	String cardStatus;

	/**
	 * Reuses convertView when the list supplies one, so every visibility, text, colour and
	 * listener below must be set again on each call, or a recycled row would keep the state of the
	 * entry it showed before.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		NavDrawerItem nitem = navDrawerItems.get(position);

		final ViewHolder holder;
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.category_drawer_item,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			// store default sizes of text for scaling
			defaultTextSizes = ViewUtils.storeDefaultTextSizes(convertView);
			// Applies the current font style once per inflation; recycled rows keep the sizes
			// already applied.
			ViewUtils.setAllTextSize(context, convertView,
					ViewUtils.fontStyle);
		} else { // if there is a recycled view, use its ViewHolder
			holder = (ViewHolder) convertView.getTag();
		}

		String actionName = nitem.getDrawerAction().name();
		// The second section starts collapsed and the image icon hidden on each bind; the four
		// checks below then swap the font icon for the image for their actions.
		holder.secondLayout.setVisibility(View.GONE);
		holder.navImageview.setVisibility(View.GONE);
		holder.imgIcon.setVisibility(View.VISIBLE);

		if (actionName.equalsIgnoreCase("VAS")){
			holder.navImageview.setVisibility(View.VISIBLE);
			holder.navImageview.setImageResource(nitem.getIcon());
			holder.imgIcon.setVisibility(View.GONE);
		}
		if (actionName.equalsIgnoreCase("SEARCH_AGENT")){
			holder.navImageview.setVisibility(View.VISIBLE);
			holder.navImageview.setImageResource(nitem.getIcon());
			holder.imgIcon.setVisibility(View.GONE);
		}
		// Compares the enum constant's name ignoring case, so "update_your_wallet" matches the
		// Update_Your_Wallet constant that the builders add.
		if (actionName.equalsIgnoreCase("update_your_wallet")){
			holder.navImageview.setVisibility(View.VISIBLE);
			holder.navImageview.setImageResource(nitem.getIcon());
			holder.imgIcon.setVisibility(View.GONE);
		}
		if (actionName.equalsIgnoreCase("Add_BENEFICIARY")){
			holder.navImageview.setVisibility(View.VISIBLE);
			holder.navImageview.setImageResource(nitem.getIcon());
			holder.imgIcon.setVisibility(View.GONE);
		}

		// The arrows toggle the second section: the bottom arrow expands it and shows the top
		// arrow, and the top arrow collapses it and restores the bottom one. Listeners are
		// replaced on each bind and act through this row's holder.
		holder.imgBottomArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.imgBottomArrow.setVisibility(View.GONE);
				holder.imgTopArrow.setVisibility(View.VISIBLE);
				holder.secondLayout.setVisibility(View.VISIBLE);
			}
		});

		holder.imgTopArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.imgBottomArrow.setVisibility(View.VISIBLE);
				holder.imgTopArrow.setVisibility(View.GONE);
				holder.secondLayout.setVisibility(View.GONE);

			}
		});

		// Both links start their screen with NEW_TASK and CLEAR_TASK, which clears the existing
		// task before the new activity starts; NEW_TASK also lets a non-activity context start it.
		holder.txtViewDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, VirtualCardActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				context.startActivity(intent);
			}
		});

		holder.txtCardReplacement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, GPRUtilities.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				context.startActivity(intent);
			}
		});

		holder.switchBlock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click listener runs after the switch has toggled, so isChecked() is already
				// the new state: checked sends "unblock" and unchecked sends "block".
				if(holder.switchBlock.isChecked()){
					cardStatus="unblock";
				}else {
					cardStatus="block";
				}

				// The card reference comes from stored preferences, with an empty string when none
				// is stored.
				String crn= PreferenceManagerHelper.getString(context, PreferenceKey.CRN_GPR, "") ;
				CardBlockUnblockRequest cardBlockUnblockRequest=new CardBlockUnblockRequest();
				cardBlockUnblockRequest.setCrn(crn);
				cardBlockUnblockRequest.setStatus(cardStatus);
				cardBlockUnblockRequest.setReason("edtReason.getText().toString()");

				Gson json = new Gson();
				Log.d("GPR Authenticate Params", json.toJson(cardBlockUnblockRequest));
				// Headers travel in a map passed to the API method; the Authorization value is a
				// Basic credential built by OkHttp's Credentials.basic.
				HashMap<String, String> headerMap = new HashMap<>();
				headerMap.put("Authorization", Credentials.basic("apiuser", "YOUR_API_PASSWORD"));
				Call<CardBlockUnblockResponse> call = RetrofitGPRClient.getInstance().getMyApi().cardBlockUnblock(headerMap,cardBlockUnblockRequest);

				// The request runs asynchronously. The dialog appears only when the body's statusCode
				// is "200"; a refused change (another statusCode, or an HTTP error status where
				// body() is null) or a failed call puts the switch back as it was before the tap.
				call.enqueue(new Callback<CardBlockUnblockResponse>() {
					@Override
					public void onResponse(Call<CardBlockUnblockResponse> call, Response<CardBlockUnblockResponse> response) {

						Gson json = new Gson();
						Log.d("Request Money Response", json.toJson(response.body()));
						if (response.body() == null || !"200".equals(response.body().getStatusCode())) {
							// Undoes the tap by inverting the current state. setChecked does not
							// fire the click listener, so reverting does not send another request.
							holder.switchBlock.setChecked(!holder.switchBlock.isChecked());
							return;
						}
						LayoutInflater inflater = (LayoutInflater) context
								.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View popUpView = inflater.inflate(R.layout.dialog_gpr_block_unblock, null);

						// Takes the dialog's context from the tapped view's root view, not from
						// the adapter's stored context.
						AlertDialog.Builder builder = new AlertDialog.Builder(v.getRootView().getContext());
						builder.setView(popUpView);
						builder.setTitle("Status Change");

						// The OK button has no action of its own; AlertDialog dismisses itself
						// after any button click.
						builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// User clicked OK button
							}
						});

						builder.show();

					}

					@Override
					public void onFailure(Call<CardBlockUnblockResponse> call, Throwable t) {
						System.out.println("task failed");
						holder.switchBlock.setChecked(!holder.switchBlock.isChecked());
					}
				});
			}
		});

		// Clears text left over from a recycled row before the icon glyph is set from the item.
		holder.imgIcon.setText("");
		holder.txtTitle.setText(nitem.getTitle());
		holder.imgIcon.setTextColor(nitem.getIconColor());
		holder.imgIcon.setIconText(nitem.getIcon());

		// The item's own colour was just applied, and this chain overrides it. The dark theme
		// makes the icon, title and image white. Otherwise the first title resource id that
		// matches picks a fixed icon colour; for example, a title of R.string.share gives
		// green_refundable. Any other title keeps the item's colour.
		if (UIUtilities.isDarkTheme(context)) {
			holder.imgIcon.setTextColor(ContextCompat.getColor(context, R.color.white));
			holder.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
			holder.navImageview.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);

		}
		else if(nitem.getTitle() == R.string.add_money){
			holder.imgIcon.setTextColor(ContextCompat.getColor(context, com.bravano.itzswipe.R.color.orange_ebix));
		}
		else if(nitem.getTitle() == R.string.send_money_wallet){
			holder.imgIcon.setTextColor(ContextCompat.getColor(context, com.bravano.itzswipe.R.color.purple));
		}
		else if(nitem.getTitle() == R.string.orders){
			holder.imgIcon.setTextColor(ContextCompat.getColor(context, R.color.product_blue));
		}
		else if(nitem.getTitle() == R.string.w_transaction){
			holder.imgIcon.setTextColor(ContextCompat.getColor(context, com.bravano.itzswipe.R.color.sky_ebix));
		}
		else if(nitem.getTitle() == R.string.saved_cards){
			holder.imgIcon.setTextColor(ContextCompat.getColor(context, R.color.blue_saved_cards));
		}
		else if(nitem.getTitle() == R.string.contact_us){
			holder.imgIcon.setTextColor(ContextCompat.getColor(context, com.bravano.itzswipe.R.color.light_green_ebix));
		}
		else if(nitem.getTitle() == R.string.complaint_status){
			holder.imgIcon.setTextColor(ContextCompat.getColor(context, com.bravano.itzswipe.R.color.pink_ebix));
		}
		else if(nitem.getTitle() == R.string.settings){
			holder.imgIcon.setTextColor(ContextCompat.getColor(context, R.color.holo_blue_light));
		}
		else if(nitem.getTitle() == R.string.share){
			holder.imgIcon.setTextColor(ContextCompat.getColor(context, R.color.green_refundable));
		} else if(nitem.getTitle() == R.string.rate_us_update_app){
			holder.imgIcon.setTextColor(ContextCompat.getColor(context, R.color.new_crusta));
		}else if(nitem.getTitle() == R.string.easy_wallet_top_up){
			holder.imgIcon.setTextColor(ContextCompat.getColor(context, com.bravano.itzswipe.R.color.dark_blue_ebix));
		}
		else {
			holder.imgIcon.setTextColor(nitem.getIconColor());
		}

		// Gives only the country and language rows a spoken description for screen readers.
		if(nitem.drawerAction == NavDrawerItem.DRAWER_ACTON.CHANGE_COUNTRY){
			holder.txtTitle.setContentDescription("Select Country");
		}else if(nitem.drawerAction == NavDrawerItem.DRAWER_ACTON.CHANGE_LANGUAGE){
			holder.txtTitle.setContentDescription("Select Language");
		}

		// Colour coding for headings - whether the whole row
		// appears highlighted.
		if (nitem.isHeader()) {
			holder.categoryItem.setBackgroundColor(context.getResources().getColor(R.color.new_darker_white));
		} else {
			// Non-header rows get the standard background back, so a recycled header row does not
			// stay highlighted.
			UIUtilities.setBackGround(context, holder.categoryItem, null);
		}

		return convertView;
	}

	/**
	 * Caches the row's child views, looked up once when the row is inflated and stored as its tag,
	 * so later binds skip repeated findViewById calls.
	 */
	static class ViewHolder {
		TextView txtTitle;
		IconTextView imgIcon;
		ImageView navImageview;
		IconTextViewBBPS imgIcoMoon;
		ViaLinearLayout categoryItem,secondLayout;
		TextView txtCardUsage,txtManagePin,txtViewDetails,txtCardReplacement,imgBottomArrow,imgTopArrow;
		Switch switchBlock;
		Color iconColor;

		public ViewHolder(View view) {
			this.bindViews(view);
		}

		/**
		 * Each cast assumes category_drawer_item holds a view of that type under that id; an id
		 * that is absent from the layout leaves its field null.
		 */
		private void bindViews(View view) {
			this.txtTitle = (TextView) view.findViewById(R.id.title);
			this.imgIcon = (IconTextView) view.findViewById(R.id.icon);
			this.categoryItem = (ViaLinearLayout) view
					.findViewById(R.id.llCategoryDrawerItem);

			this.secondLayout = (ViaLinearLayout) view
					.findViewById(R.id.secondLayout);

			this.imgBottomArrow = (TextView) view.findViewById(R.id.imgBottomArrow);
			this.imgTopArrow = (TextView) view.findViewById(R.id.imgTopArrow);

			this.txtCardUsage = (TextView) view
					.findViewById(R.id.txt_card_usage);
			this.txtManagePin = (TextView) view
					.findViewById(R.id.text_manage_pin);
			this.txtViewDetails = (TextView) view
					.findViewById(R.id.text_view_details);
			this.txtCardReplacement = (TextView) view
					.findViewById(R.id.txt_card_replacement);
			this.switchBlock = (Switch) view
					.findViewById(R.id.swtch_block);
			this.navImageview = (ImageView) view
					.findViewById(R.id.navImageview);
		}
	}

	/**
	 * Builds the logged-in drawer in a fixed order: money items, KYC-dependent items, VAS, trips,
	 * transactions, saved cards, wallet top-ups, then offers and FAQ if enabled, then the support
	 * and app items, and last an optional Inactive_KYC entry.
	 */
	public void addNavDrawerItems() {
		navDrawerItems.clear();
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.ADD_MONEY.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.SEND_MONEY.name()));
		// Any exception from the KYC lookup or from the comparison is swallowed, and the item is
		// simply left out.
		try {
			if(SettingPreferences.getKYCStatus(context).equalsIgnoreCase("F"))
				navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.Add_BENEFICIARY.name()));
		}catch (Exception e){

		}
		try {
			if(SettingPreferences.getKYCStatus(context).equalsIgnoreCase("M"))
				navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.Update_Your_Wallet.name()));
		}catch (Exception e){

		}
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.VAS.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.MY_TRIPS.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.TRANSACTION.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.SAVED_CARDS.name()));



		// Reads the stored wallet list; a null result skips the loop through the null check in the
		// for header.
		ArrayList<ObjWallet> walletListValue = SettingPreferences.getWalletListValueFromPref(context,
				"walletList", null);

		// Adds one top-up item for each wallet whose family matches ignoring case, so two matching
		// wallets give two entries.
		for (int i = 0; walletListValue != null && i < walletListValue.size(); ++i) {
			if(walletListValue.get(i).getFamily().equalsIgnoreCase(("ICCORE"))){
				navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.EASY_WALLET_TOP_UP.name()));
			}
		}

		// Offers and FAQ are added together or not at all, based on the stored SHOW_OFFERS_FAQ
		// value, with true passed as parseBoolean's second argument.
		if (UIUtilities.parseBoolean(
				KeyValueDatabase.getValueFor(context,
						GKeyValueDatabase.KEY.SHOW_OFFERS_FAQ), true)) {
			navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.OFFERS.name()));
			navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.FAQ.name()));
		}
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.CONTACT_US.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.COMPLAINT_STATUS.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.SEARCH_AGENT.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.SETTINGS.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.SHARE.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.RATE_US.name()));
		if(SettingPreferences.getKYCStatus(context).equalsIgnoreCase("I"))
			navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.Inactive_KYC.name()));

		// Makes the attached list rebind its rows from the new contents.
		notifyDataSetChanged();
	}


	/**
	 * Builds the same list as addNavDrawerItems but without transactions, saved cards and the
	 * wallet top-up items.
	 */
	public void addNavDrawerItemsNoLogin() {
		navDrawerItems.clear();
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.ADD_MONEY.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.SEND_MONEY.name()));
		try {
			if(SettingPreferences.getKYCStatus(context).equalsIgnoreCase("F"))
				navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.Add_BENEFICIARY.name()));
		}catch (Exception e){

		}
		try {
			if(SettingPreferences.getKYCStatus(context).equalsIgnoreCase("M"))
				navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.Update_Your_Wallet.name()));
		}catch (Exception e){

		}
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.VAS.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.MY_TRIPS.name()));
		if (UIUtilities.parseBoolean(
				KeyValueDatabase.getValueFor(context,
						GKeyValueDatabase.KEY.SHOW_OFFERS_FAQ), true)) {
			navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.OFFERS.name()));
			navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.FAQ.name()));
		}
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.CONTACT_US.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.COMPLAINT_STATUS.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.SEARCH_AGENT.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.SETTINGS.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.SHARE.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.RATE_US.name()));
		if(SettingPreferences.getKYCStatus(context).equalsIgnoreCase("I"))
			navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.Inactive_KYC.name()));
		notifyDataSetChanged();
	}


	/**
	 * Builds the same list as addNavDrawerItems with a KYC entry inserted right after VAS.
	 */
	public void addNavDrawerItemsKYC(){
		navDrawerItems.clear();
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.ADD_MONEY.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.SEND_MONEY.name()));
		try {
			if(SettingPreferences.getKYCStatus(context).equalsIgnoreCase("F"))
				navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.Add_BENEFICIARY.name()));
		}catch (Exception e){

		}
		try {
			if(SettingPreferences.getKYCStatus(context).equalsIgnoreCase("M"))
				navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.Update_Your_Wallet.name()));
		}catch (Exception e){

		}
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.VAS.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.KYC.name()));

		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.MY_TRIPS.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.TRANSACTION.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.SAVED_CARDS.name()));

		ArrayList<ObjWallet> walletListValue = SettingPreferences.getWalletListValueFromPref(context,
				"walletList", null);

		for (int i = 0; walletListValue != null && i < walletListValue.size(); ++i) {
			if(walletListValue.get(i).getFamily().equalsIgnoreCase(("ICCORE"))){
				navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.EASY_WALLET_TOP_UP.name()));
			}
		}
		if (UIUtilities.parseBoolean(
				KeyValueDatabase.getValueFor(context,
						GKeyValueDatabase.KEY.SHOW_OFFERS_FAQ), true)) {
			navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.OFFERS.name()));
			navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.FAQ.name()));
		}
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.CONTACT_US.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.COMPLAINT_STATUS.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.SEARCH_AGENT.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.SETTINGS.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.SHARE.name()));
		navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.RATE_US.name()));
		if(SettingPreferences.getKYCStatus(context).equalsIgnoreCase("I"))
			navDrawerItems.add(new NavDrawerItem(NavDrawerItem.DRAWER_ACTON.Inactive_KYC.name()));

		notifyDataSetChanged();
	}


}
