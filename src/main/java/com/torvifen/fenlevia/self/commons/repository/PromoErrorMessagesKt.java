/*
 * Maps a PromoErrorCode to its user-facing text through the string resources. Five codes have
 * their own message, and every other code, such as SERVER_ERROR, falls back to promo_unknown.
 * QrResolveTask uses it for start date, end date and limit errors.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.self.commons.repository.entity.enumeration.PromoErrorCode;
import kotlin.jvm.internal.Intrinsics;
import app.helpers.ResourceUtils;
import app.res.StringResources;

public final class PromoErrorMessagesKt {
    public static final String toMessage(PromoErrorCode promoErrorCode) {
        // A null code is rejected with an exception before the switch.
        Intrinsics.checkNotNullParameter(promoErrorCode, "<this>");
        switch (promoErrorCode) {
            case PROMO_ALREADY_USED:
                return ResourceUtils.getString2(StringResources.promo_already_used);
            case PROMO_NOT_FOUND:
                return ResourceUtils.getString2(StringResources.promo_not_found);
            case PROMO_END_DATE:
                return ResourceUtils.getString2(StringResources.promo_end_date);
            case PROMO_START_DATE:
                return ResourceUtils.getString2(StringResources.promo_start_date);
            case PROMO_LIMIT:
                return ResourceUtils.getString2(StringResources.promo_limit);
            default:
                return ResourceUtils.getString2(StringResources.promo_unknown);
        }
    }
}
