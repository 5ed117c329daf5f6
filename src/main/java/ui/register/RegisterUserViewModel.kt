/*
 * Drives user sign-up. signupNewUser turns loading on and runs the sign-up use case in
 * viewModelScope, passing the stored analytics data. Each emitted code is mapped to a
 * GetCodeUIModel, the entered name is saved on the cached user, and the code is published.
 * Failures reach exceptionContext, which turns loading off. It then routes an HTTP 409 to
 * conflictLiveData, other HTTP errors through ErrorMessageMapper, and anything else to a fixed
 * message. Only the read-only LiveData views are public.
 */
package ui.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import br.com.telvazo.zalvefen.data.models.GetCodeUIModel
import br.com.telvazo.zalvefen.data.models.UpdateLeadUiModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import br.com.telvazo.zalvefen.domain.usecase.SendCodeLeadUseCase
import br.com.telvazo.zalvefen.domain.usecase.SendCodeUseCase
import br.com.telvazo.zalvefen.domain.usecase.SignupNewUserUseCase
import br.com.telvazo.zalvefen.domain.usecase.UpdateLeadUseCase
import app.feedback2.FeedbackType
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging2.Logger
import retrofit2.HttpException
import storage.LocalStorage
import app.viewmodel2.ErrorHandlingViewModel
import app.viewmodel2.ErrorHandlingViewModel.ErrorHandler
import viewmodel2.ErrorMessageMapper

class RegisterUserViewModel(
    private val sendCodeUseCase: SendCodeUseCase,
    private val sendCodeLeadUseCase: SendCodeLeadUseCase,
    private val signupNewUserUseCase: SignupNewUserUseCase,
    private val preferencesHelper: PreferencesHelper,
    private val updateLeadUseCase: UpdateLeadUseCase
) : ErrorHandlingViewModel() {

    private val mutableConflictLiveData = MediatorLiveData<Unit>()
    private val mutableCodeLiveData = MediatorLiveData<GetCodeUIModel>()

    private val updateLeadLiveData = MediatorLiveData<Pair<UpdateLeadUiModel, Gateway>>()

    val conflictLiveData: LiveData<Unit>
        get() = mutableConflictLiveData
    val codeLiveData: LiveData<GetCodeUIModel>
        get() = mutableCodeLiveData

    /**
     * Passed to launch in signupNewUser; its lambda receives the thrown exception as e.
     */
    private val exceptionContext = ErrorHandler(FeedbackType.DEFAULT) { _, e ->
        Logger.tag("TAG").info("ERROR HANDLER: Message:  ${e.message} Location: ${e.javaClass.name}")
        // Loading is turned off first, so every error path ends it.
        mutableLoading.postValue(false)

        if (e is HttpException) {
            // Only status 409 goes to conflictLiveData, and it carries no message; for example, a
            // 400 or a 500 is mapped to an error text.
            if (e.code() == 409) { // CONFLICT HTTP CODE
                mutableConflictLiveData.postValue(Unit)
            } else {
                mutableErrorMessage.postValue(ErrorMessageMapper().map(e))
            }
        } else {
            mutableErrorMessage.postValue("Ocorreu um erro")
        }
    }

    fun signupNewUser(phone: String, name: String, gateway: Gateway, couponKey: String? = null) {
        // postValue is used because the flow may emit off the main thread; loading is turned off
        // either in collect or in the error handler.
        mutableLoading.postValue(true)
        viewModelScope.launch(exceptionContext) {
            signupNewUserUseCase(name, phone, gateway, couponKey, LocalStorage.getAnalyticsData()).map {
                GetCodeUIModel(code = it.code)
            }.collect {
                // If no user is cached, userUIModel stays null and the name is not saved.
                preferencesHelper.userUIModel = preferencesHelper.userUIModel?.copy(name = name)

                mutableCodeLiveData.postValue(it)
                // Loading is turned off after each emitted code.
                mutableLoading.postValue(false)
            }
        }
    }
}
