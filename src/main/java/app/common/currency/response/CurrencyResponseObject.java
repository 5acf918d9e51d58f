package app.common.currency.response;

import app.common.CurrencyObject;

/**
 * One entry of the currency-rate list: a currency code ("A") and its exchange rate ("B"), read
 * into the app's CurrencyObject.
 */
public class CurrencyResponseObject extends CurrencyObject {
}
