package com.tellerel.core.requests

import com.tellerel.core.beans.Video
import com.tellerel.core.endpoints.ApiEndpoints
import com.tellerel.core.http.parse
import com.tellerel.core.http.post

object VideoRequest {
    private class VideoPage(val list: ArrayList<Video>, val page: Int, val pages: Int)

    fun getVideos(page: Int, type: Int, callback: (ArrayList<Video>, Int, Int) -> Unit) =
        post(ApiEndpoints.videoUrl, mapOf("page" to page, "type" to type)) {
            val data = it.parse<VideoPage>()
            callback(data.list, data.page, data.pages)
        }
}
