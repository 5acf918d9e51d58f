package app.zenvivel.referral;

import java.io.ByteArrayOutputStream;

/** Host side: builds the PDU of an incoming SMS (GSM 03.40 SMS-DELIVER, GSM 7-bit text). */
final class Pdu {

    private Pdu() {
    }

    static byte[] deliver(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);                       // no SMSC address
        pdu.write(0x04);                       // SMS-DELIVER, no more messages
        byte[] address = septets(from);        // alphanumeric sender
        pdu.write(((from.length() * 7) + 3) / 4); // address length in semi-octets
        pdu.write(0xD0);                       // type: alphanumeric
        pdu.write(address, 0, address.length);
        pdu.write(0x00);                       // protocol identifier
        pdu.write(0x00);                       // data coding: GSM 7-bit
        byte[] timestamp = {0x62, 0x21, 0x51, 0x01, 0x00, 0x00, 0x00};
        pdu.write(timestamp, 0, timestamp.length);
        pdu.write(text.length());              // user data length in septets
        byte[] body = septets(text);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }

    /** Packs ASCII letters, digits and spaces (the same in the GSM 7-bit alphabet) into octets. */
    private static byte[] septets(String s) {
        byte[] out = new byte[(s.length() * 7 + 7) / 8];
        int bit = 0;
        for (int i = 0; i < s.length(); i++) {
            int c = s.charAt(i) & 0x7F;
            for (int b = 0; b < 7; b++, bit++) {
                if ((c & (1 << b)) != 0) out[bit / 8] |= (byte) (1 << (bit % 8));
            }
        }
        return out;
    }
}
