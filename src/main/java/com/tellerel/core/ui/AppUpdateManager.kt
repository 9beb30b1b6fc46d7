/*
 * Builds the app update dialog and drives a resumable APK download from its update button.
 * showUpdateDialog stores the dialog in the top-level dialog property, createUpdateView wires the
 * layout, and each click calls startDownload, which either disposes the running subscription or
 * starts a new one. The pause flag is kept per URL in downloadStates, but only one subscription is
 * held in downloadDisposable. The progress and success callbacks only change the button, while the
 * error path may install the cached file.
 */
package com.tellerel.core.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.gushenge.atools.ui.ArcButton
import com.tellerel.core.R
import com.tellerel.core.beans.UpdateAppBean
import com.tellerel.core.old.download.AnimButtonState
import com.tellerel.core.uis.AnimDownloadProgressButton
import com.tellerel.core.utils.installApk

import f.e.b.b_2

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import i.i.g.f_2
import i.i.j.h0

import java.io.File
import java.security.MessageDigest

import org.jetbrains.anko.v1.a.p
import org.jetbrains.anko.x

var dialog: AlertDialog? = null
    private set
/**
 * Per-URL flag that is true while a subscription is running; a missing entry counts as not
 * running.
 */
var downloadStates = mutableMapOf<String, Boolean>()
var downloadDisposable: Disposable? = null

@SuppressLint("CheckResult")
fun startDownload(context: Context, url: String, md5: String, btnStart: AnimDownloadProgressButton) {
    // One fixed cache path is shared by every URL, so each update reuses and resumes the same
    // file.
    val destPath = "${context.externalCacheDir}/appupdate.apk"

    // Bytes already on disk, or 0 if the file is absent, passed on so that a restarted download
    // continues from there.
    val length = File(destPath).length()
    if (downloadStates[url] == true) {// 暂停
        // Disposing stops the transfer but leaves the partial file in place for the next resume.
        downloadDisposable?.dispose()
        btnStart.setCurrentText("继续")
        downloadStates[url] = false
    } else {
        downloadStates[url] = true

        downloadDisposable = h0.q0(url).h1(length)
            .f(destPath, AndroidSchedulers.mainThread()) { onDownloadProgress(btnStart, it) }
            .subscribe(
                { onDownloadSuccess(btnStart, url, it) },
                {
                    // Trace: message "416" with a matching MD5 goes to onDownloadError and
                    // installs. "416" with a mismatch or a missing file deletes the file, so the
                    // next click starts from 0. Any other error just reports failure.
                    if (it.localizedMessage != "416" || fileMd5Matches(destPath, md5)) {
                        onDownloadError(btnStart, context, destPath, it)
                    } else {
                        File(destPath).delete()
                        btnStart.setCurrentText("下载失败")
                    }
                }
            )
    }
}

/**
 * Streams the file in buffer-sized chunks, so a large APK is never read into memory whole.
 */
private fun fileMd5Matches(path: String, expected: String): Boolean {
    val file = File(path)
    if (!file.isFile) return false
    val digest = MessageDigest.getInstance("MD5")
    file.inputStream().use { input ->
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var read = input.read(buffer)
        while (read != -1) {
            digest.update(buffer, 0, read)
            read = input.read(buffer)
        }
    }
    // Each of the 16 digest bytes becomes two lowercase hex digits (byte -1 gives ff). The
    // comparison ignores case and any spaces around the expected value.
    val actual = digest.digest().joinToString("") { "%02x".format(it) }
    return actual.equals(expected.trim(), ignoreCase = true)
}

private fun onDownloadProgress(btnStart: AnimDownloadProgressButton, progress: f_2) {
    val progressValue = progress.b()
    btnStart.setCurrentText("安装")
    btnStart.setProgressText(progressValue.toString(), progressValue)
    btnStart.setState(AnimDownloadProgressButton.STATE_DOWNLOADING)
}

private fun onDownloadSuccess(btnStart: AnimDownloadProgressButton, url: String, destPath: String) {
    btnStart.setState(AnimDownloadProgressButton.STATE_INSTALL)

    // Clearing the flag makes the next click take the start branch again.
    downloadStates[url] = false
    btnStart.setCurrentText("安装")
}

private fun onDownloadError(btnStart: AnimDownloadProgressButton, context: Context, destPath: String, error: Throwable) {
    // A "416" only reaches here after startDownload has matched the MD5, so the cached file is
    // installed directly.
    if (error.localizedMessage == "416") {
        btnStart.setCurrentText("安装")
        installApk(context, destPath)
    } else {
        btnStart.setCurrentText("下载失败")
    }
}

@SuppressLint("ClickableViewAccessibility")
private fun createUpdateView(activity: Activity, data: UpdateAppBean): View {
    val view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null)
    val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
    val tvCancel = view.findViewById<ArcButton>(R.id.tvCancel)
    val tvUpdate = view.findViewById<AnimDownloadProgressButton>(R.id.tvUpdate)

    tvUpdate.setTextSize(activity.x(14))
    tvDesc.text = Html.fromHtml(data.update_log)
    tvDesc.isVerticalScrollBarEnabled = true
    tvDesc.movementMethod = ScrollingMovementMethod.getInstance()

    tvCancel.p { dialog?.dismiss() }
    // Forced updates hide the cancel button, and showUpdateDialog also makes the dialog
    // non-cancelable, so it cannot be dismissed here.
    if (data.constraint) tvCancel.visibility = View.GONE

    b_2.c().l(data.apk_file_url)
    AnimButtonState().checkState(data.apk_file_url, tvUpdate)

    // This is set after checkState, so it replaces any text that call put on the button.
    tvUpdate.setCurrentText("立即更新")
    tvUpdate.setOnClickListener {
        b_2.c()
        startDownload(activity, data.apk_file_url, data.new_md5, tvUpdate)
    }

    return view
}

fun Activity.showUpdateDialog(data: UpdateAppBean) {
    // Replaces the stored dialog, so the cancel button dismisses whichever dialog was shown last.
    dialog = AlertDialog.Builder(this, R.style.updateDialog)
        .setView(createUpdateView(this, data))
        .setCancelable(!data.constraint)
        .create()
    dialog?.show()
}
