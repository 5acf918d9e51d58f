package com.bravano.itzswipe.object;

/**
 * One notification of the notification list: date, header, message, id and time.
 */
public class ObjNotificationData {

    public String date = "", header = "", notificationMsg = "", notificationId = "", time = "";
}
