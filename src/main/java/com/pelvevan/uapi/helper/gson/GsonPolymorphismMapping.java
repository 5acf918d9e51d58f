package com.pelvevan.uapi.helper.gson;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to include class types which needs to be deserialized to fields of a certain type.
 * This annotation works in conjunction with {@link ClassType}.
 * 
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GsonPolymorphismMapping {
	/**
	 * The classes which support polymorphic deserialization for the field.
	 */
	public ClassType[] value();
}
