/*
 * Shows a bottom dialog for writing a comment, with a star rating shown only for videos.
 * showAddDiscussDialog builds the dialog around createAddDiscussView and stores it in
 * addDiscussDialog. Both the close button and the submit callbacks dismiss that stored dialog. The
 * caller's listener runs only after the request reports back, just before the dismiss.
 */
package com.tellerel.core.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.tellerel.core.R
import com.tellerel.core.http.DiscussRequest
import com.tellerel.core.utils.setVisible
import com.tellerel.core.utils.toast

var addDiscussDialog: AlertDialog? = null
    private set

private fun createAddDiscussView(
    context: Context,
    id: String,
    isVideo: Boolean,
    listener: (() -> Unit)
): View {
    val view = View.inflate(context, R.layout.dialog_video_discuss_add, null)
    val btCommit = view.findViewById<TextView>(R.id.btCommit)
    val ivClose = view.findViewById<ImageView>(R.id.ivClose)

    val rbStar = view.findViewById<RatingBar>(R.id.rbStar)
    val tv2 = view.findViewById<TextView>(R.id.tv2)

    // The rating bar and its label appear only when isVideo is true.
    setVisible(rbStar, isVideo)
    setVisible(tv2, isVideo)

    ivClose.setOnClickListener { addDiscussDialog?.dismiss() }
    btCommit.setOnClickListener {
        val rtg = rbStar.rating
        val content = view.findViewById<EditText>(R.id.etContent).text.toString()
        // Empty text shows a toast and sends nothing; whitespace-only text counts as not empty and
        // is sent.
        if (content.isNotEmpty()) {
            if (isVideo) {
                DiscussRequest.addVideoDiscuss(id, content, rtg) {
                    listener.invoke()
                    addDiscussDialog?.dismiss()
                }
            } else {
                // Non-video comments send only the content; id and the rating are not used.
                DiscussRequest.addDiscuss(content) {
                    listener.invoke()
                    addDiscussDialog?.dismiss()
                }
            }
        } else {
            toast("请输入评论")
        }
    }

    return view
}

fun Context.showAddDiscussDialog(
    id: String,
    isVideo: Boolean,
    listener: (() -> Unit)
) {
    addDiscussDialog = AlertDialog.Builder(this, R.style.videodiscussdialog)
        .setView(createAddDiscussView(this, id, isVideo, listener))
        .create()
    // Bottom gravity, zero decor padding and full width together make the dialog span the bottom
    // edge of the screen.
    addDiscussDialog?.window?.setGravity(Gravity.BOTTOM)
    addDiscussDialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    addDiscussDialog?.window?.attributes?.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning the attributes back is what applies the changed width and height to the
        // window.
        addDiscussDialog?.window?.attributes = this
    }
    addDiscussDialog?.show()
}
