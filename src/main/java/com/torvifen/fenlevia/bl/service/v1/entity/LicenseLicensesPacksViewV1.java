package com.torvifen.fenlevia.bl.service.v1.entity;

/**
 * License licenses packs viewv1 as the rest of the program sees it; LicenseLicensesPacksViewV1Impl holds the data.
 */
public interface LicenseLicensesPacksViewV1 extends LicenseV1 {
}
