/*
 * Contract for a synchronized payment device record whose setters return the device for chaining.
 * Config holds a plain string, and the device's payment type bindings come as a list of
 * AlroVioMap.
 */
package com.torvifen.fenlevia.bl.payment.device.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * A payment device (card terminal or cash drawer) of the sales point: its model, description, JSON config and the payment types it handles.
 */
public interface AlroVio extends SynchronizedEntity {
	String getDescription();
	AlroVio setDescription(String description);
	String getConfig();
	AlroVio setConfig(String config);
	String getModel();
	AlroVio setModel(String model);
	List<AlroVioMap> getAlroVioMap();
	AlroVio setAlroVioMap(List<AlroVioMap> alroVioMap);
}
