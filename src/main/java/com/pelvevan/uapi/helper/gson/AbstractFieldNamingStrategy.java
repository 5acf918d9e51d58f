package com.pelvevan.uapi.helper.gson;

import com.google.gson.FieldNamingStrategy;

/**
 * Used to provide json field name.
 * 
 */
public abstract class AbstractFieldNamingStrategy implements FieldNamingStrategy {

	/**
	 * The annotation type whose value supplies the JSON names for this strategy.
	 */
	public abstract Class<?> getSerializedNameClass();
}
