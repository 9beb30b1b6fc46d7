package com.tellerel.core

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tellerel.core.beans.UpdateAppBean
import com.tellerel.core.old.download.AnimButtonState
import com.tellerel.core.ui.*
import com.tellerel.core.uis.AnimDownloadProgressButton
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val file = File("${activity.externalCacheDir}/appupdate.apk")
    private val button get() = dialog!!.findViewById<AnimDownloadProgressButton>(R.id.tvUpdate)!!

    private fun show(bytes: ByteArray, md5: String = server.md5, constraint: Boolean = false) {
        downloadStates.clear()
        file.writeBytes(bytes)
        activity.showUpdateDialog(UpdateAppBean("<b>New</b> comments", constraint, server.apkUrl, md5))
    }

    @Test
    fun dialogShowsLogAndIsForcedOnlyByConstraint() {
        show(ByteArray(0), constraint = true)
        assertEquals("New comments", dialog!!.findViewById<TextView>(R.id.tvDesc)!!.text.toString())
        assertEquals(View.GONE, dialog!!.findViewById<View>(R.id.tvCancel)!!.visibility)
        assertFalse(shadowOf(dialog).isCancelable)
        show(ByteArray(0))
        dialog!!.findViewById<View>(R.id.tvCancel)!!.performClick()
        assertFalse(dialog!!.isShowing)
    }

    @Test
    fun downloadPausesAndResumesFromBytesOnDisk() {
        show(server.apk.copyOf(100_000))
        button.performClick()
        AnimButtonState().checkState(server.apkUrl, button)
        assertEquals(AnimDownloadProgressButton.STATE_DOWNLOADING, button.state)
        button.performClick()
        assertEquals("继续", button.text)
        Thread.sleep(200)
        button.performClick()
        waitFor { button.text == "安装" }
        assertArrayEquals(server.apk, file.readBytes())
    }

    @Test
    fun wholeFileInstallsOnlyWithMatchingMd5() {
        show(server.apk, md5 = "0".repeat(32))
        button.performClick()
        waitFor { button.text == "下载失败" }
        assertFalse(file.exists())

        show(server.apk)
        button.performClick()
        waitFor { button.text == "安装" }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals(Intent.ACTION_VIEW + " content", intent.action + " " + intent.data!!.scheme)
    }
}
