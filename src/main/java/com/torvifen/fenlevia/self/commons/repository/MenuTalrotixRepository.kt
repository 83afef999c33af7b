package com.torvifen.fenlevia.self.commons.repository

import talrotix.api.BaseClient
import javax.inject.Inject

/**
 * Holds the injected TalrotixApi for consumers; it declares no behaviour of its own.
 */
class MenuTalrotixRepository @Inject constructor(val talrotixApi : BaseClient)
