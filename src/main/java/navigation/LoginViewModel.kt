/*
 * Sends a login code through one of two use cases: submitLogin picks the lead or plain request
 * based on whether a lead ID is saved. Each path launches a coroutine that wraps the use case's
 * response flow in a mapping flow and hands the result to a result collector. Those collectors
 * write back into preferencesHelper, mutableLoginResult and mutableLoading, which is why the first
 * two are internal here. Loading is set true before launching and cleared by the collector when a
 * value arrives.
 */
package navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.models.GetCodeUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import br.com.telvazo.zalvefen.domain.usecase.SendCodeLeadUseCase
import br.com.telvazo.zalvefen.domain.usecase.SendCodeUseCase
import kotlinx.coroutines.launch

class LoginViewModel(private val sendCodeUseCase: SendCodeUseCase,
                     private val sendCodeLeadUseCase: SendCodeLeadUseCase,
                     internal val preferencesHelper: PreferencesHelper) :
        ErrorHandlingViewModel() {

    internal val mutableLoginResult = MediatorLiveData<Pair<GetCodeUIModel, Gateway>>()
    val loginResult: LiveData<Pair<GetCodeUIModel, Gateway>> get() = mutableLoginResult

    fun login(phoneNumber: String,
              email: String?,
              gateway: Gateway) {
        mutableLoading.postValue(true)
        viewModelScope.launch(exceptionHandler) {
            LoginCodeFlow(sendCodeUseCase.invoke(phoneNumber, gateway = gateway))
                .collect(LoginResultCollector(email, this@LoginViewModel, gateway))
        }
    }

    fun loginLead(leadId: String, phoneNumber: String, email: String?, gateway: Gateway) {
        mutableLoading.postValue(true)
        viewModelScope.launch(exceptionHandler) {
            LoginLeadCodeFlow(sendCodeLeadUseCase.invoke(leadId, phoneNumber, gateway))
                .collect(LoginLeadResultCollector(email, this@LoginViewModel, gateway))
        }
    }

    fun submitLogin(
        phone: String, email: String? = null,
        gateway: Gateway
    ) {
        // loginLead returns Unit, which is non-null, so the elvis branch runs only when leadID is
        // null. For example, a saved leadID "42" calls loginLead("42", phone, email, gateway).
        preferencesHelper.leadID?.let {
            loginLead(it, phone, email, gateway)
        } ?: run { login(phone, email, gateway) }
    }
}
