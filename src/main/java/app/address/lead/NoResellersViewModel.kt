/*
 * Sends the lead's phone number through UpdateLeadUseCase and exposes only the answer's id as
 * UpdateLeadUiModel. Loading is set when the flow starts and cleared after each emitted result,
 * while failures go to the inherited errorHandler.
 */
package app.address.lead

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.models.UpdateLeadUiModel
import br.com.telvazo.zalvefen.domain.usecase.UpdateLeadUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** Leaves the lead's phone number, to be told when a reseller serves the lead's address. */
class NoResellersViewModel(
    private val updateLeadUseCase: UpdateLeadUseCase
) : ErrorHandlingViewModel() {

    val updateLeadLiveData = MediatorLiveData<UpdateLeadUiModel>()

    fun updateLead(id: String, phone: String) {
        viewModelScope.launch(errorHandler) {
            // The third argument is always sent as an empty string.
            updateLeadUseCase(id, phone, "")
                .onStart { mutableLoading.postValue(true) }
                .map { UpdateLeadUiModel(it.id) }
                .collect {
                    updateLeadLiveData.postValue(it)
                    mutableLoading.postValue(false)
                }
        }
    }
}
