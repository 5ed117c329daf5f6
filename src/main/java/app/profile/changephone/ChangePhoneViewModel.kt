package app.profile.changephone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import br.com.telvazo.zalvefen.domain.usecase.ProfileUpdateChangeNumberUseCase
import kotlinx.coroutines.launch

/**
 * ViewModel para a funcionalidade de alteração de número do usuário.
 */
class ChangePhoneViewModel(
    private val profileUpdateChangeNumberUseCase: ProfileUpdateChangeNumberUseCase,
    private val preferencesHelper: PreferencesHelper
) : ErrorHandlingViewModel() {

    /**
     * Has no sources. It only signals that the request finished, and Unit carries no data.
     */
    private val loadingState = MediatorLiveData<Unit>()

    /**
     * Altera o número do usuário
     *
     * IMPORTANTE: Este método gerencia seu próprio estado de loading.
     * Use getLoadingState() para escutar quando a requisição for concluída.
     */
    fun changeNumber(phone: String, gateway: Gateway) {
        mutableLoading.postValue(true)
        
        viewModelScope.launch(coroutineErrorHandler) {
            // With no stored user, this clears mutableLoading and returns; loadingState never fires.
            val userId = preferencesHelper.userUIModel?.id ?: run {
                mutableLoading.postValue(false)
                return@launch
            }

            // Each emission posts completion. postValue is used because collect may run off the
            // main thread, and back-to-back posts can merge into one delivery.
            profileUpdateChangeNumberUseCase(userId, phone, gateway).collect {
                // Notifica que a requisição terminou
                loadingState.postValue(Unit)
                mutableLoading.postValue(false)
            }
        }
    }

    /**
     * LiveData que notifica quando a requisição emite um resultado
     */
    fun getLoadingState(): LiveData<Unit> = loadingState
}
