/*
 * Keeps the payment screen's four account spinners mutually exclusive and records the chosen
 * account in static fields of PaymentScreens. Types 1 to 4 map to SBA, CC, POC and DC, and each
 * type reads its account from its own CustomerData list. The standard selection callbacks are left
 * empty.
 */
package com.fenvenex.isdk.utils;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.fenvenex.isdk.CustomerData;

class SpinnerSelectionListener implements SpinnerItemListener {
	SpinnerSelectionListener() {
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int pos, long id) {
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

	@Override
	public void onItemChosen(Spinner spinner, int spinnerType, int selectedIndex) {
		// Position 0 is the placeholder entry, so lists are indexed one lower: position 3 picks
		// element 2.
		int selectedItem = selectedIndex - 1;
		if (selectedItem < 0) {
			// Only the spinner holding the current choice may clear it, so resetting the other
			// spinners to their placeholder cannot wipe a choice just made.
			if (PaymentScreens.extraSpinner == spinner) {
				PaymentScreens.selectedFromAccount = "";
				PaymentScreens.selectedCardAccount = "";
			}
		} else {
			PaymentScreens.extraSpinner = spinner;

			switch (spinnerType) {
			case 1:
				PaymentScreens.selectedFromAccount = "SBA";
				PaymentScreens.selectedCardAccount = (String) CustomerData.getAccounts(false).get(
						selectedItem);
				// The other three spinners go back to the placeholder, so only one account is
				// chosen at a time.
				PaymentScreens.selectSpinnerItem(PaymentScreens.cardSpinner, 0);
				PaymentScreens.selectSpinnerItem(PaymentScreens.walletSpinner, 0);
				PaymentScreens.selectSpinnerItem(PaymentScreens.dcSpinner, 0);
				break;
			case 2:
				PaymentScreens.selectedFromAccount = "CC";
				PaymentScreens.selectedCardAccount = (String) CustomerData.getSecondaryAccounts(false)
						.get(selectedItem);
				PaymentScreens.selectSpinnerItem(PaymentScreens.fromSpinner, 0);
				PaymentScreens.selectSpinnerItem(PaymentScreens.walletSpinner, 0);
				PaymentScreens.selectSpinnerItem(PaymentScreens.dcSpinner, 0);
				break;
			case 3:
				PaymentScreens.selectedFromAccount = "POC";
				PaymentScreens.selectedCardAccount = (String) CustomerData.getTertiaryAccounts(false)
						.get(selectedItem);
				PaymentScreens.selectSpinnerItem(PaymentScreens.fromSpinner, 0);
				PaymentScreens.selectSpinnerItem(PaymentScreens.cardSpinner, 0);
				PaymentScreens.selectSpinnerItem(PaymentScreens.dcSpinner, 0);
				break;
			case 4:
				PaymentScreens.selectedFromAccount = "DC";
				PaymentScreens.selectedCardAccount = (String) CustomerData.getQuaternaryAccounts(false)
						.get(selectedItem);
				PaymentScreens.selectSpinnerItem(PaymentScreens.fromSpinner, 0);
				PaymentScreens.selectSpinnerItem(PaymentScreens.cardSpinner, 0);
				PaymentScreens.selectSpinnerItem(PaymentScreens.walletSpinner, 0);
				break;
			}

			// For a type outside 1 to 4 the switch sets nothing, and this joins the previous
			// values; for example, type DC and account X give DC-X.
			PaymentScreens.selectedWalletAccount = PaymentScreens.selectedFromAccount + "-"
					+ PaymentScreens.selectedCardAccount;
		}

	}
}
