/*
 * Response base class that holds one private result string field.
 */
package app.common.response;

public class BaseResponseObject extends BaseRObject {
	private String result;

}
