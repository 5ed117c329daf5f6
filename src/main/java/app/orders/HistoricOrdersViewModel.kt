/*
 * Loads historic orders for a screen: fetchHistoricOrders collects the use case's flow in
 * viewModelScope, maps each emission to UI models and posts it to orders, which callers observe
 * read-only through ordersLiveData.
 */
package app.orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.mappers.OrdersResponseUIMapper
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.domain.usecase.HistoricOrdersUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class HistoricOrdersViewModel(
    private val useCase: HistoricOrdersUseCase
) : ErrorHandlingViewModel() {

    private val orders = MediatorLiveData<List<OrdersResponseUIModel>>()

    val ordersLiveData: LiveData<List<OrdersResponseUIModel>>
        get() = orders

    fun fetchHistoricOrders() {
        mutableLoading.postValue(true)
        // Exceptions thrown inside this coroutine go to errorHandler, which comes from
        // ErrorHandlingViewModel.
        viewModelScope.launch(errorHandler) {
            useCase().map { OrdersResponseUIMapper.map(it) }
                .onStart {
                    mutableLoading.postValue(true)
                }.collect {
                    orders.postValue(it)
                    // Loading is switched off after each emitted list, and it is set on again when
                    // collection starts.
                    mutableLoading.postValue(false)
                }
        }
    }
}
