package com.pelvevan.uapi.helper.gson;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to say that this field or type needs a run time type adapter.
 * 
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface GsonRunTimeAdaptorRequired {
	/**
	 * The name of the field this field should be dependent on. Empty by default.
	 */
	public String dependOn() default "";
}
