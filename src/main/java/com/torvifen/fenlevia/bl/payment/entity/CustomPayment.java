/*
 * Read-write contract for a custom payment method, also extending SynchronizedEntity. Each
 * property has a getter and a setter that returns the same CustomPayment, so changes can be
 * chained.
 */
package com.torvifen.fenlevia.bl.payment.entity;

import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.CollectableType;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * Custom payment as the rest of the program sees it; CustomPaymentImpl holds the data.
 */
public interface CustomPayment extends SynchronizedEntity {
	Boolean getChangeEnabled();
	CollectableType getCollectableType();
	String getDescription();
	String getExternalId();
	Boolean getLocal();
	String getLocalizedDescription();
	/**
	 * A list of LocalizedString sits next to the single localizedDescription string. The two are
	 * set separately, and nothing in this interface keeps them in step.
	 */
	List<LocalizedString> getLocalizedDescriptions();
	Boolean getPaymentGateway();
	String getPaymentSystem();
	/**
	 * Source types are plain strings rather than an enum, so any value is accepted here.
	 */
	List<String> getSourceTypes();
	CustomPayment setChangeEnabled(Boolean changeEnabled);
	CustomPayment setCollectableType(CollectableType collectableType);
	CustomPayment setDescription(String description);
	CustomPayment setExternalId(String externalId);
	CustomPayment setLocal(Boolean local);
	CustomPayment setLocalizedDescription(String localizedDescription);
	CustomPayment setLocalizedDescriptions(List<LocalizedString> localizedDescriptions);
	CustomPayment setPaymentGateway(Boolean paymentGateway);
	CustomPayment setPaymentSystem(String paymentSystem);
	CustomPayment setSourceTypes(List<String> sourceTypes);
}
