/*
 * Empty subclass that adds no fields or behaviour to BaseRequestObject.
 */
package app.common.request;

public class ApiBaseRequestObject extends BaseRequestObject {

}
