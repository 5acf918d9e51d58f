/*
 * Empty subclass adding nothing to BaseResponseObject beyond its type.
 */
package app.common.response;

public class ApiBaseResponseObject extends BaseResponseObject {

}
