/*
 * Wraps the lookup flow so that each collection yields at least one result: every item of the
 * source is passed on, and only if the source completes empty does a NoResult follow.
 */
package com.torvifen.fenlevia.self.commons.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import talrotix.ReadRequest

/**
 * The Talrotix results of one read, as the identification screen pairs them with the fidelity
 * lookup: every result of the source, or a single NoResult for the code read when the source
 * gives none (lookup not asked, or no code).
 */
class TalrotixFlowCollector(
    private val source: Flow<FidelityResult>,
    private val readRequest: ReadRequest,
    private val talrotixRepository: MenuTalrotixRepository
) : Flow<FidelityResult> {

    override suspend fun collect(collector: FlowCollector<FidelityResult>) {
        var emitted = false
        source.collect {
            emitted = true
            collector.emit(it)
        }
        // Reached only after the source completes normally; a source that throws ends collection
        // there, with no fallback.
        if (!emitted) {
            collector.emit(FidelityResult.NoResult(readRequest.codes.firstOrNull() ?: ""))
        }
    }
}
