/*
 * Plain data holders for the payment-option groups in a payment response. Each nested class has
 * the same pair of fields: a list of PaymentSubType entries under the JSON key "subTypes" and a
 * label string under "type". Gson fills them through the no-argument constructors and the
 * SerializedName mappings. Callers can also build them with the two-argument constructors or the
 * setters. Eight of the holders extend ApiBaseResponseObject and expose getType and setType.
 * InternationalCard, Maestro and PayPal extend nothing and have no accessor for type.
 */
package app.common.payment;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The outer class has no fields or methods of its own and is never instantiated here; it only
 * namespaces the nested holders as PaymentType.ATM, PaymentType.Wallet and so on.
 */
public class PaymentType {

	/**
	 * The constructor and setSubTypes keep the caller's list reference, and getSubTypes hands back
	 * that same list, so a change made through either side shows in both. The other holders in
	 * this class share this behaviour.
	 */
	public static class ATM extends ApiBaseResponseObject {

		/**
		 * Left null when the JSON has no "subTypes" key, so callers iterating the list must check
		 * for null first.
		 */
		@SerializedName("subTypes")
		private ArrayList<PaymentSubType> subTypes;
		@SerializedName("type")
		private String type;

		/**
		 * Gson uses this constructor, so any field whose key is absent from the JSON stays null.
		 */
		public ATM() {

		};

		public ATM(final ArrayList<PaymentSubType> subTypes, final String type) {
			this.subTypes = subTypes;
			this.type = type;
		}

		public ArrayList<PaymentSubType> getSubTypes() {
			return subTypes;
		}

		public String getType() {
			return type;
		}

		public void setSubTypes(final ArrayList<PaymentSubType> subTypes) {
			this.subTypes = subTypes;
		}

		public void setType(final String type) {
			this.type = type;
		}

	}

	/**
	 * Same shape as ATM, with its own class so Gson can bind it to a separate field of the
	 * enclosing response.
	 */
	public static class BA extends ApiBaseResponseObject {

		@SerializedName("subTypes")
		private ArrayList<PaymentSubType> subTypes;
		@SerializedName("type")
		private String type;

		public BA() {

		};

		public BA(final ArrayList<PaymentSubType> subTypes, final String type) {
			this.subTypes = subTypes;
			this.type = type;
		}

		public ArrayList<PaymentSubType> getSubTypes() {
			return subTypes;
		}

		public String getType() {
			return type;
		}

		public void setSubTypes(final ArrayList<PaymentSubType> subTypes) {
			this.subTypes = subTypes;
		}

		public void setType(final String type) {
			this.type = type;
		}
	}

	/**
	 * Same two-field layout as the other holders, kept as a distinct type for the credit-card
	 * group.
	 */
	public static class CreditCard extends ApiBaseResponseObject {

		@SerializedName("subTypes")
		private ArrayList<PaymentSubType> subTypes;
		@SerializedName("type")
		private String type;

		public CreditCard() {

		};

		public CreditCard(final ArrayList<PaymentSubType> subTypes, final String type) {
			this.subTypes = subTypes;
			this.type = type;
		}

		public ArrayList<PaymentSubType> getSubTypes() {
			return subTypes;
		}

		public String getType() {
			return type;
		}

		public void setSubTypes(final ArrayList<PaymentSubType> subTypes) {
			this.subTypes = subTypes;
		}

		public void setType(final String type) {
			this.type = type;
		}

	}

	/**
	 * Same two-field layout, kept as a distinct type for the debit-card group.
	 */
	public static class DebitCard extends ApiBaseResponseObject {

		@SerializedName("subTypes")
		private ArrayList<PaymentSubType> subTypes;
		@SerializedName("type")
		private String type;

		public DebitCard() {

		};

		public DebitCard(final ArrayList<PaymentSubType> subTypes, final String type) {
			this.subTypes = subTypes;
			this.type = type;
		}

		public ArrayList<PaymentSubType> getSubTypes() {
			return subTypes;
		}

		public String getType() {
			return type;
		}

		public void setSubTypes(final ArrayList<PaymentSubType> subTypes) {
			this.subTypes = subTypes;
		}

		public void setType(final String type) {
			this.type = type;
		}
	}

	public static class EMI extends ApiBaseResponseObject {

		@SerializedName("subTypes")
		private ArrayList<PaymentSubType> subTypes;
		/**
		 * Unlike the other subclasses here, this field is package-private, so code in
		 * app.common.payment can read or overwrite it without going through getType or setType.
		 */
		@SerializedName("type")
		String type;

		public EMI() {

		};

		public EMI(final ArrayList<PaymentSubType> subTypes, final String type) {
			this.subTypes = subTypes;
			this.type = type;
		}

		public ArrayList<PaymentSubType> getSubTypes() {
			return subTypes;
		}

		public String getType() {
			return type;
		}

		public void setSubTypes(final ArrayList<PaymentSubType> subTypes) {
			this.subTypes = subTypes;
		}

		public void setType(final String type) {
			this.type = type;
		}
	}

	/**
	 * Does not extend ApiBaseResponseObject and has no getType, so outside this package the type
	 * label is reachable only through the constructor or Gson.
	 */
	public static class InternationalCard {
		public InternationalCard() {

		};

		public InternationalCard(final ArrayList<PaymentSubType> subTypes, final String type) {
			this.subTypes = subTypes;
			this.type = type;
		}

		public ArrayList<PaymentSubType> getSubTypes() {
			return subTypes;
		}

		public void setSubTypes(final ArrayList<PaymentSubType> subTypes) {
			this.subTypes = subTypes;
		}

		/**
		 * These fields are declared after the methods, but Gson reads them just the same through
		 * their SerializedName keys.
		 */
		@SerializedName("subTypes")
		ArrayList<PaymentSubType> subTypes;
		@SerializedName("type")
		String type;
	}

	public static class IB extends ApiBaseResponseObject {

		@SerializedName("subTypes")
		private ArrayList<PaymentSubType> subTypes;
		@SerializedName("type")
		private String type;

		public IB() {

		};

		public IB(final ArrayList<PaymentSubType> subTypes, final String type) {
			this.subTypes = subTypes;
			this.type = type;
		}

		public ArrayList<PaymentSubType> getSubTypes() {
			return subTypes;
		}

		public String getType() {
			return type;
		}

		public void setSubTypes(final ArrayList<PaymentSubType> subTypes) {
			this.subTypes = subTypes;
		}

		public void setType(final String type) {
			this.type = type;
		}
	}

	/**
	 * Like InternationalCard, it has no base class and no type accessor; its package-private
	 * fields are the only way to read type.
	 */
	public static class Maestro {
		public Maestro() {

		};

		public Maestro(final ArrayList<PaymentSubType> subTypes, final String type) {
			this.subTypes = subTypes;
			this.type = type;
		}

		public ArrayList<PaymentSubType> getSubTypes() {
			return subTypes;
		}

		public void setSubTypes(final ArrayList<PaymentSubType> subTypes) {
			this.subTypes = subTypes;
		}

		/**
		 * Both fields are package-private, so code in this package may read or change them
		 * directly.
		 */
		@SerializedName("subTypes")
		ArrayList<PaymentSubType> subTypes;
		@SerializedName("type")
		String type;
	}

	/**
	 * Same two-field layout as the other ApiBaseResponseObject holders, kept as a distinct type
	 * for the net-banking group.
	 */
	public static class NetBanking extends ApiBaseResponseObject {

		@SerializedName("subTypes")
		private ArrayList<PaymentSubType> subTypes;
		@SerializedName("type")
		private String type;

		public NetBanking() {

		};

		public NetBanking(final ArrayList<PaymentSubType> subTypes, final String type) {
			this.subTypes = subTypes;
			this.type = type;
		}

		public ArrayList<PaymentSubType> getSubTypes() {
			return subTypes;
		}

		public String getType() {
			return type;
		}

		public void setSubTypes(final ArrayList<PaymentSubType> subTypes) {
			this.subTypes = subTypes;
		}

		public void setType(final String type) {
			this.type = type;
		}
	}

	/**
	 * Like InternationalCard and Maestro, it has no base class and no type accessor.
	 */
	public static class PayPal {
		public PayPal() {

		};

		public PayPal(final ArrayList<PaymentSubType> subTypes, final String type) {
			this.subTypes = subTypes;
			this.type = type;
		}

		public ArrayList<PaymentSubType> getSubTypes() {
			return subTypes;
		}

		public void setSubTypes(final ArrayList<PaymentSubType> subTypes) {
			this.subTypes = subTypes;
		}

		@SerializedName("subTypes")
		ArrayList<PaymentSubType> subTypes;
		@SerializedName("type")
		String type;
	}

	/**
	 * Same two-field layout as the other ApiBaseResponseObject holders, kept as a distinct type
	 * for the wallet group.
	 */
	public static class Wallet extends ApiBaseResponseObject {

		@SerializedName("subTypes")
		private ArrayList<PaymentSubType> subTypes;
		@SerializedName("type")
		private String type;

		public Wallet() {

		};

		public Wallet(final ArrayList<PaymentSubType> subTypes, final String type) {
			this.subTypes = subTypes;
			this.type = type;
		}

		public ArrayList<PaymentSubType> getSubTypes() {
			return subTypes;
		}

		public String getType() {
			return type;
		}

		public void setSubTypes(final ArrayList<PaymentSubType> subTypes) {
			this.subTypes = subTypes;
		}

		public void setType(final String type) {
			this.type = type;
		}
	}
}
