// Stand-in for the MoEngage in-app SDK's cache-to-campaign mapper (MoEngage is not served here).
package repository

import models.CachedCampaign
import models.Campaign
import models.CampaignMeta

class CampaignMapper {
    fun map(cached: CachedCampaign): Campaign = Campaign(
        CampaignMeta(cached.campaignId, cached.templateType),
        Campaign.StateInfo(cached.state.showCount, cached.state.lastUpdate)
    )
}
