/*
 * Loads the pending orders through PendingOrdersUseCase, maps each emission with
 * OrdersResponseUIMapper and posts it to orders. getOrders exposes that as read-only LiveData.
 * Loading is set before the first value and cleared after each result, and failures go to the
 * inherited errorHandler.
 */
package app.pendingorders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.mappers.OrdersResponseUIMapper
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.domain.usecase.PendingOrdersUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PendingOrdersViewModel(
    private val pendingOrdersUseCase: PendingOrdersUseCase
) : ErrorHandlingViewModel() {

    private val orders = MediatorLiveData<List<OrdersResponseUIModel>>()

    fun getOrders(): LiveData<List<OrdersResponseUIModel>> = orders

    /**
     * A read-only view of the inherited mutableErrorMessage; Java callers see it as
     * errorLiveData().
     */
    @JvmName("errorLiveData")
    fun getError(): LiveData<String> = mutableErrorMessage

    fun loadOrders() {
        viewModelScope.launch(errorHandler) {
            pendingOrdersUseCase()
                .map { OrdersResponseUIMapper.map(it) }
                .onStart { mutableLoading.postValue(true) }
                .collect {
                    orders.postValue(it)
                    mutableLoading.postValue(false)
                }
        }
    }
}
