package com.torvifen.fenlevia.bl.reconciliation.entity.impl;
// P3 SKELETON
public class SalesAccountImpl extends com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl implements com.torvifen.fenlevia.bl.reconciliation.entity.SalesAccount {
}
