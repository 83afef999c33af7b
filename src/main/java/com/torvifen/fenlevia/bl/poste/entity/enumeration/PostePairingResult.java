package com.torvifen.fenlevia.bl.poste.entity.enumeration;

/**
 * Result code of a terminal pairing answer; the code names no value.
 */
public enum PostePairingResult {
}
