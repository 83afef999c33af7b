package com.torvifen.fenlevia.bl.payment.device.entity.impl;
// P3 SKELETON
public class AlroVioMapImpl extends com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl implements com.torvifen.fenlevia.bl.payment.device.entity.AlroVioMap {
}
