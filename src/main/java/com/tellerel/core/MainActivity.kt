package com.tellerel.core

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.tellerel.core.beans.UpdateAppBean
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.endpoints.ApiEndpoints
import com.tellerel.core.fragments.viewmodels.VideoListViewModel
import com.tellerel.core.http.parse
import com.tellerel.core.http.post
import com.tellerel.core.ui.showDiscussDialog
import com.tellerel.core.ui.showUpdateDialog

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this)
        setContentView(list)
        val model = ViewModelProvider(this).get(VideoListViewModel::class.java)
        model.videos.observe(this) { videos ->
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, videos.map { it.name })
            list.setOnItemClickListener { _, _, position, _ -> showDiscussDialog(videos[position].id) }
        }
        model.loadVideos()
        val version = packageManager.getPackageInfo(packageName, 0).versionCode
        post(ApiConfig.baseUrl + ApiEndpoints.checkUpdate, mapOf("version" to version)) {
            it.parse<UpdateAppBean?>()?.let { data -> showUpdateDialog(data) }
        }
    }
}
