/*
 * Both calls suspend and return a ContentResult paired with a list of DisplayEvent; show takes a
 * value, a string map and a message, and hide takes only a ContentKind.
 */
package app.display

import customerdisplay.entity.ContentKind
import customerdisplay.entity.ContentResult
import customerdisplay.entity.DisplayEvent

/** The customer display content the app publishes and takes down (CustomerDisplayServer). */
interface DisplayServer {
    suspend fun hide(kind: ContentKind): Pair<ContentResult, List<DisplayEvent>>

    suspend fun show(value: String, qrType: HashMap<String, String>, message: String): Pair<ContentResult, List<DisplayEvent>>
}
