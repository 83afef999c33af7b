/*
 * Contract for a synchronized record linking a sku id to a scale id together with a value; each
 * setter returns a SkuScaleMap, so calls can be chained.
 */
package com.torvifen.fenlevia.bl.scale.entity;

import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Binds a sku to the code (value) under which a scale knows it.
 */
public interface SkuScaleMap extends SynchronizedEntity {

    String getIdSku();

    SkuScaleMap setIdSku(String idSku);

    Sku getSku();

    SkuScaleMap setSku(Sku sku);

    String getIdScale();

    SkuScaleMap setIdScale(String idScale);

    String getValue();

    SkuScaleMap setValue(String value);
}
