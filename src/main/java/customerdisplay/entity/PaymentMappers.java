/*
 * Static mappings over Feature and ContentKind. toMethod turns each Feature subtype into a
 * ContentKind, methodIndex gives each subtype a fixed integer, and outcomeOf sorts a ContentKind
 * into SUCCESS or FAILURE. Each mapping tests its cases in sequence and throws
 * NoWhenBranchMatchedException for anything it does not match.
 */
package customerdisplay.entity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMappers {

    public static final ContentKind toMethod(Feature feature) {
        // A null Feature fails here before any type test runs.
        Intrinsics.checkNotNullParameter(feature, "<this>");
        if (feature instanceof Feature.Qr) {
            return ContentKind.QR;
        } else if (feature instanceof Feature.Bill) {
            return ContentKind.BILL;
        } else if (feature instanceof Feature.Slideshow) {
            return ContentKind.SLIDESHOW;
        } else if (feature instanceof Feature.EReceipt) {
            return ContentKind.ERECEIPT;
        } else {
            if (feature instanceof Feature.Signature) {
                return ContentKind.SIGNATURE;
            }
            if (feature instanceof Feature.Nfc) {
                return ContentKind.NFC;
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The mapping is Slideshow 0, Bill 1, Qr 2, EReceipt 3, Signature 4 and Nfc 5. This differs
     * from the order in which the cases are tested, so each number is tied to its subtype rather
     * than to its position in the checks.
     */
    public static final int methodIndex(Feature feature) {
        Intrinsics.checkNotNullParameter(feature, "<this>");
        if (feature instanceof Feature.Qr) {
            return 2;
        } else if (feature instanceof Feature.Bill) {
            return 1;
        } else if (feature instanceof Feature.Slideshow) {
            return 0;
        } else if (feature instanceof Feature.EReceipt) {
            return 3;
        } else if (feature instanceof Feature.Signature) {
            return 4;
        } else {
            if (feature instanceof Feature.Nfc) {
                return 5;
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final ContentResult outcomeOf(ContentKind contentKind) {
        Intrinsics.checkNotNullParameter(contentKind, "<this>");
        // BILL and ERECEIPT give SUCCESS, and the other four listed kinds give FAILURE. For
        // example, a Qr feature goes through toMethod to QR and then to FAILURE.
        switch (contentKind) {
            case BILL:
            case ERECEIPT:
                return ContentResult.SUCCESS;
            case QR:
            case SLIDESHOW:
            case SIGNATURE:
            case NFC:
                return ContentResult.FAILURE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
