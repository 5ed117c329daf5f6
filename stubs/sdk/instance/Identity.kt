// Stand-in for the MoEngage in-app SDK's repository lookup (MoEngage is not served here): an in-memory
// campaign cache per SDK instance.
package instance

import android.content.Context
import models.CachedCampaign
import models.CampaignStateData
import sdk.SdkInstance

object Identity {
    private val repositories = mutableMapOf<String, Repository>()

    fun getRepository(context: Context, sdkInstance: SdkInstance): Repository =
        repositories.getOrPut(sdkInstance.instanceId) { Repository() }

    class Repository {
        private val campaigns = mutableMapOf<String, CachedCampaign>()
        private var lastUpdate = 0L

        fun getCampaign(campaignId: String): CachedCampaign? = campaigns[campaignId]

        fun setLastUpdate(time: Long) {
            lastUpdate = time
        }

        /** Number of campaigns updated. */
        fun updateState(state: CampaignStateData, campaignId: String): Int {
            val campaign = campaigns[campaignId] ?: return 0
            campaign.state = state
            return 1
        }

        fun commit() = Unit
    }
}
