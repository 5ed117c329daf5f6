package app.referral

/** Told the referral (utm_* parameters) the app was installed through. */
interface ReferralListener {
    fun onReferralData(referral: ReferralData)
}
