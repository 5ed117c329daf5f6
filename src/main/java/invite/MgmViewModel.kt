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
import viewmodel2.ErrorMessageMapper

/** The user's invite code and link. */
data class MgmInvite(val code: String, val link: String)

class MgmViewModel(
    private val generateInviteCodeUseCase: MGMGenerateInviteCodeUseCase
) : ErrorHandlingViewModel() {

    private val inviteLiveData = MediatorLiveData<MgmInvite>()
    val invite: LiveData<MgmInvite>
        get() = inviteLiveData

    /** The tab shows its own error state with a retry, so only a lost connection reaches the connection sheet. */
    private val inviteErrorHandler = ErrorHandler(FeedbackType.INTERNET_ONLY) { _, e ->
        mutableLoading.postValue(false)
        mutableErrorMessage.postValue(ErrorMessageMapper().map(e))
    }

    fun load() {
        viewModelScope.launch(inviteErrorHandler) {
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
