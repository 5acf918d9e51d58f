/*
 * Response item naming a language by its code and name, with its position.
 */
package app.common;

import app.common.response.ApiBaseResponseObject;

public class LanguageItem extends ApiBaseResponseObject {

    public String code;
    public String name;
    public int pos;
}
