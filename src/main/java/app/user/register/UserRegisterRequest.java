/*
 * Registration request body that Gson writes under single-letter keys "A" to "L". Five fields
 * start with preset string values, and seven carry the user's input. The seven-argument
 * constructor fills the user fields through their setters. The no-argument constructor leaves
 * those seven null and keeps the presets, which only the setters change.
 */
package app.user.register;

import app.common.request.ApiBaseRequestObject;

import com.google.gson.annotations.SerializedName;

public class UserRegisterRequest extends ApiBaseRequestObject {

    /**
     * The parameters list email before mobile, and the setter calls run in a different order; each
     * touches its own field, so the order has no effect. password and confirmPassword are stored
     * as given, with no equality check here.
     */
    public UserRegisterRequest(String title,String firstName, String lastName, String email, String mobile, String password, String confirmPassword){
        setTitle(title);
        setFirstName(firstName);
        setLastName(lastName);
        setAdmin_mobile(mobile);
        setAdmin_email(email);
        setPassword(password);
        setC_password(confirmPassword);
    }

    public UserRegisterRequest() {
    }

    /**
     * These presets are field initializers, so every instance starts with them whichever
     * constructor runs.
     */
    @SerializedName("A")
    String type="B2C";

    @SerializedName("B")
    String action1 = "DRG";

    @SerializedName("C")
    String mod = "locdetails";

    @SerializedName("D")
    String role = "0";

    /**
     * Held as the text "false", not a boolean, so the JSON value is a string; role is likewise the
     * text "0".
     */
    @SerializedName("E")
    String is_rail = "false";

    @SerializedName("F")
    String title;

    @SerializedName("G")
    String firstName;

    @SerializedName("H")
    String lastName;

    @SerializedName("I")
    String admin_email;

    @SerializedName("J")
    String admin_mobile;

    /**
     * The annotation, not the field's position, decides each key: c_password goes out as "L" and
     * password as "K".
     */
    @SerializedName("L")
    String c_password;

    @SerializedName("K")
    String password;

    public String getAction1() {
        return action1;
    }

    public String getAdmin_email() {
        return admin_email;
    }

    public String getAdmin_mobile() {
        return admin_mobile;
    }

    public String getC_password() {
        return c_password;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIs_rail() {
        return is_rail;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMod() {
        return mod;
    }

    public String getPassword() {
        return password;
    }

    public String getRole() {
        return role;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAction1(String action1) {
        this.action1 = action1;
    }

    public void setAdmin_email(String admin_email) {
        this.admin_email = admin_email;
    }

    public void setAdmin_mobile(String admin_mobile) {
        this.admin_mobile = admin_mobile;
    }

    public void setC_password(String c_password) {
        this.c_password = c_password;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIs_rail(String is_rail) {
        this.is_rail = is_rail;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMod(String mod) {
        this.mod = mod;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
