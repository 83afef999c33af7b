/*
 * Defines how a caller drives one display: process suspends until the display's DisplayEvent comes
 * back, so it runs only inside a coroutine, while hide is an ordinary call.
 */
package customerdisplay.handler

import customerdisplay.entity.ContentKind
import customerdisplay.entity.DisplayEvent
import customerdisplay.entity.Feature

/** One connected customer display, as CustomerDisplayServer drives it. */
interface Handler2 {
    /** The display behind this handler. */
    val display: Display

    /** Takes content of this kind off the display. */
    fun hide(kind: ContentKind)

    /** Sends the display every stored item it supports; answers with the display's event. */
    suspend fun process(items: List<Feature>): DisplayEvent

    /**
     * Nested type exposing only the display's supported content kinds.
     */
    interface Display {
        /** The kinds of content the display can show. */
        val features: Collection<ContentKind>
    }
}
