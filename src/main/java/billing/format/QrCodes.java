/*
 * Parses and builds short QR payloads for bills, and parses organization QR payloads. parseQr
 * accepts only 38-character strings whose first character is the gift receipt or order type code
 * and whose second character is version A; the remaining 36 characters become the bill id.
 * Anything else becomes an unknown QR. parseOrganizationQr instead reads a JSON object into an
 * organization QR. Both parseQr and buildGiftReceiptQr take their type letters from typeCode,
 * which keeps the two consistent.
 */
package billing.format;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.qr.entity.CNQr;
import com.torvifen.fenlevia.qr.entity.enumeration.CNQrType;
import com.torvifen.fenlevia.qr.entity.impl.CNQrGiftReceiptImpl;
import com.torvifen.fenlevia.qr.entity.impl.CNQrImpl;
import com.torvifen.fenlevia.qr.entity.impl.CNQrOrderImpl;
import com.torvifen.fenlevia.qr.entity.impl.QROrganizationImpl;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Format: type code, version letter "A", then the 36-character bill id.
 */
public final class QrCodes {
    public static final String QR_TYPE_GIFT_RECEIPT = "C";
    public static final String QR_TYPE_APP_PROMO = "A";
    public static final String QR_TYPE_APP_CUSTOMER_DEVICE = "B";
    public static final String QR_TYPE_UNKNOWN = "-";
    public static final char QR_VERSION = 'A';

    public static CNQr parseQr(String value) {
        CNQr qr = null;
        // 38 = 1 type character + 1 version character + a 36-character bill id; any other length
        // falls through to unknown. For example, "CA" followed by a 36-character id yields a gift
        // receipt QR with that id.
        if (value.length() == 38) {
            String type = value.substring(0, 1);
            // Compares without regard to case, so a lowercase "c" or "e" is also accepted.
            if (type.equalsIgnoreCase(typeCode(CNQrType.GIFTRECEIPT))) {
                String version = value.substring(1, 2);
                if (version.equalsIgnoreCase("A")) {
                    qr = new CNQrGiftReceiptImpl()
                            .setBill(value.substring(2, 38))
                            .setQrType(CNQrType.GIFTRECEIPT)
                            .setQrVersion(1);
                }
            } else if (type.equalsIgnoreCase(typeCode(CNQrType.ORDER))) {
                String version = value.substring(1, 2);
                if (version.equalsIgnoreCase("A")) {
                    qr = new CNQrOrderImpl()
                            .setBill(value.substring(2, 38))
                            .setQrType(CNQrType.ORDER)
                            .setQrVersion(1);
                }
            }
        }

        // Every unmatched input ends here, including one of the right length with a wrong type or
        // version.
        if (qr == null) {
            qr = new CNQrImpl().setQrType(CNQrType.UNKNOWN);
        }

        return qr;
    }

    public static CNQr parseOrganizationQr(String value) {
        try {
            JSONObject model = new JSONObject(value);
            CNQr qr = JSONSerializer.getInstance()
                    .fromJSON(model, QROrganizationImpl.class);

            // A null result or an explicit UNKNOWN type becomes a plain unknown QR. Any other
            // result has its type forced to ORGANIZATION, whatever the JSON contained.
            if (qr == null || (qr.getQrType() != null && qr.getQrType().equals(CNQrType.UNKNOWN))) {
                qr = new CNQrImpl().setQrType(CNQrType.UNKNOWN);
            } else {
                qr.setQrType(CNQrType.ORGANIZATION);
            }

            return qr;
        }
        catch (JSONException | JSONSerializerException ex) {
            // parsing error
        }

        // Reached only when JSON parsing or mapping throws.
        return new CNQrImpl().setQrType(CNQrType.UNKNOWN);
    }

    /**
     * Types without a case, including UNKNOWN, get "-". A null qrType throws, because switching on
     * a null enum throws NullPointerException.
     */
    public static String typeCode(CNQrType qrType) {
        String code = QR_TYPE_UNKNOWN;
        switch (qrType) {
            case GIFTRECEIPT:
                code = QR_TYPE_GIFT_RECEIPT;
                break;
            case ORDER:
                code = "E";
                break;
            case APPCUSTOMERDEVICE:
                code = QR_TYPE_APP_CUSTOMER_DEVICE;
                break;
            case APPPROMO:
                code = QR_TYPE_APP_PROMO;
                break;
            case REMOTEPAY:
                code = "D";
                break;
        }

        return code;
    }

    /**
     * Produces the type code "C", then "A", then the bill id. parseQr reads this back as a gift
     * receipt only when the id is exactly 36 characters long.
     */
    public static String buildGiftReceiptQr(Bill b) {
        CNQrGiftReceiptImpl qr = new CNQrGiftReceiptImpl();
        qr.setQrType(CNQrType.GIFTRECEIPT);
        qr.setBill(b.getId());
        qr.setQrVersion(1);
        return typeCode(qr.getQrType()) + "A" + qr.getBill();
    }
}
