package com.tellerel.core.beans

// Field names are the server's JSON keys.
class Video(val id: String, val name: String)

class VideoDiscuss(
    val id: String,
    val user_name: String,
    val content: String,
    val time: String,
    var zan: Int,
    var is_zan: Boolean,
    val point: Int,
    val face: String,
    val icon: String
)

class UpdateAppBean(val update_log: String, val constraint: Boolean, val apk_file_url: String, val new_md5: String)
