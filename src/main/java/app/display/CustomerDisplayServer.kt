/*
 * Keeps the latest content per kind and pushes it to the handlers whose display features include
 * that kind. show wraps a QR payload as a feature and sends it through publish, which stores it
 * first and forwards it only while enabled is true. hide drops the stored item and redraws each
 * matching handler with what remains. Both collect one event per handler, and a DisplayStart among
 * them turns the outcome into a non-success result.
 */
package app.display

import customerdisplay.entity.ContentKind
import customerdisplay.entity.ContentResult
import customerdisplay.entity.DisplayEvent
import customerdisplay.entity.DisplayStart
import customerdisplay.entity.Feature
import customerdisplay.entity.PaymentMappers.outcomeOf
import customerdisplay.entity.PaymentMappers.toMethod

import customerdisplay.handler.Handler2

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json


internal class CustomerDisplayServer : DisplayServer {
    /**
     * Handlers are chosen by matching each handler's display.features against the kind, not by
     * this map's keys.
     */
    private val handlers : StateFlow<HashMap<ContentKind, Handler2>> = MutableStateFlow(hashMapOf())

    /** When false, published content is only stored and not sent to the handlers */
    private val enabled : StateFlow<Boolean> = MutableStateFlow(false)

    /** Data to be displayed */
    private val items = hashMapOf<ContentKind, Feature>()

    private val json = Json { ignoreUnknownKeys = true }

    private val exceptionHandler = CoroutineExceptionHandler { _, e ->

    }

    /**
     * The item is removed before redrawing so findItemsFor no longer returns it; unlike publish,
     * enabled is not checked here.
     */
    override suspend fun hide(kind: ContentKind) : Pair<ContentResult, List<DisplayEvent>> {
        items.remove(kind)

        val result = mutableListOf<DisplayEvent>()
        findHandlersFor(kind).apply {
            if ( isEmpty() ) {
                // no handler shows this kind
                return Pair(ContentResult.SUCCESS, result)
            }

            forEach { server ->
                server.hide(kind)
                // Each handler gets the items still stored for its features, so other content
                // stays on screen.
                result.add( server.process(findItemsFor(server)) )
            }
        }

        // With two handlers where one answers DisplayStart, the result is FAILURE with both
        // events.
        val outcome = if ( result.any { it is DisplayStart } ) {
            ContentResult.FAILURE
        } else {
            ContentResult.SUCCESS
        }

        return Pair(outcome, result)
    }

    override suspend fun show(
        value: String,
        qrType: HashMap<String, String>,
        message: String
    ) : Pair<ContentResult, List<DisplayEvent>> {
        return publish(Feature.Qr(value, message, qrType))
    }

    /** Find all items whose kind is among the handler's display features */
    private fun findItemsFor(handler: Handler2): MutableList<Feature> {
        val output = mutableListOf<Feature>()

        items.values.forEach { item ->
            if ( handler.display.features.contains(toMethod(item)) ) {
                output.add(item)
            }
        }
        return output
    }

    private fun findHandlersFor(kind: ContentKind) : List<Handler2> {
        return handlers.value.values.filter {
            it.display.features.contains(kind)
        }
    }

    private suspend fun publish(feature: Feature) : Pair<ContentResult, List<DisplayEvent>> {
        val kind = toMethod(feature)
        // The feature is stored even while disabled, so later calls for other kinds include it.
        items[kind] = feature

        if ( enabled.value.not() ) {
            return Pair(ContentResult.SUCCESS, ArrayList())
        }


        val result = mutableListOf<DisplayEvent>()
        val activeHandlers = findHandlersFor(kind)
        if ( activeHandlers.isEmpty() ) {
            // no handler shows this kind
            return Pair(outcomeOf(kind), result)
        }

        for (server in activeHandlers) {
            // Each handler receives every stored item it supports, not only the new feature.
            val response = server.process(findItemsFor(server))
            result.add(response)
        }

        val outcome = if ( result.any { it is DisplayStart } ) {
            outcomeOf(kind)
        } else {
            ContentResult.SUCCESS
        }

        return Pair(outcome, result)
    }
}
