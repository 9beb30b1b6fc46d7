package com.tellerel.core

import com.tellerel.core.endpoints.LoginState
import com.tellerel.core.fragments.viewmodels.*
import com.tellerel.core.ui.discussList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    init {
        server
    }

    @Test
    fun startListsVideosOffersUpdateAndOpensComments() {
        val list = launchMain()
        assertEquals("Video 1", list.adapter.getItem(0))
        list.performItemClick(null, 1, 0)
        waitFor { discussList.map { it.id } == listOf("2-0", "2-1", "2-2") }
    }

    @Test
    fun loginStatusFollowsSavedToken() {
        val model = LoginStatusViewModel()
        model.checkLogin()
        val before = model.loginState.value
        LoginState.token = "tester"
        model.checkLogin()
        assertEquals(listOf(false, true), listOf(before, model.loginState.value))
    }

    @Test
    fun pagedFeedLoadMoreBringsNextPage() {
        val model = VideoPagedViewModel().apply { loadVideos() }
        waitFor { model.videos.value != null }
        model.loadMore()
        waitFor { model.page == 2 }
        assertEquals("Video 24", model.videos.value!![0].name)
    }
}
