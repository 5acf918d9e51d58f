package com.bravano.itzswipe.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A recharge kept for the next visit (table "operators"): the operator's logo and name, the
 * number recharged (mobile number or subscriber id, the key), the operator's position in its list
 * and the kind of utility (UtilityType name).
 */
@Entity(tableName = "operators")
public class OperatorEntity {

    private String imgUrl;
    private String operatorName;
    @PrimaryKey
    @NonNull
    private String mobile = "";
    private Integer position;
    private String type;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    @NonNull
    public String getMobile() {
        return mobile;
    }

    public void setMobile(@NonNull String mobile) {
        this.mobile = mobile;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
