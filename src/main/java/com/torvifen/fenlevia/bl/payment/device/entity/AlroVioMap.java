package com.torvifen.fenlevia.bl.payment.device.entity;
// P3 SKELETON
public interface AlroVioMap extends com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity {
}
