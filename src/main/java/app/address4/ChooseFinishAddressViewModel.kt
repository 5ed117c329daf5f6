/*
 * Saves an address the user entered, either as an account address through the create or update use
 * case, or as a lead address tied to a lead ID kept in preferences. Each path builds a request
 * from an AddressUIModel and launches a coroutine on the inherited dispatcher. Loading is switched
 * on when the flow starts, and each emitted result is posted to addressLiveData. The lead path
 * also stores the returned address ID and a short text summary in preferences before posting null.
 */
package app.address4

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.mappers.AddressUIMapper
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.data.remote.user.TempAddressNoSessionDto
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.AddLeadAddressRequest
import br.com.telvazo.zalvefen.domain.entity.request.ChooseAddressRequest
import br.com.telvazo.zalvefen.domain.usecase.AddLeadAddressUseCase
import br.com.telvazo.zalvefen.domain.usecase.CreateAddressUseCase
import br.com.telvazo.zalvefen.domain.usecase.UpdateAddressUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ChooseFinishAddressViewModel(
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val createAddressUseCase: CreateAddressUseCase,
    private val addLeadAddressUseCase: AddLeadAddressUseCase,
    private val preferencesHelper: PreferencesHelper
) : ErrorHandlingViewModel() {

    /**
     * Gets the mapped address after a create or update, or null after a lead address is saved;
     * values come from background coroutines through postValue, so observers receive them on the
     * main thread.
     */
    val addressLiveData: MediatorLiveData<AddressUIModel?> = MediatorLiveData()

    fun saveAddress(
        addressUi: AddressUIModel
    ) {
        // A null, empty or whitespace-only id creates a new address, while an id such as "42"
        // updates that address.
        if (addressUi.id.isNullOrBlank()) {
            createAddress(addressUi)
        } else {
            editAddress(addressUi)
        }
        // This runs as soon as the coroutine is launched, so the temporary address is cleared
        // before the request finishes, whether or not it succeeds.
        preferencesHelper.clearTempAddress()
    }

    fun createAddress(model: AddressUIModel) {
        viewModelScope.launch(dispatcher) {
            model.run {
                // The id is sent as null and the main flag is always true, so every address
                // created here is marked as the main one, with no classification.
                val state = ChooseAddressRequest(
                    null, street, neighborhood, number, zipCode, city, state, country, ref, complement, true, identification,
                    null,
                    lat,
                    long
                )
                createAddressUseCase.invoke(state)
                    .map { AddressUIMapper.map(it) }
                    .onStart { mutableLoading.value = true }
                    .collect {
                        addressLiveData.postValue(it)
                    }
            }
        }
    }

    fun editAddress(address: AddressUIModel) {
        viewModelScope.launch(dispatcher) {
            address.apply {
                // A null id becomes an empty string, a null isMain becomes false, and the
                // classification is sent as its enum name.
                val state = ChooseAddressRequest(
                    id ?: "", street, neighborhood, number, zipCode, city, state, country, ref, complement,
                    isMain ?: false,
                    identification,
                    classification.name,
                    lat,
                    long
                )

                updateAddressUseCase.invoke(state)
                    .map { AddressUIMapper.map(it) }
                    .onStart { mutableLoading.value = true }
                    .collect {
                        addressLiveData.postValue(it)
                    }
            }

        }
    }

    fun addLeadAddress(addressUi: AddressUIModel) {
        viewModelScope.launch(dispatcher) {
            addressUi.run {
                // The lead ID is read from preferences rather than from the model, and the address
                // type is derived from the classification name.
                val request = AddLeadAddressRequest(
                    preferencesHelper.leadID,
                    street,
                    number,
                    city,
                    zipCode,
                    state,
                    AddLeadAddressRequest.getTypeAddress(this.classification.name),
                    complement,
                    neighborhood,
                    true,
                    ref,
                    lat,
                    long
                )
                addLeadAddressUseCase.invoke(request)
                    .onStart { mutableLoading.value = true }
                    .collect {
                        preferencesHelper.leadAddressID = it.id
                        // For street "Rua A" and number "10" the first line is "Rua A, 10";
                        // neighborhood "Centro", city "Recife" and state "PE" give "Centro, Recife
                        // - PE".
                        preferencesHelper.tempAddressNoSession = TempAddressNoSessionDto(
                            it.id,
                            lat,
                            long,
                            "$street, $number",
                            "$neighborhood, $city - $state",
                        )
                        // No mapped model exists for a lead address, so null is what observers
                        // receive when this path completes.
                        addressLiveData.postValue(null)
                    }
            }
        }
    }
}
