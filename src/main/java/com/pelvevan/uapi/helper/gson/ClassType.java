package com.pelvevan.uapi.helper.gson;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a key to a class type for polymorphic deserialization. This annotation should be used
 * in conjunction with {@link GsonPolymorphismMapping}.
 * 
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ClassType {

	/**
	 * Key identifying the class type.
	 */
	String key();

	/**
	 * Sub class to deserialize to for this key.
	 */
	Class value();
}
