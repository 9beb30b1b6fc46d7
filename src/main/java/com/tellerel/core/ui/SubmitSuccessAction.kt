/*
 * Callback object that shows a confirmation toast after a comment is submitted.
 */
package com.tellerel.core.ui

import com.tellerel.core.utils.toast

internal object SubmitSuccessAction : (() -> Unit) {

    override fun invoke() {
        toast("评论提交成功,审核通过后将会展示")
    }
}
