/*
 * Runtime-retained JSON key for app output, read by AppFieldNamingStrategy through reflection.
 * Fields without it keep their own names.
 */
package com.pelvevan.uapi.helper.gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Json name used for app fields
 * 
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AppSerializedName {

	String value();
}
