package app.user.register;

import app.common.response.ApiBaseResponseObject;

/**
 * Answer of the /mobile/register link. Nothing reads a field of it beyond the common response
 * ones.
 */
public class RegisterResponseObject extends ApiBaseResponseObject {
}
