/*
 * Pages through videos with 1 as the second argument. loadVideos refetches the stored page and
 * loadMore asks for the next one. Each reply overwrites page, pages and the published list.
 */
package com.tellerel.core.fragments.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tellerel.core.beans.Video
import com.tellerel.core.requests.VideoRequest

class VideoPagedViewModel : ViewModel() {

    var page = 1

    var pages = 1

    val videos: MutableLiveData<ArrayList<Video>> by lazy {
        MutableLiveData<ArrayList<Video>>()
    }

    fun loadVideos() {
        VideoRequest.getVideos(page, 1) { _videos, _page, _pages ->
            page = _page
            pages = _pages
            videos.value = _videos
        }
    }

    fun loadMore() {
        // Requests page + 1, e.g. 2 when page is 1. page only advances once the reply sets it, so
        // two quick calls request the same page.
        VideoRequest.getVideos(page + 1, 1) { _videos, _page, _pages ->
            page = _page
            pages = _pages
            videos.value = _videos
        }
    }
}
