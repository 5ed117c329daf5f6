package app.address.lead

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.models.UpdateLeadUiModel
import br.com.telvazo.zalvefen.domain.usecase.UpdateLeadUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * No reseller at the lead's address: the lead leaves a phone number to be told when one arrives.
 */
class NoResellersViewModel(
    private val updateLeadUseCase: UpdateLeadUseCase
) : ErrorHandlingViewModel() {

    private val updateLead = MediatorLiveData<UpdateLeadUiModel>()
    val updateLeadLiveData: LiveData<UpdateLeadUiModel>
        get() = updateLead

    /** Sends the phone on the lead (PATCH v2/leads/); the name stays empty. */
    fun updateLead(leadId: String, phone: String) {
        viewModelScope.launch(errorHandler) {
            updateLeadUseCase(leadId, phone, "")
                .onStart { mutableLoading.postValue(true) }
                .map { UpdateLeadUiModel(it.id) }
                .collect {
                    updateLead.postValue(it)
                    mutableLoading.postValue(false)
                }
        }
    }
}
