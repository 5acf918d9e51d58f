/*
 * Holds the payment options that a response describes and answers questions about them. A detail
 * object for each payment mode arrives under a fixed JSON key. The payment_sub_types list drives
 * every lookup: the methods scan it in order and take the first entry whose name or type matches
 * without regard to case, or whose id is equal. Card types map between numeric ccType codes,
 * sub-type names and the CARD_TYPE enum, and CARD_TYPE.DEFAULT is used when nothing matches. The
 * wallet and ITZ lists filter sub-types by type, and the is...Enabled checks also require
 * isAllowBooking.
 */
package app.common.payment;

import app.common.response.ApiBaseResponseObject;
import app.util.EnumFactory;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentAttributeResponseObject extends ApiBaseResponseObject {
    /**
     * Each payment mode has a detail object read from the JSON key in its annotation. Each one
     * stays null when the response lacks that key.
     */
    @SerializedName("creditCard")
    private PaymentType.CreditCard creditCard = null;
    @SerializedName("debitCard")
    private PaymentType.DebitCard debitCard = null;
    @SerializedName("maestro")
    private PaymentType.Maestro maestro = null;
    @SerializedName("emi")
    private PaymentType.EMI emi = null;
    @SerializedName("netBanking")
    private PaymentType.NetBanking netBanking = null;
    @SerializedName("paypal")
    private PaymentType.PayPal paypal = null;
    @SerializedName("internationalCard")
    private PaymentType.InternationalCard internationalCard = null;

    @SerializedName("ATM")
    private PaymentType.ATM atm = null;
    @SerializedName("BA")
    private PaymentType.BA ba = null;
    @SerializedName("IB")
    private PaymentType.IB ib = null;

    /**
     * Starts as an empty list, so the lookups below find nothing rather than fail when the list is
     * not replaced.
     */
    @SerializedName("payment_sub_types")
    public ArrayList<PaymentSubType> paymentSubTypes = new ArrayList<PaymentSubType>();


    /**
     * Searches CARD_TYPE in declaration order and returns the first constant with this ccType. The
     * one-argument constants all get ccType 1, so a code of 1 yields VISA, which is declared
     * first. A code of 7 yields MAESTRO, and an unlisted code such as 4 yields DEFAULT.
     */
    public static CARD_TYPE getCardTypeByCcType(int ccType) {

        CARD_TYPE[] arr = CARD_TYPE.values();
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].ccType == ccType) {
                return arr[i];
            }
        }
        return CARD_TYPE.DEFAULT;
    }

    /**
     * Finds the sub-type whose name equals the enum's name field, ignoring case; the enum's
     * constant name is not used. So MASTER_CARD matches a sub-type named master. If nothing
     * matches, or if the scan throws (for example on a null list or a null name), it returns a new
     * fixed Visa sub-type built from constants. Callers therefore never receive null.
     */
    public PaymentSubType getPaymentSubTypeId(CARD_TYPE cardtype) {
        try {
            for (PaymentSubType obj : paymentSubTypes) {
                if (obj.getName().equalsIgnoreCase(cardtype.name)) {
                    return obj;
                }
            }
            return new PaymentSubType("Visa", 5, 1, "ICICI_3D");
        } catch (Exception e) {
            return new PaymentSubType("Visa", 5, 1, "ICICI_3D");
        }

    }
    
    /**
     * Does the same lookup with the same fixed fallback as getPaymentSubTypeId, but matches a name
     * given by the caller.
     */
    public PaymentSubType getPaymentSubByType(String name) {
        try {
            for (PaymentSubType obj : paymentSubTypes) {
                if (obj.getName().equalsIgnoreCase(name)) {
                    return obj;
                }
            }
            return new PaymentSubType("Visa", 5, 1, "ICICI_3D");
        } catch (Exception e) {
            return new PaymentSubType("Visa", 5, 1, "ICICI_3D");
        }

    }
    

    /**
     * Returns the first sub-type of type DEPOSIT. It returns null when none matches or when the
     * scan throws. There is no fallback here, unlike the name lookups, so callers must check for
     * null.
     */
    public PaymentSubType getDepositPaymentSubByType() {
        try {
            for (PaymentSubType obj : paymentSubTypes) {
                if (obj.getType().equalsIgnoreCase("DEPOSIT")) {
                    return obj;
                }
            }
            return null;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Works like getDepositPaymentSubByType, for type DepositandDistCredit. The whole string is
     * compared, which keeps this type apart from DEPOSIT and DistCredit.
     */
    public PaymentSubType getDepositAndDistributorPaymentSubByType() {
        try {
            for (PaymentSubType obj : paymentSubTypes) {
                if (obj.getType().equalsIgnoreCase("DepositandDistCredit")) {
                    return obj;
                }
            }
            return null;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Works like getDepositPaymentSubByType, for type DistCredit.
     */
    public PaymentSubType getDistributorPaymentSubByType() {
        try {
            for (PaymentSubType obj : paymentSubTypes) {
                if (obj.getType().equalsIgnoreCase("DistCredit")) {
                    return obj;
                }
            }
            return null;
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Turns the first sub-type with this id into a CARD_TYPE. It upper-cases the sub-type's name
     * and replaces spaces with underscores, so Master Card becomes MASTER_CARD. It then passes
     * that string and DEFAULT to EnumFactory.getEnumParse. This compares against constant names
     * rather than the name field, so a sub-type named Master gives the string MASTER. An id with
     * no match gives DEFAULT.
     */
    public CARD_TYPE getCardType(int id) {
        for (PaymentSubType obj : paymentSubTypes) {
            if (obj.getId() == id) {
                return EnumFactory.getEnumParse(obj.getName().toUpperCase().replace(" ", "_"), CARD_TYPE.class, CARD_TYPE.DEFAULT);

            }
        }
        return CARD_TYPE.DEFAULT;
    }

    /**
     * Collects vendor sub-types in list order and puts the FINSERV sub-type first. If several
     * sub-types are FINSERV, the last one seen wins. For example, vendorA, FINSERV, vendorB
     * becomes FINSERV, vendorA, vendorB. Calling equalsIgnoreCase on the literal tolerates a null
     * type without a try block.
     */
    public ArrayList<PaymentSubType> getWalletList() {
        ArrayList<PaymentSubType> arrayList = new ArrayList<PaymentSubType>();
        PaymentSubType paymentSubFinserv = null;
        for (PaymentSubType obj : paymentSubTypes) {
            if ("vendor".equalsIgnoreCase(obj.getType())) {
                arrayList.add(obj);
            }
            if ("FINSERV".equalsIgnoreCase(obj.getType())) {
                paymentSubFinserv = obj;
            }
        }
        if (paymentSubFinserv != null) {
            arrayList.add(0, paymentSubFinserv);
        }
        return arrayList;
    }


    /**
     * Applies the same vendor filter as getWalletList, but adds no FINSERV entry.
     */
    public ArrayList<PaymentSubType> getWalletListiOS() {
        ArrayList<PaymentSubType> arrayList = new ArrayList<PaymentSubType>();
        for (PaymentSubType obj : paymentSubTypes) {
            if ("vendor".equalsIgnoreCase(obj.getType())) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }


    /**
     * Returns true only if some ITZWALLET sub-type also allows booking. An exception thrown during
     * the scan yields false.
     */
    public boolean isITZEnabled() {
        try {
            for (PaymentSubType obj : paymentSubTypes) {
                if (obj.getType().equalsIgnoreCase("ITZWALLET") && obj.isAllowBooking()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Lists every ITZWALLET sub-type, whether or not it allows booking. So this list can be
     * non-empty while isITZEnabled is false.
     */
    public ArrayList<PaymentSubType> getItzList() {
        ArrayList<PaymentSubType> arrayList = new ArrayList<PaymentSubType>();
        for (PaymentSubType obj : paymentSubTypes) {
            if ("ITZWALLET".equalsIgnoreCase(obj.getType())) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }


    /**
     * Follows the same pattern as isITZEnabled, for type DEPOSIT.
     */
    public boolean isPayThroughDepositEnabled() {
        try {
            for (PaymentSubType obj : paymentSubTypes) {
                if (obj.getType().equalsIgnoreCase("DEPOSIT") && obj.isAllowBooking()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Follows the same pattern, for type DistCredit.
     */
    public boolean isPayThroughDistributorEnabled() {
        try {
            for (PaymentSubType obj : paymentSubTypes) {
                if (obj.getType().equalsIgnoreCase("DistCredit") && obj.isAllowBooking()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Follows the same pattern, for type DepositandDistCredit.
     */
    public boolean isPayThroughDepositAndDistributorEnabled() {
        try {
            for (PaymentSubType obj : paymentSubTypes) {
                if (obj.getType().equalsIgnoreCase("DepositandDistCredit") && obj.isAllowBooking()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true when any sub-type of type CC or DC allows booking; either card kind alone is
     * enough.
     */
    public boolean isCreditDebitCardEnabled() {

        try {
            for (PaymentSubType obj : paymentSubTypes) {
                if ((obj.getType().equalsIgnoreCase("CC") || obj.getType().equalsIgnoreCase("DC")) && obj.isAllowBooking()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Card kinds, each pairing a display name, used by getPaymentSubTypeId, with the numeric
     * ccType used by getCardTypeByCcType.
     */
    public static enum CARD_TYPE {
        VISA("Visa", 1), MASTER_CARD("Master", 2), AMEX("Amex", 3), MAESTRO("Maestro", 7), JCB("JCB"), RUPAY("Rupay", 8), DEFAULT("default"), PAYTM("Paytm"), PAYZAPP("PayZapp"), INTERNATIONAL_CARD("Internation Card");
        public String name;
        public int ccType;

        CARD_TYPE(String name, int ccType) {
            this.name = name;
            this.ccType = ccType;
        }

        /**
         * Constants built without a code default to ccType 1, the same code as VISA.
         */
        CARD_TYPE(String name) {
            this.name = name;
            this.ccType = 1;
        }
    }

    public PaymentType.CreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(PaymentType.CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public PaymentType.DebitCard getDebitCard() {
        return debitCard;
    }

    public void setDebitCard(PaymentType.DebitCard debitCard) {
        this.debitCard = debitCard;
    }

    public PaymentType.Maestro getMaestro() {
        return maestro;
    }

    public void setMaestro(PaymentType.Maestro maestro) {
        this.maestro = maestro;
    }

    public PaymentType.EMI getEmi() {
        return emi;
    }

    public void setEmi(PaymentType.EMI emi) {
        this.emi = emi;
    }

    public PaymentType.NetBanking getNetBanking() {
        return netBanking;
    }

    public void setNetBanking(PaymentType.NetBanking netBanking) {
        this.netBanking = netBanking;
    }

    public PaymentType.PayPal getPaypal() {
        return paypal;
    }

    public void setPaypal(PaymentType.PayPal paypal) {
        this.paypal = paypal;
    }

    public PaymentType.InternationalCard getInternationalCard() {
        return internationalCard;
    }

    public void setInternationalCard(PaymentType.InternationalCard internationalCard) {
        this.internationalCard = internationalCard;
    }

    public PaymentType.ATM getAtm() {
        return atm;
    }

    public void setATM(PaymentType.ATM atm) {
        this.atm = atm;
    }

    public PaymentType.BA getBa() {
        return ba;
    }

    public void setBA(PaymentType.BA ba) {
        this.ba = ba;
    }

    public PaymentType.IB getIb() {
        return ib;
    }

    public void setIB(PaymentType.IB ib) {
        this.ib = ib;
    }


}
