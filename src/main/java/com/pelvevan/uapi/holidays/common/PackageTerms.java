/*
 * Package terms as text lists: cancellation policy, inclusions, exclusions and general terms.
 */
package com.pelvevan.uapi.holidays.common;

import java.util.List;

public class PackageTerms {
	
	private List<String> cancellationPolicy;
	private List<String> inclusions;
	private List<String> exclusions;
	private List<String> terms;
}
