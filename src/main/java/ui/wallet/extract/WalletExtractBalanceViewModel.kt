/*
 * Loads the wallet statement through the use case, maps each emitted list to UI models and
 * publishes the result on balance while toggling the inherited loading flag. Failures inside the
 * coroutine reach the inherited errorHandler passed to launch.
 */
package ui.wallet.extract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.models.WalletTransactionUIModel
import br.com.telvazo.zalvefen.domain.usecase.GetWalletExtractBalanceUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class WalletExtractBalanceViewModel(private val useCase: GetWalletExtractBalanceUseCase) :
        ErrorHandlingViewModel() {

    private val balanceLiveData = MediatorLiveData<List<WalletTransactionUIModel>>()

    val balance: LiveData<List<WalletTransactionUIModel>>
        get() = balanceLiveData

    fun loadBalance() {
        // Posted before the coroutine starts so loading shows at once; onStart posts it again when
        // collection begins.
        mutableLoading.postValue(true)

        viewModelScope.launch(errorHandler) {
            useCase()
                    .map { WalletTransactionUIModel.mapList(it) }
                    .onStart {
                        mutableLoading.postValue(true)
                    }.collect {
                        balanceLiveData.postValue(it)
                        mutableLoading.postValue(false)
                    }
        }
    }
}
