package com.pelvevan.uapi.util;

import com.pelvevan.uapi.v3.hotels.util.StringUtil;

/**
 * The API classes' string helpers: the same as the v3 hotel StringUtil (isNullOrEmpty treats
 * blank text and "null" as empty).
 */
public class StringUtilAPI extends StringUtil {
}
