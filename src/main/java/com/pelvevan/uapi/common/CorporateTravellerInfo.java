/*
 * Serializable holder of an employee id, which has a setter but no getter here.
 */
package com.pelvevan.uapi.common;

import java.io.Serializable;

public class CorporateTravellerInfo implements Serializable{

    private String employeeId;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
