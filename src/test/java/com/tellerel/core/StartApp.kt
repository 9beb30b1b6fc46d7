package com.tellerel.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.tellerel.core.ui.dialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The start, not a test (mvn -q test -Dtest=StartApp): prints what the screen shows and draws it to target/start.png.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val list = launchMain()
        println("Videos: " + (0 until list.adapter.count).joinToString { "${list.adapter.getItem(it)}" })
        println("Update dialog: " + dialog!!.findViewById<TextView>(R.id.tvDesc)!!.text)
        val screen = list.rootView
        val update = dialog!!.window!!.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        canvas.translate((screen.width - update.width) / 2f, (screen.height - update.height) / 2f)
        update.draw(canvas)
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
