/*
 * Holds a list of note strings, which starts null.
 */
package com.pelvevan.uapi.holidays.ticket;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class PackageTicketImportantNotes extends BaseResponse{
	private List<String> noteList =  null;
}
