/*
 * Loads cancellation reasons as soon as the view model is created, and sends a selected reason.
 * Both run on viewModelScope with the inherited exceptionHandler. Each use-case flow turns the
 * inherited loading flag on when collection starts and off on every emitted value. Fetched items
 * go through the UI mapper before they are posted.
 */
package app.cancellationreason

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.mappers.CancellationReasonResponseUIMapper
import br.com.telvazo.zalvefen.data.models.CancellationReasonResponseUIModel
import br.com.telvazo.zalvefen.domain.entity.request.CancellationReasonRequest
import br.com.telvazo.zalvefen.domain.usecase.GetCancellationReasonUseCase
import br.com.telvazo.zalvefen.domain.usecase.SendCancellationReasonUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CancellationReasonViewModel(
    val getCancellationReasonUseCase: GetCancellationReasonUseCase,
    val sendCancellationReasonUseCase: SendCancellationReasonUseCase
) : ErrorHandlingViewModel() {

    private val cancellationReasonsLiveData = MediatorLiveData<List<CancellationReasonResponseUIModel>>()
    private val isLoading = MediatorLiveData<Boolean>()

    val cancellationReasons: LiveData<List<CancellationReasonResponseUIModel>>
        get() = cancellationReasonsLiveData

    init {
        // Running the fetch here gives observers data without an explicit call; each later call
        // starts another independent collection.
        fetchCancellationReasons()
    }

    fun fetchCancellationReasons() {
        viewModelScope.launch(exceptionHandler) {
            // onStart runs before the use case emits, so loading shows even when the first value
            // arrives late.
            val list = getCancellationReasonUseCase()
                .map { CancellationReasonResponseUIMapper.map(it) }
                .onStart { mutableLoading.postValue(true) }

            list.collect {
                // postValue keeps only the latest value if several are posted before the main
                // thread handles them.
                cancellationReasonsLiveData.postValue(it)
                mutableLoading.postValue(false)
            }

        }
    }

    fun sendCancellationReason(request: CancellationReasonRequest) {
        viewModelScope.launch(exceptionHandler) {
            val list = sendCancellationReasonUseCase(request)
                .onStart { mutableLoading.postValue(true) }

            list.collect {
                isLoading.postValue(true)
                // Unlike postValue, assigning value directly must happen on the main thread.
                mutableLoading.value = false
            }

        }
    }
}
