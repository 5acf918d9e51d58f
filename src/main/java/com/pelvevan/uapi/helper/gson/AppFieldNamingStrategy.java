package com.pelvevan.uapi.helper.gson;

import java.lang.reflect.Field;

/**
 * Used to provide mobile json field name. Takes the name from the
 * AppSerializedName annotation, else the field name.
 * 
 */
public class AppFieldNamingStrategy extends AbstractFieldNamingStrategy {

	@Override
	public String translateName(Field field) {
		// Only AppSerializedName is consulted. A field without it keeps its Java name, so web
		// names never appear in app JSON.
		AppSerializedName serializedNameAnnotation = field.getAnnotation(AppSerializedName.class);
		if (serializedNameAnnotation != null) {
			return serializedNameAnnotation.value();
		} else {
			return field.getName();
		}
	}

	@Override
	public Class<?> getSerializedNameClass() {
		return AppSerializedName.class;
	}

}
