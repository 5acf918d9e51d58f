package app.zenvivel.activity.orderdetail;

/**
 * Common base of the per-product order-detail handlers: holds the screen and answers every
 * IOrderDetailsHandler call a product does not handle with nothing.
 */
public abstract class OrderDetailsHandlerBase implements IOrderDetailsHandler {
    protected OrderDetailsActivity activity;

    @Override
    public void showBookingDetails(String code) {
    }

    @Override
    public void showBookingDetailDirectly(String referenceId) {
    }

    @Override
    public void shareTicketAction(int position) {
    }

    @Override
    public String getFmnNumber() {
        return activity == null ? null : activity.bookingId;
    }

    @Override
    public void initUI() {
    }
}
