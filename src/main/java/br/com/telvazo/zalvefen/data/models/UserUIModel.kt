/*
 * Holds user profile, location, approval and earnings data for the UI layer, and converts it to
 * and from UserDataResponse by passing the fields by position in the same order both ways. The
 * companion also keeps one process-wide mainAddress, set through setAddressUIModel and shared by
 * every caller, and can clear the stored leadID through PreferencesHelper.
 */
package br.com.telvazo.zalvefen.data.models

import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse

import com.google.android.gms.maps.model.LatLng

/**
 * online is the only property declared non-nullable, so every instance must be given a concrete
 * true or false.
 */
data class UserUIModel (val id: String?, val token: String?,
                        val name: String?, val phone: String?,
                        val cpf: String?, val email: String?,
                        val picture: String?,
                        val created_at: String?,
                        val currentLocation: LatLng?,
                        val approved: Boolean?,
                        val online : Boolean,
                        val transactions : Int?,
                        val revenue: Float?, val lastOrderId : String?){

    companion object {
        fun map(userDataResponse: UserDataResponse): UserUIModel{
            // Arguments are positional, so reordering the constructor parameters of either class
            // would silently swap neighbouring String fields such as name and phone.
            return UserUIModel(userDataResponse.id, userDataResponse.token, userDataResponse.name,
                    userDataResponse.phone, userDataResponse.cpf, userDataResponse.email, userDataResponse.picture,
                    userDataResponse.createdAt , userDataResponse.currentLocation,
                    userDataResponse.approved,userDataResponse.online,
                    userDataResponse.transactions,userDataResponse.revenue, userDataResponse.lastOrderId)
        }

        fun mapResponse(userUIModel: UserUIModel): UserDataResponse{
            // This is the inverse of map and uses the same field order, so mapping a value there
            // and back keeps each field in its slot.
            return UserDataResponse(userUIModel.id, userUIModel.token, userUIModel.name,
                    userUIModel.phone, userUIModel.cpf, userUIModel.email, userUIModel.picture,
                    userUIModel.created_at , userUIModel.currentLocation,
                    userUIModel.approved,userUIModel.online,
                    userUIModel.transactions,userUIModel.revenue, userUIModel.lastOrderId)
        }

        fun resetCurrentUserInformation(preferencesHelper: PreferencesHelper){
            // Only leadID is cleared; other preferences and mainAddress keep their values.
            preferencesHelper.leadID = null
        }

        fun setAddressUIModel(it: AddressUIModel){
            mainAddress = it
        }

        /**
         * Because it lives in the companion, this is one shared value rather than one per user; it
         * is null until setAddressUIModel runs.
         */
        var mainAddress: AddressUIModel? = null
    }
}
