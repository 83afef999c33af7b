/*
 * Holds the device id and a map from Long keys to usages, so each key has exactly one usage. Both
 * setters return the request for chaining.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.util.Map;

/**
 * The app promo usages of a bill sent to the fidelity service, keyed by communication id, with the
 * device that made them.
 */
public interface PromosUsagesRequest extends Parcelable {
	Long getIdDevice();
	PromosUsagesRequest setIdDevice(Long idDevice);
	Map<Long, PromoUsage> getPromoUsages();
	PromosUsagesRequest setPromoUsages(Map<Long, PromoUsage> promoUsages);
}
