/*
 * Sends a new email through ProfileUpdateAboutUseCase. For each result it copies the email into
 * the saved user in PreferencesHelper, clears loading and posts the response to updateResult.
 * Failures go to the inherited errorHandler and leave the stored user untouched.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.UpdateAboutRequest
import br.com.telvazo.zalvefen.domain.entity.response.UpdateAboutResponse
import br.com.telvazo.zalvefen.domain.usecase.ProfileUpdateAboutUseCase
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ChangeEmailViewModel(
    private val profileUpdateAboutUseCase: ProfileUpdateAboutUseCase,
    private val preferencesHelper: PreferencesHelper
) : ErrorHandlingViewModel() {

    private val updateResultLiveData = MediatorLiveData<UpdateAboutResponse>()
    val updateResult: LiveData<UpdateAboutResponse>
        get() = updateResultLiveData

    fun updateEmail(email: String) {
        viewModelScope.launch(errorHandler) {
            // Only the email is sent; the name is left out.
            profileUpdateAboutUseCase(UpdateAboutRequest(email, null))
                .onStart { mutableLoading.postValue(true) }
                .collect {
                    // A null saved user stays null. The stored email changes after any answer from
                    // the server, whatever that response contains.
                    preferencesHelper.userUIModel = preferencesHelper.userUIModel?.copy(email = email)
                    mutableLoading.postValue(false)
                    updateResultLiveData.postValue(it)
                }
        }
    }
}
