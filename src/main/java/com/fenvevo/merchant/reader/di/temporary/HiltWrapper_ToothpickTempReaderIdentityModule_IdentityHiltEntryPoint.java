package com.fenvevo.merchant.reader.di.temporary;

import ei.b_2;

/**
 * Marked with b_2 so this entry point is picked up alongside the identity module's own entry point
 * interface.
 */
@b_2
public interface HiltWrapper_ToothpickTempReaderIdentityModule_IdentityHiltEntryPoint extends
    ToothpickTempReaderIdentityModule.IdentityHiltEntryPoint {
}
