/*
 * Binds each comment row: the name, text, time, star rating and both images, with the like count's
 * color and icon chosen by is_zan. Tapping the count, once logged in, sends a like request. On
 * reply, the handler flips the count and flag in discussList and redraws every row.
 */
package com.tellerel.core.ui

import android.widget.RatingBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R
import com.tellerel.core.beans.VideoDiscuss
import com.tellerel.core.http.DiscussRequest
import com.tellerel.core.utils.checkLogin
import com.tellerel.core.utils.loadImage

internal class VideoDiscussAdapter(
    layoutResId: Int,
    beans: ArrayList<VideoDiscuss>
) : BaseQuickAdapter<VideoDiscuss, BaseViewHolder>(layoutResId, beans) {
    /**
     * Rows are recycled, so every view, including the click listener, is set again on each bind.
     */
    override fun convert(helper: BaseViewHolder, item: VideoDiscuss) {
        helper.setText(R.id.tvName, item.user_name)
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvTime, item.time)
            .setText(R.id.tvZan, item.zan.toString())
            .setTextColor(
                R.id.tvZan,
                ContextCompat.getColor(
                    context,
                    if (item.is_zan) R.color.colorPrimary else R.color.font_88
                )
            )
        helper.getView<RatingBar>(R.id.rbStar).rating = item.point.toFloat()
        helper.getView<TextView>(R.id.tvZan).setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                context,
                if (item.is_zan) R.drawable.ic_video_discuss_like else R.drawable.ic_video_discuss_like_no
            ), null, null, null
        )
        loadImage(helper.getView(R.id.ivIcon), item.icon)
        loadImage(helper.getView(R.id.ivFace), item.face)
        helper.getView<TextView>(R.id.tvZan).setOnClickListener {
            if (checkLogin(context)) {
                DiscussRequest.likeDiscuss(item.id) {
                    // New values come from the item captured at bind time, e.g. zan 5 with is_zan
                    // true becomes 4 and false. They are written to discussList at the row's
                    // current position, not to item itself.
                    discussList[helper.adapterPosition].zan =
                        if (item.is_zan) item.zan - 1 else item.zan + 1
                    discussList[helper.adapterPosition].is_zan =
                        !item.is_zan
                    notifyDataSetChanged()
                }
            }
        }
    }
}
