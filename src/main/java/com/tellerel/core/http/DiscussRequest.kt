package com.tellerel.core.http

import com.tellerel.core.beans.VideoDiscuss
import com.tellerel.core.endpoints.ApiEndpoints

object DiscussRequest {
    fun videoDiscuss(id: String, callback: ArrayList<VideoDiscuss>.() -> Unit) =
        post(ApiEndpoints.videoComments, mapOf("id" to id)) { callback(it.parse()) }

    fun likeDiscuss(id: String, callback: () -> Unit) =
        post(ApiEndpoints.videoCommentLike, mapOf("id" to id)) { callback() }

    fun addVideoDiscuss(id: String, content: String, stars: Float, callback: () -> Unit) =
        post(ApiEndpoints.videoCommentAdd, mapOf("id" to id, "content" to content, "point" to stars.toInt())) { callback() }

    fun addDiscuss(content: String, callback: () -> Unit) =
        post(ApiEndpoints.appBase + "&ac=pinglun_add", mapOf("content" to content)) { callback() }
}
