package com.tellerel.core.http

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tellerel.core.endpoints.LoginState
import com.tellerel.core.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

val gson = Gson()
private val client = OkHttpClient()

// Form POST with the login token: data to callback on the main thread, or a toast of the refusal's msg.
fun post(url: String, params: Map<String, Any>, callback: (JsonElement?) -> Unit) {
    val form = FormBody.Builder()
    params.forEach { (key, value) -> form.add(key, value.toString()) }
    LoginState.token?.let { form.add("token", it) }
    val request = Request.Builder().url(url).post(form.build()).build()
    Observable.fromCallable { client.newCall(request).execute().use { it.body!!.string() } }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            val json = JsonParser.parseString(it).asJsonObject
            if (json["code"].asInt == 1) callback(json["data"]) else toast(json["msg"].asString)
        }, { toast(it.localizedMessage ?: it.toString()) })
}

inline fun <reified T> JsonElement?.parse(): T = gson.fromJson(this, object : TypeToken<T>() {}.type)
