package com.torvifen.fenlevia.bl.talrotix.entity;

import com.torvifen.fenlevia.bl.sync.entity.BaseEntity;

/**
 * The identifier a customer is known by on the fidelity circuit.
 */
public interface TalrotixIdentifier extends BaseEntity {
}
