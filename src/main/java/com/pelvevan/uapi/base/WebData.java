/*
 * Groups the environment, footer and header data that BaseResponse holds under JSON key "Y". The
 * fields are package-private, and the only constructor sets nothing.
 */
package com.pelvevan.uapi.base;

import com.pelvevan.uapi.common.FooterData;
import com.pelvevan.uapi.common.GeneralEnvironmentResponse;
import com.pelvevan.uapi.common.HeaderData;

public class WebData {
    GeneralEnvironmentResponse environmentData;
    FooterData footerData;
    HeaderData headerData;

    public WebData()
    {

    }
}
