package com.pelvevan.uapi.flight.ssr.v2;

/**
 * Same shape as SelectedSSRInformation, but the field is named desc, so the default JSON key
 * differs.
 */
public class TigerConnectFeeInformation extends AbstractSSRInformation {
	/**
	 * Description for the tiger connect.
	 */
	private String desc;
}
