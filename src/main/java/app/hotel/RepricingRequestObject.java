package app.hotel;

import app.common.request.ApiBaseRequestObject;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for repricing one room of a hotel within a search session.
 */
public class RepricingRequestObject extends ApiBaseRequestObject
{

	@SerializedName("hotelId")
	private String hotelId;
	@SerializedName("roomId")
	private String roomId;
	@SerializedName("sessionId")
	private String sessionId;

	/**
	 * Static, so Gson leaves it out of the serialized body.
	 */
	public static final String ACTION_ID = "reprice";

	/**
	 * Get the hotel ID.
	 */
	public String getHotelId()
	{
		return hotelId;
	}

	/**
	 * Get the roomId.
	 */
	public String getRoomId()
	{
		return roomId;
	}

	/**
	 * Get the sessionId.
	 */
	public String getSessionId()
	{
		return sessionId;
	}

	/**
	 * Set the hotel ID.
	 * 
	 * @param hotelId
	 */
	public void setHotelId(String hotelId)
	{
		this.hotelId = hotelId;
	}

	/**
	 * Set the roomId
	 * 
	 * @param roomId
	 */
	public void setRoomId(String roomId)
	{
		this.roomId = roomId;
	}

	/**
	 * Set the sessionId.
	 * 
	 * @param sessionId
	 */
	public void setSessionId(String sessionId)
	{
		this.sessionId = sessionId;
	}

}
