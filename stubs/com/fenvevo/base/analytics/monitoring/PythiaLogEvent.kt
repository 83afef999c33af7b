// Stand-in for the fenvevo SDK's monitoring event (not served by any registry): a named event of
// a level with its tags and, optionally, the counter metric it bumps.
package com.fenvevo.base.analytics.monitoring

import com.fenvevo.pythia.kit.Metric

data class PythiaLogEvent @JvmOverloads constructor(
    val type: LogType,
    val name: String,
    val tags: Map<String, String?> = emptyMap(),
    val counterMetrics: Metric? = null,
)
