/*
 * Submits a name change through the profile use case and republishes each response to observers.
 * updateName runs in viewModelScope with the inherited error handler and sets the shared loading
 * flag as the flow starts. For each response, it patches the cached user model's name before
 * posting the response.
 */
package changename

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.UpdateAboutRequest
import br.com.telvazo.zalvefen.domain.entity.response.UpdateAboutResponse
import br.com.telvazo.zalvefen.domain.usecase.ProfileUpdateAboutUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ChangeNameViewModel(
    private val profileUpdateAboutUseCase: ProfileUpdateAboutUseCase,
    val preferencesHelper: PreferencesHelper
) : ErrorHandlingViewModel() {

    private val updateAboutMediator = MediatorLiveData<UpdateAboutResponse>()

    val updateAboutLiveData: LiveData<UpdateAboutResponse>
        get() = updateAboutMediator

    fun updateName(name: String) {
        viewModelScope.launch(errorHandler) {
            // Only the name is set in the request; the first argument is null.
            profileUpdateAboutUseCase(UpdateAboutRequest(null, name))
                .onStart {
                    mutableLoading.postValue(true)
                }.collect {
                    // The safe call leaves the cached model null when none exists.
                    preferencesHelper.userUIModel = preferencesHelper.userUIModel?.copy(name = name)
                    updateAboutMediator.postValue(it)
                }
        }
    }
}
