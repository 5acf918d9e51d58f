package app.common.deviceinfo;

import com.google.gson.annotations.SerializedName;

/**
 * An account found on the device (name and account type), sent with the device info. The no-arg
 * one stands for "no account" and carries nulls.
 */
public class MobileAccount {

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    public MobileAccount() {
    }

    public MobileAccount(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
