/*
 * Holds one hotel city suggestion (code, label, category and category image) and turns a JSON
 * object that maps category names to arrays of cities into one flat list. getCitisList is the
 * entry point: it stamps each city with its map key as category plus an image path built from that
 * key, then sorts the whole list with IndiaFirstComparator.
 */
package app.hotel;

import app.common.response.BaseResponseObject;
import app.hotel.sorter.IndiaFirstComparator;
import app.util.StringUtil;
import app.util.Util;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HotelCityResponseObject extends BaseResponseObject implements Comparable
{

	@SerializedName("sdi")
	private String cityCode;
	@SerializedName("label")
	private String label;
	@SerializedName("category")
	private String category;

	private String categoryImage;

	@Override
	public int compareTo(Object arg0)
	{
		// A null or empty label sets the flag to true, so when only one of the two labels is null
		// or empty, that object orders first.
		boolean thisFlag = StringUtil.isNullOrEmpty(label);
		boolean otherFlag = StringUtil.isNullOrEmpty(((HotelCityResponseObject) arg0).label);

		if (!thisFlag && !otherFlag)
		{
			// Only when both labels are present does the flag mean "label contains india", matched
			// case-insensitively; an object whose flag is true sorts before one whose flag is
			// false.
			thisFlag = label.toLowerCase().contains("india");
			otherFlag = ((HotelCityResponseObject) arg0).label.toLowerCase().contains("india");
		}

		if (thisFlag == otherFlag)
			return 0;

		if (otherFlag)
			return 1;

		return -1;
	}

	public HotelCityResponseObject(String cityCode, String label, String category)
	{
		this.cityCode = cityCode;
		this.label = label;
		this.category = category;
	}

	public HotelCityResponseObject()
	{
	}

	public static List<HotelCityResponseObject> getCitisList(String jsonString)
	{
		List<HotelCityResponseObject> citisList = new ArrayList<>();

		try
		{
			// Parsing into a TreeMap makes the loop below visit categories in key order, so cities
			// enter the list grouped by category name.
			TreeMap<String, List<HotelCityResponseObject>> treeMap = Util.parseGson(jsonString, new TypeToken<TreeMap<String, List<HotelCityResponseObject>>>()
			{
			}.getType());
			for (Map.Entry<String, List<HotelCityResponseObject>> entry : treeMap.entrySet())
			{
				for (HotelCityResponseObject city : entry.getValue())
				{
					city.setCategory(entry.getKey());
					city.setCategoryImage("http://images.travel.example/static/img/general/" + entry.getKey() + ".png");
					citisList.add(city);
				}
			}

			// Collections.sort is stable, so cities the comparator treats as equal keep their
			// category order.
			Collections.sort(citisList, new IndiaFirstComparator());

		} catch (Exception e)
		{
		}
		// If parsing or sorting throws, the exception is swallowed and the list built so far is
		// returned; it is empty when parsing itself failed.
		return citisList;
	}

	/**
	 * Get the city category.
	 */
	public String getCategory()
	{
		return category;
	}

	/**
	 * Get the city category image.
	 */
	public String getCategoryImage()
	{
		return categoryImage;
	}

	/**
	 * Get the city code.
	 */
	public String getCityCode()
	{
		return cityCode;
	}

	/**
	 * Get the city label.
	 */
	public String getLabel()
	{
		return label;
	}

	/**
	 * Set city category.
	 * 
	 * @param category
	 */
	public void setCategory(String category)
	{
		this.category = category;
	}

	/**
	 * Set category image.
	 * 
	 * @param categoryImage
	 */
	public void setCategoryImage(String categoryImage)
	{
		this.categoryImage = categoryImage;
	}

	/**
	 * Set the city code.
	 * 
	 * @param cityCode
	 */
	public void setCityCode(String cityCode)
	{
		this.cityCode = cityCode;
	}

	/**
	 * Set the city label.
	 * 
	 * @param label
	 */
	public void setLabel(String label)
	{
		this.label = label;
	}

}
