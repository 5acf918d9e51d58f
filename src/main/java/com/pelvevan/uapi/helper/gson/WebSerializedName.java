/*
 * Runtime-retained JSON key for web output, read by WebFieldNamingStrategy through reflection.
 * Fields without it keep their own names.
 */
package com.pelvevan.uapi.helper.gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Json name used for web fields
 * 
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface WebSerializedName {

	String value();
}
