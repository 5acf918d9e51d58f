/*
 * Holds a payment configuration as a list of mediums, each with its own sub-mediums, plus express
 * checkout card details, and answers queries over that data. The lists are filled through the add
 * methods or the setters. Every query scans mediumList in order, matching medium codes ignoring
 * case, and treats a sub-medium as usable when its status equals ACTIVE ignoring case. Most
 * queries wrap the scan in a catch-all, so a null list or null element ends the scan and returns
 * what was found so far, or a default. Several getters also write the parent medium's code into
 * the type of each sub-medium they visit, which changes the shared objects.
 */
package com.pelvevan.uapi.payment;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class PaymentConfigurationResponse extends BaseResponse {

	/**
	 * Compared with equalsIgnoreCase, so "active" or "Active" also count as usable.
	 */
	private static final String ACTIVE = "ACTIVE";
	/**
	 * Package-private and null until set or first added to; most query methods depend on their
	 * catch blocks to handle the null case.
	 */
	List<Medium> mediumList;
	List<ExpressCheckoutCardDetail> expressCheckoutCardDetails;
	
	/**
	 * Creates the list on the first call, so a response built without setMediumList can still
	 * collect mediums; duplicates are kept.
	 */
	public void addMedium(Medium medium){
		if(this.mediumList == null){
			this.mediumList = new ArrayList<Medium>();
		}
		this.mediumList.add(medium);
	}
	
	public void addExpressCheckoutCardDetail(ExpressCheckoutCardDetail cardDetail){
		if(this.expressCheckoutCardDetails == null){
			this.expressCheckoutCardDetails = new ArrayList<ExpressCheckoutCardDetail>();
		}
		this.expressCheckoutCardDetails.add(cardDetail);
	}

	/**
	 * Returns the first medium whose code equals the serialized name of mediumType, ignoring case;
	 * for example, NET_BANKING matches a medium coded "nb". Returns null when nothing matches,
	 * when mediumList is null, or when mediumType is null, because the resulting exception is
	 * swallowed.
	 */
	public Medium getPaymentMediumByCode(PaymentMediumType mediumType) {
		Medium requiredMedium = null;
		try {
			for (Medium medium : this.mediumList) {
				if (mediumType.getSerializedName().equalsIgnoreCase(
						medium.getCode())) {
					requiredMedium = medium;
					break;
				}
			}
		} catch (Exception e) {
		}
		return requiredMedium;
	}

	/**
	 * True when any WALLET or VENDOR medium has at least one active sub-medium. The break only
	 * leaves the inner loop, so later mediums are still scanned, but that cannot turn the result
	 * back to false.
	 */
	public boolean isWalletOrVendor() {

		boolean isWalletOrVendorExists = false;
		try {
			for (Medium medium : this.mediumList) {
				if (PaymentMediumType.WALLET.getSerializedName()
						.equalsIgnoreCase(medium.getCode())
						|| PaymentMediumType.VENDOR.getSerializedName()
								.equalsIgnoreCase(medium.getCode()))
					for (SubMedium subMedium : medium.getSubMediums()) {
						if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
							isWalletOrVendorExists = true;
							break;
						}
					}
			}
		} catch (Exception e) {
		}
		return isWalletOrVendorExists;

	}

	/**
	 * Same check as isWalletOrVendor but takes a raw code string; a null mediumType makes
	 * equalsIgnoreCase throw, which is caught and yields false.
	 */
	public boolean isPaymentMediumEnable(String mediumType) {
		boolean mediumExist = false;

		try {

			for (Medium medium : this.mediumList) {
				if (mediumType.equalsIgnoreCase(medium.getCode())) {
					
					for (SubMedium subMedium : medium.getSubMediums()) {
						if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
							mediumExist = true;
							break;
						}
					}
				}
			}
		} catch (Exception e) {

		}

		return mediumExist;
	}
	/**
	 * Returns true as soon as a CC or DC medium is present, without looking at sub-medium status.
	 */
	public boolean isCreditDebitCardEnabled() {

		boolean isCCDCExists = false;
		try {
			for (Medium medium : this.mediumList) {
				if (PaymentMediumType.CC.getSerializedName()
						.equalsIgnoreCase(medium.getCode())
						|| PaymentMediumType.DC.getSerializedName()
								.equalsIgnoreCase(medium.getCode())) {
					isCCDCExists = true;
					break;
				}
			}
		} catch (Exception e) {
		}
		return isCCDCExists;

	}

	/**
	 * Accepts both the short code "NB" and "NetBanking" as the net-banking medium.
	 */
	public boolean isNetBankingEnabled() {
		boolean isNBExists = false;
		try {
			for (Medium medium : this.mediumList) {
				if ("NB".equalsIgnoreCase(medium.getCode())
						|| "NetBanking".equalsIgnoreCase(medium.getCode()))
					for (SubMedium subMedium : medium.getSubMediums()) {
						if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
							isNBExists = true;
							break;
						}
					}
			}
		} catch (Exception e) {
		}

		return isNBExists;
	}
	
	public boolean isItzEnabled() {
		boolean isItzExists = false;
		try {
			for (Medium medium : this.mediumList) {
				if (PaymentMediumType.ITZWALLET.getSerializedName()
						.equalsIgnoreCase(medium.getCode()))
					for (SubMedium subMedium : medium.getSubMediums()) {
						if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
							isItzExists = true;
							break;
						}
					}
			}
		} catch (Exception e) {
		}
		return isItzExists;
	}

	/**
	 * Writes the parent code ("CC" or "DC") into each card sub-medium before comparing, so the
	 * returned sub-medium shows which card medium it came from. The sub-medium code is matched
	 * against cardType.name ignoring case. When nothing matches, or the scan throws, a fixed
	 * default SubMedium built here is returned, so the result is never null.
	 */
	public SubMedium getPaymentSubTypeId(CardType cardType) {
		
		try{
			for (Medium medium : this.mediumList) {
				if ("CC".equalsIgnoreCase(medium.getCode())
						|| "DC".equalsIgnoreCase(medium.getCode()))
					for (SubMedium subMedium : medium.getSubMediums()) {
						subMedium.setType(medium.getCode());
						if (subMedium.getCode().equalsIgnoreCase(cardType.name)) {
							return subMedium;
						}
					}
			}
			return new SubMedium("Visa", 1, true, "ACTIVE");
		}catch(Exception e){
			return new SubMedium("Visa", 1, true, "ACTIVE");
		}
	}

	/**
	 * Returns the CC or DC medium that holds a sub-medium whose code matches cardType.name;
	 * otherwise returns a new default Medium built here, never null.
	 */
	public Medium getMediumTypeByCardType(CardType cardType) {
		try {
			for (Medium medium : this.mediumList) {
				if (medium.getCode() != null && ("CC".equalsIgnoreCase(medium.getCode())
						|| "DC".equalsIgnoreCase(medium.getCode())))
					for (SubMedium subMedium : medium.getSubMediums()) {
						if (subMedium.getCode().equalsIgnoreCase(cardType.name)) {
							return medium;
						}
					}
			}
		} catch (Exception e) {
		}
		return new Medium(null, true, "CC");
	}

	/**
	 * With mediums [DEPOSIT with no active sub-medium, DEPOSIT with an active one], this returns
	 * false, because the scan stops after the first DEPOSIT.
	 */
	public boolean isPayThroughDepositEnabled() {

		boolean isPayAmtExists = false;

		try {
			for (Medium medium : this.mediumList) {
				if ("DEPOSIT".equalsIgnoreCase(medium.getCode())){
					for (SubMedium subMedium : medium.getSubMediums()) {
						if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
							isPayAmtExists = true;
							break;
						}
					}
					// only the first matching medium is considered
					break;
				}
			}

		} catch (Exception e) {

		}
		return isPayAmtExists;
	}
	
	/**
	 * Works like isPayThroughDepositEnabled but for "DistCredit"; the break after the first match
	 * means a second DistCredit medium is never checked.
	 */
	public boolean isPayThroughDistributorEnabled() {

		boolean isPayAmtExists = false;

		try {
			for (Medium medium : this.mediumList) {
				if ("DistCredit".equalsIgnoreCase(medium.getCode())){
					for (SubMedium subMedium : medium.getSubMediums()) {
						if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
							isPayAmtExists = true;
							break;
						}
					}
					break;
				}
			}

		} catch (Exception e) {

		}
		return isPayAmtExists;
	}
	
	/**
	 * Matches the combined code "DepositandDistCredit", kept separate from both the deposit check
	 * and the distributor check.
	 */
	public boolean isPayThroughDepositAndDistributorEnabled() {

		boolean isPayAmtExists = false;

		try {
			for (Medium medium : this.mediumList) {
				if ("DepositandDistCredit".equalsIgnoreCase(medium.getCode())){
					for (SubMedium subMedium : medium.getSubMediums()) {
						if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
							isPayAmtExists = true;
							break;
						}
					}
					break;
				}
			}

		} catch (Exception e) {

		}
		return isPayAmtExists;
	}

	public List<SubMedium> getWalletList() {
		return getPaymentSubMediumList(PaymentMediumType.WALLET.getSerializedName());
	}

	/**
	 * Collects the active sub-mediums of every medium whose code equals paymentMedium, ignoring
	 * case; inactive ones are left out of the list but still get their type set. An exception
	 * during the scan returns the partial list, so callers get an empty list rather than null.
	 */
	public List<SubMedium> getPaymentSubMediumList(String paymentMedium) {
		List<SubMedium> list = new ArrayList<SubMedium>();
		try {
			for (Medium medium : this.mediumList) {
				if (paymentMedium.equalsIgnoreCase(medium.getCode())
						|| paymentMedium.equalsIgnoreCase(medium.getCode()))
					for (SubMedium subMedium : medium.getSubMediums()) {
						subMedium.setType(medium.getCode());
						if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
							list.add(subMedium);
						}
					}
			}
		} catch (Exception e) {
		}
		return list;
	}
	/**
	 * Same filtering and type stamping as getPaymentSubMediumList, using the ITZWALLET code.
	 */
	public List<SubMedium> getItzList() {
		List<SubMedium> list = new ArrayList<SubMedium>();
		try {
			for (Medium medium : this.mediumList) {
				if (PaymentMediumType.ITZWALLET.getSerializedName().equalsIgnoreCase(medium.getCode()))
					for (SubMedium subMedium : medium.getSubMediums()) {
						subMedium.setType(medium.getCode());
						if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
							list.add(subMedium);
						}
					}
			}
		} catch (Exception e) {
		}
		return list;
	}
	/**
	 * Returns the first active sub-medium under "FINSERV", with its type set to that code, or null
	 * when none is active.
	 */
	public SubMedium getBajajFinserv() {
		try {
			for (Medium medium : this.mediumList) {
				if ("FINSERV".equalsIgnoreCase(medium.getCode()))
					for (SubMedium subMedium : medium.getSubMediums()) {
						subMedium.setType(medium.getCode());
						if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
							return subMedium;
						}
					}
			}
		} catch (Exception e) {
		}
		return null;
	}

	public ArrayList<SubMedium> getATMList() {
		ArrayList<SubMedium> list = new ArrayList<SubMedium>();
		try {
			for (Medium medium : this.mediumList) {
				if ("ATM".equalsIgnoreCase(medium.getCode()))
					for (SubMedium subMedium : medium.getSubMediums()) {
						subMedium.setType(medium.getCode());
						if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
							list.add(subMedium);
						}
					}
			}
		} catch (Exception e) {
		}
		return list;
	}

	public ArrayList<SubMedium> getBAList() {
		ArrayList<SubMedium> list = new ArrayList<SubMedium>();
		try {
			for (Medium medium : this.mediumList) {
				if ("BA".equalsIgnoreCase(medium.getCode()))
					for (SubMedium subMedium : medium.getSubMediums()) {
						subMedium.setType(medium.getCode());
						if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
							list.add(subMedium);
						}
					}
			}
		} catch (Exception e) {
		}
		return list;
	}

	public ArrayList<SubMedium> getNetBanking() {
		ArrayList<SubMedium> list = new ArrayList<SubMedium>();
		try {
			for (Medium medium : this.mediumList) {
				if ("NB".equalsIgnoreCase(medium.getCode())
						|| "NetBanking".equalsIgnoreCase(medium.getCode()))
					for (SubMedium subMedium : medium.getSubMediums()) {
						subMedium.setType(medium.getCode());
						if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
							list.add(subMedium);
						}
					}
			}
		} catch (Exception e) {
		}
		return list;
	}
	
	/**
	 * Picks the first "DistCredit" medium whose sub-medium list is non-null. If any of its
	 * sub-mediums is active, returns element 0 of that list with its type set to the medium code.
	 * For sub-mediums [inactive A, active B] the result is A; with no active sub-medium, or no
	 * matching medium, the result is null.
	 */
	public SubMedium getDistributorPaymentSubByType(){
		SubMedium sub = null;
		try{
			Medium subMedium = null;
			for (Medium medium : this.mediumList) {
				if ("DistCredit".equalsIgnoreCase(medium.getCode()))
					if(medium.getSubMediums() != null){
						for (SubMedium item : medium.getSubMediums()) {
							if(ACTIVE.equalsIgnoreCase(item.getStatus())){
								subMedium = medium;
								break;
							}
						}
						// only the first matching medium is considered
						break;
					}
			}
			
			if (subMedium != null) {
				sub = subMedium.getSubMediums().get(0);
				// The inner try stops a failing setType from discarding the sub-medium already
				// chosen.
				try{
					sub.setType(subMedium.getCode());	
				}catch(Exception e){}
			}
		}catch(Exception e){}
		return sub;
		
	}
	
	/**
	 * Same selection as getDistributorPaymentSubByType, using the "DEPOSIT" code.
	 */
	public SubMedium getDepositPaymentSubByType(){
		SubMedium sub = null;
		try{
			Medium subMedium = null;
			for (Medium medium : this.mediumList) {
				if ("DEPOSIT".equalsIgnoreCase(medium.getCode()))
					if(medium.getSubMediums() != null){
						for (SubMedium item : medium.getSubMediums()) {
							if(ACTIVE.equalsIgnoreCase(item.getStatus())){
								subMedium = medium;
								break;
							}
						}
						break;
					}
			}
			
			if (subMedium != null) {
				sub = subMedium.getSubMediums().get(0);
				try{
					sub.setType(subMedium.getCode());	
				}catch(Exception e){}
			}
		}catch(Exception e){}
		return sub;
		
	}
	
	/**
	 * Same selection again, using the "DepositandDistCredit" code.
	 */
	public SubMedium getDepositAndDistributorPaymentSubByType(){
		SubMedium sub = null;
		try{
			Medium subMedium = null;
			for (Medium medium : this.mediumList) {
				if ("DepositandDistCredit".equalsIgnoreCase(medium.getCode()))
					if(medium.getSubMediums() != null){
						for (SubMedium item : medium.getSubMediums()) {
							if(ACTIVE.equalsIgnoreCase(item.getStatus())){
								subMedium = medium;
								break;
							}
						}
						break;
					}
			}
			
			if (subMedium != null) {
				sub = subMedium.getSubMediums().get(0);
				try{
					sub.setType(subMedium.getCode());	
				}catch(Exception e){}
			}
		}catch(Exception e){}
		return sub;
		
	}

	/**
	 * Returns the active EMI sub-mediums, writing the "EMI" code into the type of every EMI
	 * sub-medium it visits.
	 */
	public ArrayList<SubMedium> getEmi() {
		ArrayList<SubMedium> list = new ArrayList<SubMedium>();
		try {
			for (Medium medium : this.mediumList) {
				if ("EMI".equalsIgnoreCase(medium.getCode()))
					for (SubMedium subMedium : medium.getSubMediums()) {
						subMedium.setType(medium.getCode());
						if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
							list.add(subMedium);
						}
					}
			}
		} catch (Exception e) {
		}
		return list;
	}

	public List<ExpressCheckoutCardDetail> getExpressCheckoutCardDetails() {
		return expressCheckoutCardDetails;
	}

	public List<Medium> getMediumList() {
		return mediumList;
	}

	public void setExpressCheckoutCardDetails(
			List<ExpressCheckoutCardDetail> expressCheckoutCards) {
		this.expressCheckoutCardDetails = expressCheckoutCards;
	}

	public void setMediumList(List<Medium> mediumList) {
		this.mediumList = mediumList;
	}
	
	/**
	 * Has no catch, so mediumList must be set before calling: a null list, or a UPI medium with
	 * null sub-mediums, throws NullPointerException here instead of returning false.
	 */
	public boolean isUpiEnabled(){
		boolean isUpiExists = false;
		for (Medium medium : this.mediumList) {
			if (PaymentMediumType.UPI.getSerializedName().equalsIgnoreCase(medium.getCode())){
				for(SubMedium subMedium: medium.getSubMediums()){
					if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
						isUpiExists = true;
						break;
					}
				}
			}
		}
		return isUpiExists;
	}
	
	/**
	 * Also needs a non-null mediumList; returns the active UPI sub-mediums and writes the type of
	 * every UPI sub-medium it visits.
	 */
	public List<SubMedium> getUpiList(){
		ArrayList<SubMedium> list = new ArrayList<SubMedium>();
		for (Medium medium : this.mediumList) {
			if (PaymentMediumType.UPI.getSerializedName().equalsIgnoreCase(medium.getCode())){
				for(SubMedium subMedium: medium.getSubMediums()){
					subMedium.setType(medium.getCode());
					if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
						list.add(subMedium);
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * Starts from the string "171" and overwrites it with the id of each active ITZWALLET
	 * sub-medium in turn, so the last active one wins: active ids 5 and then 9 give "9".
	 */
	public String getPaymentSubTypeUsingPaymentMode(String paymentMode){
		String subType = "171";
		try{
		for(Medium medium: this.mediumList){
			if(PaymentMediumType.ITZWALLET.getSerializedName().equalsIgnoreCase(medium.getCode())){
				for(SubMedium subMedium : medium.getSubMediums()){
					if(ACTIVE.equalsIgnoreCase(subMedium.getStatus())){
						subType = subMedium.getId()+"";
					}
				}
			}
		}
		}catch(Exception e){
			
		}
		return subType;
	}

}
