/*
 * Describes one saved card read from a response, and the local SQL table that stores such cards.
 * Gson fills the annotated instance fields from the JSON keys of the same names. The static
 * TABLE_NAME and COLUMN_ strings name the table and its columns, and Gson skips them because they
 * are static. getCreateQuery builds the matching CREATE TABLE statement.
 */
package app.common.payment;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class ExpressCheckOutDetailsResponseObject extends ApiBaseResponseObject {

	public static String TABLE_NAME = "expressCheckOutDetailResponseObject";
	/**
	 * Row key of the table. It has no SerializedName, so JSON maps it under its own field name,
	 * id.
	 */
	int id;
	public static String COLUMN_id = "id";
	@SerializedName("cc_id")
	private int cc_id;
	public static String COLUMN_cc_id = "cc_id";
	@SerializedName("holder_name")
	private String holder_name;
	public static String COLUMN_holder_name = "holder_name";
	@SerializedName("card_type")
	private String card_type;
	public static String COLUMN_card_type = "card_type";
	@SerializedName("masked_num")
	private String masked_num;
	public static String COLUMN_masked_num = "masked_num";
	@SerializedName("exp_year")
	private String exp_year;
	public static String COLUMN_exp_year = "exp_year";
	@SerializedName("exp_month")
	private String exp_month;
	public static String COLUMN_exp_month = "exp_month";

	/**
	 * Builds the statement from TABLE_NAME, with id as the integer primary key, cc_id as an
	 * integer and the other five card fields as text. The column list is written out literally, so
	 * a renamed COLUMN_ constant must also be changed here.
	 */
	public static String getCreateQuery() {
		return "CREATE TABLE " + TABLE_NAME
				+ "(id integer primary key, exp_year text, exp_month text,holder_name text,card_type text,masked_num text,cc_id integer)";

	}

	@Override
	public String toString() {
		// Shows only the masked number, after eight X characters and before three trailing spaces.
		// For example, masked_num 4321 gives XXXXXXXX4321 followed by the spaces. A null
		// masked_num prints as null.
		return "XXXXXXXX" + masked_num + "   ";
	}

	public String getCard_type() {
		return card_type;
	}

	public int getCc_id() {
		return cc_id;
	}

	public String getExp_month() {
		return exp_month;
	}

	public String getExp_year() {
		return exp_year;
	}

	public String getHolder_name() {
		return holder_name;
	}

	public int getId() {
		return id;
	}

	public String getMasked_num() {
		return masked_num;
	}

	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}

	public void setCc_id(int cc_id) {
		this.cc_id = cc_id;
	}

	public void setExp_month(String exp_month) {
		this.exp_month = exp_month;
	}

	public void setExp_year(String exp_year) {
		this.exp_year = exp_year;
	}

	public void setHolder_name(String holder_name) {
		this.holder_name = holder_name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMasked_num(String masked_num) {
		this.masked_num = masked_num;
	}

}
