/*
 * Records a state update for one cached in-app campaign. update() loads the campaign from this
 * instance's repository and maps it. When selfHandled is set, it also requires a self-handled
 * template. It then stores a new last-update time and a new campaign state, and commits.
 * Exceptions are caught and logged rather than thrown.
 */
package campaign

import android.content.Context
import utils.currentTimeMillis
import sdk.SdkInstance
import instance.Identity
import types.UpdateType
import models.CampaignStateData
import repository.CampaignMapper

internal class UpdateCampaignState(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val updateType: UpdateType,
    private val campaignId: String,
    private val selfHandled: Boolean
) {
    private val tag = "InApp_6.7.2_UpdateCampaignState"

    fun update() {
        try {
            sdkInstance.logger.log { "$tag update() : Update State: $updateType, Campaign-id:$campaignId" }

            val dateTime = currentTimeMillis()
            val identity = Identity.getRepository(context, sdkInstance)
            // If the campaign is not cached, update stops here and changes nothing.
            val cachedCampaign = identity.getCampaign(campaignId) ?: return
            val coreCampaign = CampaignMapper().map(cachedCampaign)

            // The template type is only checked when the caller asked for a self-handled update.
            if (selfHandled && coreCampaign.campaignMeta.templateType != "SELF_HANDLED"){
                sdkInstance.logger.log { "$tag update() : Expected template type was self-handled. Not a self handled campaign will ignore update." }
                return
            }

            identity.setLastUpdate(dateTime)

            // The count goes up by one (for example, 2 becomes 3), dateTime becomes the newest
            // time, and the previous stateInfo.lastUpdate is passed as the third value.
            val campaignStateData = CampaignStateData(
                coreCampaign.stateInfo.count + 1,
                dateTime,
                coreCampaign.stateInfo.lastUpdate
            )

            val isCampaignStateUpdated = identity.updateState(campaignStateData, coreCampaign.campaignMeta.campaignId)

            // commit runs after both setLastUpdate and updateState, so an exception in either one
            // skips it.
            identity.commit()

            sdkInstance.logger.log { "$tag update() : State Updates: $campaignId, Count: $isCampaignStateUpdated" }
        } catch (ex: Exception) {
            sdkInstance.logger.log(1, ex) { "$tag update() : " }
        }
    }
}
