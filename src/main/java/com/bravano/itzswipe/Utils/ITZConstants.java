/*
 * Fixed string keys for wallet modes, bill categories, screens and states, with no logic of their
 * own. TYPE_OF_WALLET_MODE, ADD_CASH, ACTIVATE_WALLET, SEND_CASH, BE_MERCHANT, DO_KYC and
 * ITZ_LOGIN match the same-named fields in Constants value for value.
 */
package com.bravano.itzswipe.Utils;

public class ITZConstants {
    public static final String  TYPE_OF_WALLET_MODE = "type_of_wallet_mode";
    public static final String  ADD_CASH = "add_cash";
    public static final String  ACTIVATE_WALLET = "ACTIVATE_WALLET";
    public static final String  SEND_CASH = "send_cash";
    public static final String  BE_MERCHANT = "be_merchant";
    public static final String  DO_KYC = "DO_KYC";
    /**
     * The category keys carry a w_ prefix, except GIFT, which uses 2_. They therefore differ from
     * the lowercase names in BillCategories, for example w_mobile versus mobile.
     */
    public static final String  W_DTH = "w_dth";
    public static final String  MOBILE = "w_mobile";
    public static final String  GAS = "w_gas";
    public static final String  WATER = "w_water";
    public static final String  ELECTRICITY = "w_electricity";
    public static final String  LANDLINE = "w_landline";
    public static final String  INSURANCE = "w_insurance";
    public static final String  GIFT = "2_gift";
    public static final String  ITZ_LOGIN = "itz_login";
    public static final String  BALANCE_AMOUNT = "BALANCE_AMOUNT";
    public static final String  ITZ_UPI = "itz_upi";
    public static final String  LOGIN_ON_PAYMENT_PAGE = "login_on_payment_page";
    public static final String  CART_SUMMARY = "CART_SUMMARY";
    public static final String  TRANSACTIONS = "transactions";
    public static final String  SETTINGS = "settings";
    public static final String  UTILITIES = "utilities";
    public static final String  QR = "qr";
    public static final String  SIM_VERIFICATION_SUCCESS = "success";
}
