package com.pelvevan.uapi.helper.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds a gson instance per thread which needs to be used for all the parsing needs. Allows for uniformity for serialization and
 * deserialization.
 * 
 */
public class GsonWrapper {

	/**
	 * Timestamp serialization using yyyy-MM-dd HH:mm:ss.SSS
	 */
	private static class CalendarSerializer implements JsonSerializer<Calendar>, JsonDeserializer<Calendar> {

		/**
		 * SimpleDateFormat keeps mutable state. initialValue builds new serializers for each
		 * thread, so threads never share one.
		 */
		private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

		public Calendar deserialize(JsonElement paramJsonElement, Type paramType, JsonDeserializationContext paramJsonDeserializationContext)
				throws JsonParseException {
			Calendar dateToReturn = Calendar.getInstance();
			// An unparseable string throws a JsonParseException. A
			// non-primitive element still throws.
			try {
				Date dateToParse = dateFormat.parse(paramJsonElement.getAsJsonPrimitive().getAsString());
				dateToReturn.setTimeInMillis(dateToParse.getTime());
			} catch (ParseException e) {
				throw new JsonParseException(e);
			}
			return dateToReturn;
		}

		public JsonElement serialize(Calendar paramCalendar, Type paramType, JsonSerializationContext paramJsonSerializationContext) {
			return new JsonPrimitive(dateFormat.format(paramCalendar.getTime()));
		}
	}

	/**
	 * Date without time serialization using yyyy-MM-dd
	 */
	private static class DateSerializer implements JsonSerializer<Date>, JsonDeserializer<Date> {

		private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		public Date deserialize(JsonElement paramJsonElement, Type paramType, JsonDeserializationContext paramJsonDeserializationContext) throws JsonParseException {
			try {
				return dateFormat.parse(paramJsonElement.getAsJsonPrimitive().getAsString());
			} catch (ParseException e) {
				// Unlike Calendar, an unparseable date becomes null rather than throwing.
				return null;
			}
		}

		public JsonElement serialize(Date paramDate, Type paramType, JsonSerializationContext paramJsonSerializationContext) {

			// The time of day is dropped. Millis are formatted as a day only, in the default time
			// zone.
			return new JsonPrimitive(dateFormat.format(paramDate.getTime()));
		}
	}

	/**
	 * The thread-local instance of GSON with the right configuration. All appropriate adapters and configurations supported for run time, must be configured here.
	 */
	private static final ThreadLocal<Gson> gsonThreadLocal = new ThreadLocal<Gson>() {
		@Override
		protected Gson initialValue() {
			GsonBuilder builder = new GsonBuilder();
			// Maps with object keys serialize as arrays of key and value pairs instead of using
			// toString keys.
			builder.enableComplexMapKeySerialization();
			// Hierarchy adapters also cover subclasses such as GregorianCalendar and
			// java.sql.Date.
			builder.registerTypeHierarchyAdapter(Calendar.class, new CalendarSerializer()).registerTypeHierarchyAdapter(Date.class, new DateSerializer());
			return builder.create();
		}
	};

	/**
	 * Private constructor
	 */
	private GsonWrapper() {
		// NO OP
	}

	/**
	 * Returns the gson instance of the current thread.
	 * 
	 * @return
	 */
	public static Gson buildGson() {
		// Same instance as getGson. No new Gson is built per call.
		return getGson();
	}

	/**
	 * Returns the gson instance of the current thread.
	 * 
	 * @return
	 * @see Gson
	 */
	public static Gson getGson() {
		// The first call on a thread builds its Gson, and later calls on that thread reuse it.
		return gsonThreadLocal.get();
	}
}
