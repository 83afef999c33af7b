/*
 * Joins a sales point's street, city and district into one display line, leaving out any part that
 * is null or empty.
 */
package app.helpers;

import androidx.annotation.NonNull;

import com.torvifen.fenlevia.bl.service.entity.SalesPoint;

public final class AddressFormatter {
    public static String formatAddress(@NonNull SalesPoint salesPoint) {
        final StringBuilder result = new StringBuilder();
        boolean noTokenAppended = true;
        if (salesPoint.getStreet() != null && !salesPoint.getStreet().isEmpty()) {
            noTokenAppended = false;
            result.append(salesPoint.getStreet());
        }
        if (salesPoint.getCity() != null && !salesPoint.getCity().isEmpty()) {
            // The comma goes in only when a street came first, so a city on its own gives just
            // "Rome".
            if (!noTokenAppended) {
                result.append(", ");
            }
            result.append(salesPoint.getCity());
        }
        // The district is added in parentheses whatever came before: street, city and district
        // give "Via Roma 1, Rome (Centro)".
        if (salesPoint.getDistrict() != null && !salesPoint.getDistrict().isEmpty()) {
            result.append(" (");
            result.append(salesPoint.getDistrict());
            result.append(")");
        }
        return result.toString();
    }
}
