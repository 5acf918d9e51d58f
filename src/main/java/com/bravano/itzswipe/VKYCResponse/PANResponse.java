/*
 * Wraps a reply as dateTime, error, message and statusCode strings plus a VKYVPayload, whose
 * getData() yields a VKYCData object. Reaching the data therefore takes two nullable steps:
 * getPayload(), then getData().
 */
package com.bravano.itzswipe.VKYCResponse;

public class PANResponse {
    private String dateTime;

    private String error;

    private String message;

    /**
     * payload stays null until setPayload runs, so callers must check it before calling getData().
     */
    private VKYVPayload payload;

    private String statusCode;

    public String getDateTime ()
    {
        return dateTime;
    }

    public void setDateTime (String dateTime)
    {
        this.dateTime = dateTime;
    }

    public String getError ()
    {
        return error;
    }

    public void setError (String error)
    {
        this.error = error;
    }

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public VKYVPayload getPayload ()
    {
        return payload;
    }

    public void setPayload (VKYVPayload payload)
    {
        this.payload = payload;
    }

    public String getStatusCode ()
    {
        return statusCode;
    }

    public void setStatusCode (String statusCode)
    {
        this.statusCode = statusCode;
    }
}
