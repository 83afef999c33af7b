// Stand-in for the fenvevo migration library's store of the last login migration attempt (not
// served by any registry).
package com.fenvevo.migration

interface MigrationTrialRepository {
    fun getLastMigrationTrialInfo(): MigrationTrialInfo?
    fun persistLastMigrationTrialInfo(migrationTrialInfo: MigrationTrialInfo)
    fun clearMigrationTrialInfo()
}
