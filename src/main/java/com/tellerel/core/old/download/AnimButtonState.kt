package com.tellerel.core.old.download

import com.tellerel.core.ui.downloadStates
import com.tellerel.core.uis.AnimDownloadProgressButton

class AnimButtonState {
    fun checkState(url: String, button: AnimDownloadProgressButton) {
        button.setState(
            if (downloadStates[url] == true) AnimDownloadProgressButton.STATE_DOWNLOADING
            else AnimDownloadProgressButton.STATE_NORMAL
        )
    }
}
