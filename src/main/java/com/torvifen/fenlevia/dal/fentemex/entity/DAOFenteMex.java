/*
 * Interface for a synchronized fente mex row, exposing only its id and description.
 */
package com.torvifen.fenlevia.dal.fentemex.entity;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * A row of fente_mex: a set of items sold together.
 */
public interface DAOFenteMex extends DAOSynchronizedEntity {
	String getId();
	String getDescription();
}
