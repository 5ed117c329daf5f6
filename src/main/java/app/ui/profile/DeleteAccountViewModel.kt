/*
 * Runs account deletion for the stored user: deleteAccount collects the use case flow, toggling
 * loading and posting true or false to deleted, while finishDeletion separately clears stored auth
 * and user data and then signals result. Session data is cleared only by finishDeletion.
 */
package app.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import br.com.telvazo.zalvefen.data.models.UserUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.usecase.ProfileDeleteAccountUseCase
import app.viewmodel2.ErrorHandlingViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    val profileDeleteAccountUseCase: ProfileDeleteAccountUseCase,
    val preferencesHelper: PreferencesHelper
) : ErrorHandlingViewModel() {

    private val _deleted = MediatorLiveData<Boolean>()
    val deleted: LiveData<Boolean> get() = _deleted

    private val _result = MediatorLiveData<Unit>()
    val result: LiveData<Unit> get() = _result

    fun clearSession() {
        preferencesHelper.clearAuth()
        UserUIModel.resetCurrentUserInformation(preferencesHelper)
    }

    fun deleteAccount(reason: String) {
        viewModelScope.launch {
            // Without a stored user id the coroutine ends at once, so neither loading nor deleted
            // changes.
            val userId = preferencesHelper.userUIModel?.id ?: return@launch
            // A null flow skips all posting, and an error in the flow posts false rather than
            // throwing.
            profileDeleteAccountUseCase(userId, reason)
                ?.onStart { loading.postValue(true) }
                ?.catch { loading.postValue(false); _deleted.postValue(false) }
                ?.collect { loading.postValue(false); _deleted.postValue(true) }
        }
    }

    fun finishDeletion() {
        clearSession()
        _result.postValue(Unit)
    }
}
