// Stand-in for the anko helper that no registry serves under this name: that many sp in pixels.
package org.jetbrains.anko

import android.content.Context
import android.util.TypedValue

fun Context.x(sp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics).toInt()
