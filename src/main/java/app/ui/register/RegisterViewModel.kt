package app.ui.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.ui.AddressStore
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.mappers.AddressUIMapper
import br.com.telvazo.zalvefen.data.mappers.UserUIModelMapper
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.data.models.UserUIModel
import br.com.telvazo.zalvefen.data.remote.datasources.FirebaseDataSource
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.usecase.GetPrincipalAddressUseCase
import br.com.telvazo.zalvefen.domain.usecase.SingInUseCase
import br.com.telvazo.zalvefen.domain.usecase.SingUpUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging2.Logger

/**
 * Coordinates sign-in, sign-up and main-address loading for the register screen, publishing
 * results through LiveData and a shared loading flag from ErrorHandlingViewModel.
 */
class RegisterViewModel(
        private val singInUseCase: SingInUseCase,
        private val singUpUseCase: SingUpUseCase,
        private val preferencesHelper: PreferencesHelper,
        private val getPrincipalAddressUseCase: GetPrincipalAddressUseCase,
        private val helperStateSession: AddressStore
): ErrorHandlingViewModel() {

    /**
     * Written only by publishUser, so it holds the user from the latest successful sign-in or
     * sign-up.
     */
    private val userData: MediatorLiveData<UserUIModel> = MediatorLiveData()
    /**
     * Written only by getAddress, and it can hold null when the user has no main address.
     */
    private val addressData: MediatorLiveData<AddressUIModel> = MediatorLiveData()

    fun getAddress(){
        // When the user is not logged in, nothing is launched, so neither the loading flag nor
        // addressData changes.
        if (preferencesHelper.isLogged())
            // Any exception thrown by the flow goes to the handler from ErrorHandlingViewModel
            // instead of crashing the scope.
            viewModelScope.launch(getExceptionHandler()) {
                getPrincipalAddressUseCase()
                        .map { AddressUIMapper.map(it) }
                        .onStart { mutableLoading.postValue(true) }
                        .collect {
                            // Each emission is reduced to its main address, which is saved in the
                            // address store and the shared user model before observers are
                            // notified. A user with no address yet is passed on as null.
                            AddressUIMapper.filterMainAddress(it).apply {
                                // The let block runs only for a non-null address, so the store and
                                // user model are left as they were, while the post below still
                                // sends null.
                                this?.let { address ->
                                    helperStateSession.saveAddress(address)
                                    UserUIModel.setAddressUIModel(address)
                                }
                                addressData.postValue(this)
                                mutableLoading.postValue(false)
                            }
                        }
            }
    }

    /**
     * Exposed as read-only LiveData so that only this class can post values.
     */
    fun getAddressData(): LiveData<AddressUIModel> {
        return addressData
    }

    fun getUserData(): LiveData<UserUIModel> {
        return userData
    }

    fun registerFirebaseToken() {
        // The token arrives in a callback; a null token is only logged and is not retried.
        FirebaseDataSource.getCurrentToken { token ->
            token?.let {
                FirebaseDataSource.registerToken(it, viewModelScope)
            } ?: Logger.tag("TAG").e("Erro ao registrar Firebase Messaging Token")
        }
    }

    fun singIn(phoneNumber: String, code: String) {
        viewModelScope.launch(getExceptionHandler()) {
            // Every emission from the use case goes through publishUser, so a flow that emits
            // twice publishes twice.
            singInUseCase(phoneNumber, code)
                    .map { UserUIModelMapper.map(it) }
                    .onStart { mutableLoading.postValue(true) }
                    .collect {
                        publishUser(it)
                    }
        }
    }

    fun singUp(leadID: String, phoneNumber: String, code: String, name: String?) {
        viewModelScope.launch(getExceptionHandler()) {
            // The stored user's name takes precedence over the given one
            singUpUseCase(leadID, phoneNumber, code, preferencesHelper.userUIModel?.name ?: name ?: "")
                    .map { UserUIModelMapper.map(it) }
                    .onStart { mutableLoading.postValue(true) }
                    .collect {
                        publishUser(it)
                    }
        }
    }

    /**
     * Session information is reset before the new model is written to preferences; the token is
     * registered and observers are notified afterwards, and loading is cleared last.
     */
    private fun publishUser(userUIModel: UserUIModel) {
        UserUIModel.resetCurrentUserInformation(preferencesHelper)
        preferencesHelper.userUIModel = UserUIModel.mapResponse(userUIModel)
        registerFirebaseToken()
        userData.postValue(userUIModel)
        mutableLoading.postValue(false)
    }

    fun registerLead(phoneNumber: String, code: String, name: String?) {
        // A stored lead ID selects sign-up with that ID; when it is null, the same phone number
        // and code go to sign-in, and name is ignored.
        preferencesHelper.leadID?.let {
            singUp(it, phoneNumber, code, name)
        } ?: run {
            singIn(phoneNumber, code)
        }
    }
}
