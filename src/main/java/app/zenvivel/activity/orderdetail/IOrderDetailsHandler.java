/*
 * Operations an order-details screen needs to load, show, share and identify a booking.
 */
package app.zenvivel.activity.orderdetail;

public interface IOrderDetailsHandler {
    void showBookingDetails(String code);

    void showBookingDetailDirectly(String referenceId);

    void shareTicketAction(int position);

    String getFmnNumber();

    void initUI();
}
