package com.pelvevan.uapi.flight.ssr.v2;

/**
 * No accessors are declared, so description is reached only reflectively, for example by Gson
 * field binding.
 */
public class SelectedSSRInformation extends AbstractSSRInformation {
	/**
	 * Description for the ssr information.
	 */
	private String description;
}
