package com.tellerel.core

import android.os.Looper
import android.view.ViewGroup
import android.widget.ListView
import com.tellerel.core.ui.dialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.ApiServer

val server: ApiServer by lazy { ApiServer().proxy() }

// Runs the main looper until condition holds.
fun waitFor(condition: () -> Boolean) {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

fun launchMain(): ListView {
    server
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
    waitFor { list.adapter?.count == 10 && dialog?.isShowing == true }
    return list
}
