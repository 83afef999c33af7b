// Stand-in for the fenvevo design library's colour helper (not served by any registry): a colour
// resource as a colour int.
package color

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun @receiver:ColorRes Int.toColorInt(context: Context): Int = ContextCompat.getColor(context, this)
