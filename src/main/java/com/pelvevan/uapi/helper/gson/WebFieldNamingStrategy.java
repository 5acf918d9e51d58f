package com.pelvevan.uapi.helper.gson;

import java.lang.reflect.Field;

/**
 * Used to provide web json field name. Takes the name from the
 * WebSerializedName annotation, else the field name.
 * 
 */
public class WebFieldNamingStrategy extends AbstractFieldNamingStrategy {

	@Override
	public String translateName(Field field) {
		// Only WebSerializedName is consulted. A field without it keeps its Java name, so app
		// names never appear in web JSON.
		WebSerializedName serializedNameAnnotation = field.getAnnotation(WebSerializedName.class);
		if (serializedNameAnnotation != null) {
			return serializedNameAnnotation.value();
		} else {
			return field.getName();
		}
	}

	@Override
	public Class<?> getSerializedNameClass() {
		return WebSerializedName.class;
	}

}
