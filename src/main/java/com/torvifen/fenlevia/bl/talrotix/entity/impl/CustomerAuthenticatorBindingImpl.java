package com.torvifen.fenlevia.bl.talrotix.entity.impl;
// P3 SKELETON
public class CustomerAuthenticatorBindingImpl extends com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl implements com.torvifen.fenlevia.bl.talrotix.entity.CustomerAuthenticatorBinding {
}
