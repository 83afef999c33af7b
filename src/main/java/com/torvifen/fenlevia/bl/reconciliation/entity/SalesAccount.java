package com.torvifen.fenlevia.bl.reconciliation.entity;
// P3 SKELETON
public interface SalesAccount extends com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity {
}
