// Stand-in for MoEngage's in-app listener interfaces (the MoEngage SDK is not served here), with the
// campaign data reduced to the campaign's id and name.
package com.moengage.inapp.listeners

data class InAppData(val campaignId: String, val campaignName: String)

interface InAppLifeCycleListener {
    fun onShown(inAppData: InAppData)
    fun onDismiss(inAppData: InAppData)
}

interface OnClickActionListener {
    fun onClick(inAppData: InAppData, navigationUrl: String?): Boolean
}

interface SelfHandledAvailableListener {
    fun onSelfHandledAvailable(data: InAppData?)
}
