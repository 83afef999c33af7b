package com.torvifen.fenlevia.bl.payment.device.entity.impl;
// P3 SKELETON
public class AlroVioImpl extends com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl implements com.torvifen.fenlevia.bl.payment.device.entity.AlroVio {
}
