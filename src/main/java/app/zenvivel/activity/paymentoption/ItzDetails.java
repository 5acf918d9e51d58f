package app.zenvivel.activity.paymentoption;

import com.pelvevan.uapi.payment.configurations.AbstractPaymentDetail;

/**
 * Payment detail of an EbixCash (ITZ) wallet payment: the wallet user and the device the payment is
 * made from. It travels as the payment request's detail (JSON) beside the wallet medium.
 */
public class ItzDetails extends AbstractPaymentDetail {

    /** "A" for Android. */
    private String os;
    private String version;
    /** The wallet user name (the registered mobile number). */
    private String username;
    private String walletSerialId;
    /** The device id the wallet is bound to. */
    private String imei;

    public void setOs(String os) {
        this.os = os;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWalletSerialId(String walletSerialId) {
        this.walletSerialId = walletSerialId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
