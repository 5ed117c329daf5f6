/*
 * Backs the choose-address screen: it loads the saved addresses, deletes one, or marks one as the
 * main address. Each action launches a coroutine in viewModelScope on the inherited dispatcher and
 * collects a use-case flow. Each action first posts true to the inherited loading LiveData, then
 * pushes its result into a private MediatorLiveData that the screen reads through a read-only
 * getter. Values are set with postValue, so collection may run off the main thread.
 */
package app.address

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.address3.AddressSearchViewModel
import br.com.telvazo.zalvefen.data.mappers.AddressUIMapper
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.domain.entity.request.ChooseAddressRequest
import br.com.telvazo.zalvefen.domain.usecase.DeleteAddressUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetAllAddressesUseCase
import br.com.telvazo.zalvefen.domain.usecase.UpdateAddressUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ChooseAddressViewModel (
        private val getAllAddressesUseCase: GetAllAddressesUseCase,
        private val deleteAddressUseCase: DeleteAddressUseCase,
        private val updateAddressUseCase: UpdateAddressUseCase,
        context: Context
) : AddressSearchViewModel(context) {

    /**
     * Holds the latest mapped list, and each emission from getAllAddresses replaces it whole.
     */
    private val addresses:  MediatorLiveData<List<AddressUIModel>> = MediatorLiveData()
    /**
     * Despite its name, this field receives the delete completion signal and is exposed by
     * getDeleteResult.
     */
    private val updateResult: MediatorLiveData<Unit> = MediatorLiveData()
    /**
     * Receives the make-default completion signal and is exposed by getUpdateResult.
     */
    private val deleteResult: MediatorLiveData<Unit> = MediatorLiveData()

    /**
     * Each call launches its own coroutine, so repeated calls run deletes side by side rather than
     * one after another.
     */
    fun deleteAddress(addressId: String) {
            viewModelScope.launch(dispatcher) {
                deleteAddressUseCase.invoke(addressId = addressId)
                        .onStart {
                            mutableLoading.postValue(true)
                        }
                        .collect {
                            // Posts one Unit per flow emission, which observers of getDeleteResult
                            // receive.
                            updateResult.postValue(Unit)
                        }
            }
    }

    fun getAddresses(): LiveData<List<AddressUIModel>> = addresses

    fun getAllAddresses() {
        viewModelScope.launch(dispatcher) {
            // Each emitted list is mapped to UI models by AddressUIMapper before it is posted.
            getAllAddressesUseCase.invoke()
                    .map {AddressUIMapper.map(it) }
                    .onStart {
                        mutableLoading.postValue(true)
                    }
                    .collect {
                        addresses.postValue(it)
                    }
        }
    }

    fun getUpdateResult(): LiveData<Unit> = deleteResult

    fun getDeleteResult(): LiveData<Unit> = updateResult

    /**
     * Sends the whole address back with isMain set to true. A null id falls back to an empty id,
     * and the classification enum is sent by its name.
     */
    fun makeDefaultAddress(addressUi: AddressUIModel) {
            viewModelScope.launch(dispatcher) {
                updateAddressUseCase.invoke(
                        request = ChooseAddressRequest(
                                addressId = addressUi.id ?: "",
                                isMain = true,
                                street = addressUi.street,
                                neighborhood = addressUi.neighborhood,
                                number = addressUi.number,
                                zip = addressUi.zipCode,
                                city = addressUi.city,
                                state = addressUi.state,
                                country = addressUi.country,
                                ref = addressUi.ref,
                                complement = addressUi.complement,
                                identification = addressUi.identification,
                                classification = addressUi.classification.name,
                                lat = addressUi.lat,
                                long = addressUi.long))
                        .onStart {
                            mutableLoading.postValue(true)
                        }
                        .collect {
                            // Observers of getUpdateResult receive this signal after the update
                            // flow emits.
                            deleteResult.postValue(Unit)
                        }
            }
    }
}
