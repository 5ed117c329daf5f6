package app.referral

/**
 * The utm_* parameters of a deep link, kept until sign-up sends them as analytics data.
 */
data class ReferralData(
    val source: String?,
    val medium: String?,
    val campaign: String?,
    val content: String?,
    val term: String?
)
