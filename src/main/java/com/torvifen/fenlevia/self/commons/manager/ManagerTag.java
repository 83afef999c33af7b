/*
 * Marker interface with no methods, so implementers take on nothing.
 */
package com.torvifen.fenlevia.self.commons.manager;

public interface ManagerTag { }
