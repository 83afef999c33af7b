@file:OptIn(io.ktor.util.InternalAPI::class)

package events

import kotlinx.coroutines.DisposableHandle as PaymentExternalComponent

import io.ktor.util.internal.LockFreeLinkedListHead
import io.ktor.util.internal.LockFreeLinkedListNode

import io.ktor.util.collections.CopyOnWriteHashMap as HandlerMap

class EventDispatcher {

    val handlers = HandlerMap<GenericMarker<*>, LockFreeLinkedListHead>()

    fun <T> raise(definition: GenericMarker<T>, value: T) {
        // Failures are collected so that every handler still runs; the first one is rethrown at the end
        var exception: Throwable? = null

        // Iterate for all handlers associated to given definition
        val list = handlers.get(definition)
        if (list != null) {
            // Nodes that are not HandlerNode are skipped.
            list.forEach<LockFreeLinkedListNode> { node ->
                if (node is HandlerNode) {
                    // Only handler nodes carry a handler to invoke
                    try {
                        @Suppress("UNCHECKED_CAST")
                        (node.handler as (T) -> Unit)(value)
                    } catch (e: Throwable) {
                        // The first failure becomes the rethrown exception; later ones are
                        // attached to it as suppressed.
                        exception?.addSuppressed(e) ?: run { exception = e }
                    }
                }
            }
        }
        // Thrown only after all handlers for the definition have run.
        exception?.let { throw it }
    }

    class HandlerNode(val handler: Any?) : LockFreeLinkedListNode(), PaymentExternalComponent {
        override fun dispose() {
            remove()
        }
    }
}
