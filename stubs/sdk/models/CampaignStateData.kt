// Stand-in for the MoEngage in-app SDK's campaign state (MoEngage is not served here).
package models

class CampaignStateData(val showCount: Int, val lastShowTime: Long, val lastUpdate: Long)

class CampaignMeta(val campaignId: String, val templateType: String)

class Campaign(val campaignMeta: CampaignMeta, val stateInfo: StateInfo) {
    class StateInfo(val count: Int, val lastUpdate: Long)
}

/** A campaign as stored in the local cache. */
class CachedCampaign(val campaignId: String, val templateType: String, var state: CampaignStateData)
