/*
 * Shows a bottom dialog listing a video's comments, with a button to add one. The list lives in
 * the file-level discussList, which is cleared on each open and handed to the adapter. The comment
 * request's callback fills it later.
 */
package com.tellerel.core.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.tellerel.core.R
import com.tellerel.core.beans.VideoDiscuss
import com.tellerel.core.http.DiscussRequest
import com.tellerel.core.utils.onLoginClick

private var discussDialog: AlertDialog? = null

/**
 * Shared with VideoDiscussAdapter, whose like handler edits entries by row position.
 */
val discussList = arrayListOf<VideoDiscuss>()

private fun createDiscussView(context: Context, id: String): View {
    val content = View.inflate(context, R.layout.dialog_video_discuss, null)
    content.findViewById<ImageView>(R.id.ivClose).setOnClickListener { discussDialog?.dismiss() }
    val rvDiscuss = content.findViewById<RecyclerView>(R.id.rvDiscuss)
    val ivAdd = content.findViewById<ImageView>(R.id.ivAddDiscuss)

    discussList.clear()
    val adapter = VideoDiscussAdapter(R.layout.item_video_discuss, discussList)
    rvDiscuss.adapter = adapter

    DiscussRequest.videoDiscuss(id) {
        // Drops a reply whose view no longer belongs to the current dialog, such as after it was
        // dismissed or reopened.
        if (discussDialog?.findViewById<View>(R.id.rvDiscuss) !== rvDiscuss) return@videoDiscuss
        discussList.clear()
        discussList.addAll(this)
        adapter.notifyDataSetChanged()
    }

    ivAdd.onLoginClick(context) {
        // The list is not reloaded here; SubmitSuccessAction only shows a toast.
        context.showAddDiscussDialog(id, true, SubmitSuccessAction)
    }

    return content
}

fun Context.showDiscussDialog(id: String) {
    discussDialog = AlertDialog.Builder(this, R.style.videodiscussdialog)
        .setView(createDiscussView(this, id))
        .setOnDismissListener { if (discussDialog === it) discussDialog = null }
        .create()
    discussDialog?.window?.setGravity(Gravity.BOTTOM)
    discussDialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    discussDialog?.window?.attributes?.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        discussDialog?.window?.attributes = this
    }
    discussDialog?.show()
}
