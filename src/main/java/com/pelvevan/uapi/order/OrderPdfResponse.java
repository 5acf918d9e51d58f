/*
 * Response carrying a rendered ticket as an in-memory byte stream under JSON key ts. The getter
 * and setter hand over the stream object itself rather than a copy.
 */
package com.pelvevan.uapi.order;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

import java.io.ByteArrayOutputStream;

public class OrderPdfResponse extends BaseResponse {

	@SerializedName("ts")
	private ByteArrayOutputStream ticketStream;

	public ByteArrayOutputStream getTicketStream() {
		return ticketStream;
	}

	public void setTicketStream(ByteArrayOutputStream ticketStream) {
		this.ticketStream = ticketStream;
	}

}
