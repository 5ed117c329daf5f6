/*
 * Sends a lead update through the use case and publishes the result to observers. updateLead
 * starts a coroutine under the inherited error handler and raises the shared loading flag before
 * the flow runs. It then maps each emitted item to a UI model, stores its id in preferences and
 * posts it.
 */
package addname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.models.UpdateLeadUiModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.usecase.UpdateLeadUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AddNameLeadViewModel(
        private val updateLeadUseCase: UpdateLeadUseCase,
        private val preferencesHelper: PreferencesHelper
) : ErrorHandlingViewModel() {

    private val leadLiveData = MediatorLiveData<UpdateLeadUiModel>()
    val leadUpdates: LiveData<UpdateLeadUiModel>
        get() = leadLiveData

    /**
     * Phone and name default to empty strings, so a caller may pass only one of them.
     */
    fun updateLead(id: String, phone: String = "", name: String = "") {
        viewModelScope.launch(errorHandler) {
            updateLeadUseCase(id, phone, name)
                    .onStart {
                        mutableLoading.postValue(true)
                    }
                    .map {
                        UpdateLeadUiModel(it.id)
                    }
                    .collect {
                        preferencesHelper.leadID = it.leadId
                        leadLiveData.postValue(it)
                        // Loading is cleared only inside collect, so a flow that completes without
                        // emitting leaves it true.
                        mutableLoading.postValue(false)
                    }
        }
    }
}
