// Stand-in for the fenvevo migration library's record of a login migration attempt (not served by
// any registry): when it was tried.
package com.fenvevo.migration

data class MigrationTrialInfo(val timestamp: Long)
