/*
 * Stores nothing: persisted info is dropped and reads always return null, so callers never see an
 * earlier migration trial.
 */
package com.fenvevo.merchant.reader.identitylib.stub

import com.fenvevo.migration.MigrationTrialInfo
import com.fenvevo.migration.MigrationTrialRepository

class StubMigrationRepository : MigrationTrialRepository {
    override fun getLastMigrationTrialInfo(): MigrationTrialInfo? = null

    override fun persistLastMigrationTrialInfo(migrationTrialInfo: MigrationTrialInfo) {
    }

    override fun clearMigrationTrialInfo() {
    }
}
