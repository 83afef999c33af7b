package com.torvifen.fenlevia.app.bl.supplier.entity;
// P3 SKELETON
public interface Supplier extends com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity {
}
