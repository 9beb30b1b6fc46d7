// Stand-in for the anko helper that no registry serves under this name: sets a click listener.
package org.jetbrains.anko.v1.a

import android.view.View

fun View.p(listener: (View) -> Unit) = setOnClickListener(listener)
