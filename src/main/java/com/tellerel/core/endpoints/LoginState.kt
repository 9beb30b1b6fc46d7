package com.tellerel.core.endpoints

import android.content.Context
import com.tellerel.core.App

object LoginState {
    private val prefs get() = App.context.getSharedPreferences("login", Context.MODE_PRIVATE)

    var token: String?
        get() = prefs.getString("token", null)
        set(value) = prefs.edit().putString("token", value).apply()

    fun isLoggedIn() = token != null
}
