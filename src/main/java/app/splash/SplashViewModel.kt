/*
 * Holds splash-screen state as LiveData fed by coroutines in viewModelScope. findOrder maps each
 * order emission to a UI model and sets the loading flag around collection. fetchToken publishes
 * whether the token use case returned true. Each private mediator backs a read-only public
 * property.
 */
package app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.mappers.OrdersResponseUIMapper
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.domain.usecase.FindOrderUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetTokenUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

open class SplashViewModel(
    private val findOrderUseCase: FindOrderUseCase,
    private val getTokenUseCase: GetTokenUseCase
) : ErrorHandlingViewModel() {

    private val _navigation = MediatorLiveData<Unit>()
    val navigation: LiveData<Unit> get() = _navigation

    private val _orders = MediatorLiveData<OrdersResponseUIModel>()
    val orders: LiveData<OrdersResponseUIModel> get() = _orders

    private val _tokenValid = MediatorLiveData<Boolean>()
    val tokenValid: LiveData<Boolean> get() = _tokenValid

    fun findOrder(id: String) {
        // Failures in this flow go to errorHandler, including a null emission that fails the !!
        // assertion.
        viewModelScope.launch(errorHandler) {
            findOrderUseCase.invoke(id)
                .map { OrdersResponseUIMapper.map(it!!) }
                .onStart { mutableLoading.postValue(true) }
                .onCompletion { mutableLoading.postValue(false) }
                .collect { _orders.postValue(it) }
        }
    }

    fun fetchToken() {
        // SplashExceptionHandler swallows exceptions, so a failing use case posts nothing to
        // tokenValid, not false.
        viewModelScope.launch(SplashExceptionHandler()) {
            val result = getTokenUseCase.invoke()
            // postValue hands the value to the main thread, so rapid posts may merge and observers
            // see only the last one.
            if(result){
                _tokenValid.postValue(true)
            }else{
                _tokenValid.postValue(false)
            }
        }
    }

}
