/*
 * Runs the home screen's logout flow: it clears stored auth, the tracker session and the cached
 * user, and unregisters the push token first when one is stored. Observers react to the read-only
 * logout event, which is posted only after those local steps have run.
 */
package home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.ui.AddressStore
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import br.com.telvazo.zalvefen.data.models.UserUIModel
import br.com.telvazo.zalvefen.data.remote.datasources.FirebaseDataSource
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.usecase.GetPrincipalAddressUseCase
import br.com.telvazo.zalvefen.domain.usecase.ProductUseCase
import storage.LocalStorage
import tracking.TrackerComposite

class HomeViewModel(
    private val preferencesHelper: PreferencesHelper,
    private val productUseCase: ProductUseCase,
    private val getPrincipalAddressUseCase: GetPrincipalAddressUseCase,
    val helperStateSession: AddressStore
) : ErrorHandlingViewModel() {

    private val logoutEvent = MediatorLiveData<Unit>()
    /**
     * Resolved from Koin on the first getSession call, then reused by every later call.
     */
    private val clearSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {getKoin().get<TrackerComposite>()}
    private val products = MediatorLiveData<List<ProductUIModel>>()
    private val address = MediatorLiveData<AddressUIModel>()

    fun getLogoutEvent(): LiveData<Unit> {
        return this.logoutEvent
    }

    fun getProducts(): LiveData<List<ProductUIModel>> {
        return products
    }

    fun getSession(): TrackerComposite{
        return this.clearSession
    }

  fun onLogoutRequested() {
        val token = preferencesHelper.firebasePushToken
        // With a token, logout and the event run in the removal callback; with no token, or if
        // removeToken returns null, the check below runs them at once.
        val requestedToken = token?.let {
            FirebaseDataSource.removeToken(token,viewModelScope) {
                logout()
                logoutEvent.postValue(Unit)
            }
        }
        if (requestedToken == null) {
            logout()
            logoutEvent.postValue(Unit)
        }
        // Runs immediately, without waiting for the token removal callback.
        LocalStorage.clearCouponData()
    }

    fun logout() {
        preferencesHelper.clearAuth()
        getSession().reset()
        UserUIModel.resetCurrentUserInformation(preferencesHelper)
    }
}
