/*
 * Sends a new address to the add-lead use case, and a lead's phone and name to the update-lead use
 * case. Each call runs in a coroutine on viewModelScope with the inherited launchContext(). Each
 * flow sets the inherited loading flag to true when it starts and back to false after each emitted
 * result. Returned identifiers are written to PreferencesHelper before the result is posted to
 * LiveData.
 */
package app.address5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.mappers.AddLeadMapperUIModel
import br.com.telvazo.zalvefen.data.models.AddLeadUIModel
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.data.models.UpdateLeadUiModel
import br.com.telvazo.zalvefen.data.remote.user.TempAddressNoSessionDto
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.TypeAddress
import br.com.telvazo.zalvefen.domain.usecase.AddLeadUseCase
import br.com.telvazo.zalvefen.domain.usecase.UpdateLeadUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class FinishMyAddressViewModel(
    private val addLeadUseCase: AddLeadUseCase,
    private val preferencesHelper: PreferencesHelper,
    private val updateLeadUseCase: UpdateLeadUseCase
) : ErrorHandlingViewModel() {


    private val addLeadLiveData = MediatorLiveData<AddLeadUIModel>()
    fun getAddLeadLiveData(): LiveData<AddLeadUIModel> {
        return addLeadLiveData
    }

    private val updateLeadLiveData = MediatorLiveData<UpdateLeadUiModel>()

    fun saveLead(addressUIModel: AddressUIModel) {
        viewModelScope.launch(launchContext()) {
            // TypeAddress.valueOf throws if the classification's enum name has no TypeAddress
            // constant with the same name.
            addLeadUseCase(
                addressUIModel.id,
                addressUIModel.street,
                addressUIModel.number,
                addressUIModel.city,
                addressUIModel.zipCode,
                addressUIModel.state,
                TypeAddress.valueOf(addressUIModel.classification.name),
                addressUIModel.neighborhood,
                addressUIModel.complement,
                addressUIModel.ref,
                addressUIModel.lat,
                addressUIModel.long
            ).map {
                AddLeadMapperUIModel.map(it)
            }
                .onStart { mutableLoading.postValue(true) }
                .collect {
                    // The saved address ID comes from the nested address model, while the summary
                    // below uses the lead's own ID.
                    preferencesHelper.leadAddressID = it.addLeadAddressUIModel.id
                    // Builds a two-line address summary, for example "Main St, 10" and "Centro,
                    // Springfield - SP", along with the coordinates.
                    preferencesHelper.tempAddressNoSession = (
                        TempAddressNoSessionDto(
                            it.id,
                            addressUIModel.lat,
                            addressUIModel.long,
                            "${addressUIModel.street}, ${addressUIModel.number}",
                            "${addressUIModel.neighborhood}, ${addressUIModel.city} - ${addressUIModel.state}"
                        )
                    )
                    addLeadLiveData.postValue(it)
                    // Loading is cleared only after an emission, so a flow that finishes without
                    // emitting leaves it unchanged here.
                    mutableLoading.postValue(false)

                }

        }

    }

    /**
     * An omitted phone or name is sent to the use case as an empty string.
     */
    fun updateLead(
        id: String,
        phone: String = "",
        name: String = ""
    ) {
        viewModelScope.launch(launchContext()) {
            updateLeadUseCase(
                id,
                phone,
                name
            )
                .onStart { mutableLoading.postValue(true) }
                .map { UpdateLeadUiModel(it.id) }
                .collect {

                    // Saves the lead ID from the mapped result before observers are notified.
                    preferencesHelper.leadID = it.leadId

                    updateLeadLiveData.postValue(it)
                    mutableLoading.postValue(false)


                }
        }

    }
}
