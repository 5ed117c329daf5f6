/*
 * Confirms a phone number with an SMS code, either by signing the user in or by confirming a
 * changed phone, and can resend the code. Each action posts loading true, launches a coroutine
 * under errorHandler and collects a use-case flow. Loading is cleared on an early exit or when a
 * result arrives. A confirmed sign-in or update goes through saveUser, which replaces the stored
 * user, publishes it on user and registers the push token. A resend only signals resendCompleted.
 */
package app.confirmphone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.ui.extensions.toGateway
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.mappers.UserUIModelMapper
import br.com.telvazo.zalvefen.data.models.UserUIModel
import br.com.telvazo.zalvefen.data.remote.datasources.FirebaseDataSource
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.usecase.ProfileUpdateChangeNumberUseCase
import br.com.telvazo.zalvefen.domain.usecase.ProfileUpdateCheckTempPhoneUseCase
import br.com.telvazo.zalvefen.domain.usecase.SingInUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ConfirmPhoneViewModel(
    private val singInUseCase: SingInUseCase,
    private val sendCodeUseCase: ProfileUpdateChangeNumberUseCase,
    private val preferencesHelper: PreferencesHelper,
    private val profileUpdateCheckTempPhoneUseCase: ProfileUpdateCheckTempPhoneUseCase
) : ErrorHandlingViewModel() {

    /**
     * These are the private mutable sources behind user and resendCompleted, and only this class
     * posts to them.
     */
    private val userLiveData: MediatorLiveData<UserUIModel> = MediatorLiveData<UserUIModel>()
    private val loadingLiveData: MediatorLiveData<Unit> = MediatorLiveData<Unit>()

    val user: LiveData<UserUIModel>
        get() = userLiveData
    val resendCompleted: LiveData<Unit>
        get() = loadingLiveData

    fun resend(
        phone: String,
        gateway: String
    ) {
        mutableLoading.postValue(true)

        viewModelScope.launch(errorHandler) {
            // Without a stored user or its id, no code is sent, so loading is switched off here
            // and the coroutine ends without emitting resendCompleted.
            val userDataResponse = preferencesHelper.userUIModel ?: run {
                mutableLoading.postValue(false)
                return@launch
            }

            val id = userDataResponse.id ?: run {
                mutableLoading.postValue(false)
                return@launch
            }

            // The gateway string is converted with toGateway, and each emission of the flow ends
            // loading and fires resendCompleted once.
            sendCodeUseCase(id, phone, gateway.toGateway())
                .onStart {
                    mutableLoading.postValue(true)
                }
                .collect {
                    mutableLoading.postValue(false)
                    loadingLiveData.postValue(Unit)
                }
        }
    }

    private fun saveUser(model: UserUIModel) {
        // The previous user information is reset before the new model is stored. The unmapped
        // model is then posted to user and loading ends.
        UserUIModel.resetCurrentUserInformation(preferencesHelper)

        preferencesHelper.userUIModel =
            UserUIModel.mapResponse(model)


        userLiveData.postValue(model)
        mutableLoading.postValue(false)
        // Token registration runs in a callback after the user is saved, and a null token is
        // skipped.
        FirebaseDataSource.getCurrentToken { token ->
            if (token != null) {
                FirebaseDataSource.registerToken(token, viewModelScope)
            }
        }
    }

    fun validateSms(phoneNumber: String, code: String) {
        mutableLoading.postValue(true)

        viewModelScope.launch(errorHandler) {
            // Each sign-in result is mapped to a UserUIModel and saved as the new current user.
            singInUseCase.invoke(phoneNumber, code)
                .map { UserUIModelMapper.map(it) }
                .onStart {
                    mutableLoading.postValue(true)
                }
                .collect {
                    saveUser(it)
                }
        }
    }

    fun validateSmsAndUpdate(phoneNumber: String, code: String) {
        mutableLoading.postValue(true)

        viewModelScope.launch(errorHandler) {
            profileUpdateCheckTempPhoneUseCase.invoke(phoneNumber, code)
                .onStart {
                    mutableLoading.postValue(true)
                }
                .collect {
                    // The stored user gets the confirmed phone. With no stored user, nothing is
                    // saved, user does not emit and loading ends.
                    preferencesHelper.userUIModel?.let {
                        saveUser(UserUIModel.map(it.copy(phone = phoneNumber)))
                    } ?: mutableLoading.postValue(false)
                }
        }
    }
}
