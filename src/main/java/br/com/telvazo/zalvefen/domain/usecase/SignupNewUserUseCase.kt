/*
 * Registers a new user by packing name, phone, gateway, the optional invite code and the optional
 * referral data into one SignupNewUserRequest for AuthApi. AnalyticsDataRequest is constructed on
 * every call, even when analytics is null, so the request always carries a wrapper object. A null
 * code is passed on as null rather than being dropped.
 */
package br.com.telvazo.zalvefen.domain.usecase

import app.api.AuthApi
import app.referral.ReferralData
import br.com.telvazo.zalvefen.domain.entity.request.AnalyticsDataRequest
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import br.com.telvazo.zalvefen.domain.entity.request.SignupNewUserRequest

class SignupNewUserUseCase(private val repository: AuthApi) {
    /**
     * ReferralData is wrapped in AnalyticsDataRequest and sent as analytics_data, and code as
     * invited_by.
     */
    suspend operator fun invoke(
        name: String,
        phone: String,
        gateway: Gateway,
        code: String?,
        analytics: ReferralData?
    ) =
        repository.signupNewUser(
            SignupNewUserRequest(
                name = name,
                phone = phone,
                gateway = gateway,
                invitedBy = code,
                analyticsData = AnalyticsDataRequest(analytics)
            )
        )
}
