/*
 * Models the envelope of a wallet-transfer response: the usual date-time, message, request UUID
 * and status code strings. Its body is a PayloadWallet instead of the Payload used by the pay and
 * validate responses. Values pass through the getters and setters unchanged.
 */
package com.bravano.itzswipe.UpiResponse;

public	class WalletTransferResponse{
private String dateTime;

private String message;

private PayloadWallet payload;

private String requestUuid;

private String statusCode;

public	String getDateTime(){
		return dateTime;
		}

public	String getMessage(){
		return message;
		}

public	PayloadWallet getPayload(){
		return payload;
		}

public	String getRequestUuid(){
		return requestUuid;
		}

public	String getStatusCode(){
		return statusCode;
		}

public	void setDateTime(String dateTime){
		this.dateTime=dateTime;
		}

public	void setMessage(String message){
		this.message=message;
		}

public	void setPayload(PayloadWallet payload){
		this.payload=payload;
		}

public	void setRequestUuid(String requestUuid){
		this.requestUuid=requestUuid;
		}

public	void setStatusCode(String statusCode){
		this.statusCode=statusCode;
		}
        }
