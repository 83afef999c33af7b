/*
 * Three constants; name() gives each code with underscores, exactly as written.
 */
package com.torvifen.fenlevia.bl.items.entity.enumeration;

/**
 * Nature codes of a zero-rate tax that the code checks by name.
 */
public enum TaxNatureCode {
    N_2,
    N_2_1,
    N_2_2
}
