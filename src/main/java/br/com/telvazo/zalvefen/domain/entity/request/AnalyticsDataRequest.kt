/*
 * Carries campaign attribution values under the utm_source, utm_campaign, utm_content, utm_medium
 * and utm_term JSON keys.
 */
package br.com.telvazo.zalvefen.domain.entity.request

import com.google.gson.annotations.SerializedName
import app.referral.ReferralData

data class AnalyticsDataRequest(
    @SerializedName("utm_source")
    val source: String?,
    @SerializedName("utm_campaign")
    val campaign: String?,
    @SerializedName("utm_content")
    val content: String?,
    @SerializedName("utm_medium")
    val medium: String?,
    @SerializedName("utm_term")
    val term: String?
){
    /**
     * A null referralData gives an instance with all five fields null; otherwise each field takes
     * the same-named ReferralData property.
     */
    constructor(referralData: ReferralData?) : this(
        source = referralData?.source,
        campaign = referralData?.campaign,
        content = referralData?.content,
        medium = referralData?.medium,
        term = referralData?.term
    )
}
