package com.torvifen.fenlevia.bl.talrotix.entity;
// P3 SKELETON
public interface CustomerAuthenticatorBinding extends com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity {
}
