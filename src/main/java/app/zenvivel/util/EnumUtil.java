package app.zenvivel.util;

public class EnumUtil {
	/**
	 * Tries the exact name, then the upper-cased value, so "json" can match JSON. A null value or
	 * no match returns defaultValue.
	 */
	public static <E extends Enum<E>> E getEnumParse(String value, Class<E> c, E defaultValue) {
		E result = null;
		if (value != null) {
			try {//Try to get enum from it's string name
				result = Enum.valueOf(c, value);
			}
			catch (Exception e) {
				try {
					//Sometimes the value is lower case so check for it's upper case
					result = Enum.valueOf(c, value.toUpperCase());
				}
				catch (Exception e1) {
					//If that also fails return the default;
					result = defaultValue; //return the default value
				}
			}
		}
		return result == null ? defaultValue : result;
	}
}
