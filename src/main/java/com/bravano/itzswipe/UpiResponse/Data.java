/*
 * Carries the data block of a UPI response: identifiers, contact details, a response code with its
 * description, a transaction id, a type, an untyped error list and merchant details. Every field
 * is read and written only through its plain getter and setter. Nothing is checked or defaulted,
 * so fields that are never set stay null.
 */
package com.bravano.itzswipe.UpiResponse;

import java.util.ArrayList;

public	class Data{
private String cid;

/**
 * A raw ArrayList, so the element type is not fixed here and callers must cast each entry
 * themselves.
 */
private ArrayList errorList;

private Merchantinfo merchantInfo;

private String mobileNo;

private String name;

private String respCode;

private String respDescription;

private String txnId;

private String type;

/**
 * Prints only mobileNo, so two objects that differ in every other field produce the same text.
 */
@Override
public String toString(){
		return "ClassPojo [mobileNo = "+mobileNo+"]";
		}

public String getCid(){
		return cid;
		}

public	ArrayList getErrorList(){
		return errorList;
		}

public	Merchantinfo getMerchantInfo(){
		return merchantInfo;
		}

public	String getMobileNo(){
		return mobileNo;
		}

public	String getName(){
		return name;
		}

public	String getRespCode(){
		return respCode;
		}

public	String getRespDescription(){
		return respDescription;
		}

public	String getTxnId(){
		return txnId;
		}

public	String getType(){
		return type;
		}

public	void setCid(String cid){
		this.cid=cid;
		}

public	void setErrorList(ArrayList errorList){
		this.errorList=errorList;
		}

public	void setMerchantInfo(Merchantinfo merchantInfo){
		this.merchantInfo=merchantInfo;
		}

public	void setMobileNo(String mobileNo){
		this.mobileNo=mobileNo;
		}

public	void setName(String name){
		this.name=name;
		}

public	void setRespCode(String respCode){
		this.respCode=respCode;
		}

public	void setRespDescription(String respDescription){
		this.respDescription=respDescription;
		}

public	void setTxnId(String txnId){
		this.txnId=txnId;
		}

public	void setType(String type){
		this.type=type;
		}
        }
