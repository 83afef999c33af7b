package com.torvifen.fenlevia.app.bl.supplier.entity.impl;
// P3 SKELETON
public class SupplierImpl extends com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl implements com.torvifen.fenlevia.app.bl.supplier.entity.Supplier {
}
