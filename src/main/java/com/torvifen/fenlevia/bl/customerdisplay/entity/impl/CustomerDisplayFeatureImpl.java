package com.torvifen.fenlevia.bl.customerdisplay.entity.impl;
// P3 SKELETON
public class CustomerDisplayFeatureImpl extends com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl implements com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFeature {
}
