// Stand-in for Smartlook 1.x's com.smartlook.sdk.smartlook.Smartlook (session recording; not served here):
// keeps the API key and the recording state instead of recording the screen.
package com.smartlook.sdk.smartlook

object Smartlook {
    var apiKey: String? = null
        private set
    var isRecording = false
        private set

    @JvmStatic
    fun setupAndStartRecording(apiKey: String) {
        this.apiKey = apiKey
        isRecording = true
    }
}
