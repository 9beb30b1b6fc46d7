package com.tellerel.core.uis

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.tellerel.core.R

// Its background fills with the download's share while it runs, and wholly once it can install.
class AnimDownloadProgressButton(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    companion object {
        const val STATE_NORMAL = 0
        const val STATE_DOWNLOADING = 1
        const val STATE_INSTALL = 2
    }

    var state = STATE_NORMAL
        private set
    private var progress = 0
    private val fill = Paint().apply { color = context.getColor(R.color.colorPrimary) }

    fun setCurrentText(text: String) {
        this.text = text
    }

    fun setProgressText(text: String, progress: Int) {
        this.progress = progress
        this.text = "$text%"
    }

    fun setState(state: Int) {
        this.state = state
        invalidate()
    }

    fun setTextSize(px: Int) = setTextSize(TypedValue.COMPLEX_UNIT_PX, px.toFloat())

    override fun onDraw(canvas: Canvas) {
        val share = if (state == STATE_INSTALL) 100 else if (state == STATE_DOWNLOADING) progress else 0
        canvas.drawRect(0f, 0f, width * share / 100f, height.toFloat(), fill)
        super.onDraw(canvas)
    }
}
