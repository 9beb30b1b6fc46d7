package com.tellerel.core

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.endpoints.LoginState
import com.tellerel.core.ui.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DiscussTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { server }.get()

    private fun openComments(id: String): View {
        activity.showDiscussDialog(id)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvDiscuss)
        waitFor { list.childCount > 0 }
        return list.getChildAt(0)
    }

    private fun commit(text: String) {
        addDiscussDialog!!.findViewById<EditText>(R.id.etContent)!!.setText(text)
        addDiscussDialog!!.findViewById<View>(R.id.btCommit)!!.performClick()
    }

    @Test
    fun dialogListsTheVideosComments() {
        val item = openComments("6")
        assertEquals(listOf("6-0", "6-1", "6-2"), discussList.map { it.id })
        assertEquals("Bob: Comment 0 on video 6", "${item.findViewById<TextView>(R.id.tvName).text}: " +
            item.findViewById<TextView>(R.id.tvContent).text)
        assertEquals(2f, item.findViewById<RatingBar>(R.id.rbStar).rating)
        val face = item.findViewById<ImageView>(R.id.ivFace)
        waitFor { face.drawable != null }
        assertEquals("/img/face-Bob.png".hashCode() or (255 shl 24), (face.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
    }

    @Test
    fun likeNeedsLoginThenFlipsCountAndColour() {
        val zan = openComments("6").findViewById<TextView>(R.id.tvZan)
        zan.performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        LoginState.token = "tester"
        zan.performClick()
        waitFor { zan.text == "2" }
        assertEquals(activity.getColor(R.color.colorPrimary), zan.currentTextColor)
        assertTrue("tester" in server.likes.getValue("6-0"))
    }

    @Test
    fun videoCommentNeedsTextAndGoesToReview() {
        LoginState.token = "tester"
        openComments("3")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivAddDiscuss).performClick()
        commit("")
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast())
        addDiscussDialog!!.findViewById<RatingBar>(R.id.rbStar)!!.rating = 4f
        commit("Nice")
        waitFor { !addDiscussDialog!!.isShowing }
        assertEquals("评论提交成功,审核通过后将会展示", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("3", "Nice", "4"), server.reviews.last().let { listOf(it["id"], it["content"], it["point"]) })
    }

    @Test
    fun plainDiscussionRunsListenerOnlyWhenServerAccepts() {
        var done = false
        activity.showAddDiscussDialog("7", false) { done = true }
        assertEquals(View.GONE, addDiscussDialog!!.findViewById<View>(R.id.rbStar)!!.visibility)
        commit("Hello")
        waitFor { ShadowToast.getTextOfLatestToast() == "请登录后操作" }
        assertFalse(done)
        LoginState.token = "tester"
        commit("Hello")
        waitFor { done && !addDiscussDialog!!.isShowing }
        assertEquals("pinglun_add", server.reviews.last()["ac"])
    }
}
