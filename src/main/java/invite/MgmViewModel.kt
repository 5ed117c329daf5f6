package invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.feedback2.FeedbackType
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.domain.usecase.MGMGenerateInviteCodeUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** The user's invite code and link. */
data class MgmInvite(val code: String, val link: String)

class MgmViewModel(
    private val generateInviteCodeUseCase: MGMGenerateInviteCodeUseCase
) : ErrorHandlingViewModel() {

    private val inviteLiveData = MediatorLiveData<MgmInvite>()
    val invite: LiveData<MgmInvite>
        get() = inviteLiveData

    fun load() {
        // The tab shows its own error state with a retry, so only a lost connection reaches the connection sheet.
        viewModelScope.launch(errorHandler(FeedbackType.INTERNET_ONLY)) {
            generateInviteCodeUseCase()
                .onStart { mutableLoading.postValue(true) }
                .map { MgmInvite(it.code, it.referraLink) }
                .collect {
                    inviteLiveData.postValue(it)
                    mutableLoading.postValue(false)
                }
        }
    }
}
