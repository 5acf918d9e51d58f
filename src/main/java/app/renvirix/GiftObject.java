/*
 * Describes one gift or voucher entry in a response and is read through Gson's @SerializedName
 * keys. Most keys are snake_case, and several differ from the Java names, such as "id" for giftId
 * and "voucher_type" for pointRedeemType. Two fields are enums from EnumFactory. The int fields
 * stay 0 when their key is absent.
 */
package app.renvirix;

import app.common.response.ApiBaseResponseObject;
import app.util.EnumFactory;

import com.google.gson.annotations.SerializedName;

public class GiftObject extends ApiBaseResponseObject {

	/**
	 * The JSON key is the bare "id", not "gift_id", so search for "id" when tracing where this
	 * value comes from.
	 */
	@SerializedName("id")
	private String						giftId;
	@SerializedName("gift_item")
	private String						giftItem;
	@SerializedName("gift_type")
	private String						giftType;
	@SerializedName("gift_title")
	private String						giftTitle;
	@SerializedName("gift_amount")
	private int							giftAmount;
	@SerializedName("point_redeem")
	private int							pointRedeem;
	@SerializedName("gift_heading")
	private String						giftHeading;
	@SerializedName("gift_desc")
	private String						giftDesc;
	@SerializedName("gift_helpshift_id")
	private String						helpShiftId;
	/**
	 * Unlike its neighbours, this key is camelCase ("giftExpiry"). The expiry is kept as raw text
	 * and is not parsed into a date.
	 */
	@SerializedName("giftExpiry")
	private String						giftExpiry;

	/**
	 * Gson matches the "voucher_type" string against the enum constants. A string that matches no
	 * constant leaves this field null, so callers should check for null before switching on it.
	 */
	@SerializedName("voucher_type")
	private EnumFactory.POINT_REDEEM_TYPE	pointRedeemType;

	/**
	 * Gson reads this enum the same way from "cross_voucher_type", so an unknown value leaves the
	 * field null.
	 */
	@SerializedName("cross_voucher_type")
	private EnumFactory.CROSS_VOUCHER_TYPE	crossVoucherType;

	/**
	 * An int, so a missing "referral_count" reads as 0 and cannot be told apart from an explicit
	 * zero.
	 */
	@SerializedName("referral_count")
	private int							referralCount;

	public GiftObject() {

	}

	public EnumFactory.CROSS_VOUCHER_TYPE getCrossVoucherType() {
		return crossVoucherType;
	}

	public int getGiftAmount() {
		return this.giftAmount;
	}

	public String getGiftDesc() {
		return this.giftDesc;
	}

	public String getGiftExpiry() {
		return this.giftExpiry;
	}

	public String getGiftHeading() {
		return this.giftHeading;
	}

	public String getGiftId() {
		return this.giftId;
	}

	public String getGiftItem() {
		return this.giftItem;
	}

	public String getGiftTitle() {
		return this.giftTitle;
	}

	public String getGiftType() {
		return this.giftType;
	}

	public String getHelpShiftId() {
		return this.helpShiftId;
	}

	public int getPointRedeem() {
		return this.pointRedeem;
	}

	public EnumFactory.POINT_REDEEM_TYPE getPointRedeemType() {
		return pointRedeemType;
	}

	public int getReferralCount() {
		return referralCount;
	}

	public void setCrossVoucherType(EnumFactory.CROSS_VOUCHER_TYPE crossVoucherType) {
		this.crossVoucherType = crossVoucherType;
	}

	public void setGiftAmount(int giftAmount) {
		this.giftAmount = giftAmount;
	}

	public void setGiftDesc(String giftDesc) {
		this.giftDesc = giftDesc;
	}

	public void setGiftExpiry(String giftExpiry) {
		this.giftExpiry = giftExpiry;
	}

	public void setGiftHeading(String giftHeading) {
		this.giftHeading = giftHeading;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public void setGiftItem(String giftItem) {
		this.giftItem = giftItem;
	}

	public void setGiftTitle(String giftTitle) {
		this.giftTitle = giftTitle;
	}

	public void setGiftType(String giftType) {
		this.giftType = giftType;
	}

	public void setHelpShiftId(String helpShiftId) {
		this.helpShiftId = helpShiftId;
	}

	public void setPointRedeem(int pointRedeem) {
		this.pointRedeem = pointRedeem;
	}

	public void setPointRedeemType(EnumFactory.POINT_REDEEM_TYPE pointRedeemType) {
		this.pointRedeemType = pointRedeemType;
	}

	public void setReferralCount(int referralCount) {
		this.referralCount = referralCount;
	}

}
