package com.torvifen.fenlevia.bl.customerdisplay.entity;
// P3 SKELETON
public interface CustomerDisplayFeature extends com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity {
}
