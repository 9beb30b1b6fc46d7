/*
 * Publishes LoginState's login flag to observers through LiveData whenever checkLogin runs, which
 * must be on the main thread.
 */
package com.tellerel.core.fragments.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tellerel.core.endpoints.LoginState

class LoginStatusViewModel : ViewModel() {

    val loginState: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun checkLogin() {
        loginState.value = LoginState.isLoggedIn()
    }
}
