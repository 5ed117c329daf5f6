/*
 * Singleton that reads the Firebase Cloud Messaging token and registers or removes it on the
 * backend through profile use cases. Token reads use a callback on the Firebase task. Register and
 * remove launch coroutines in the caller's scope and return that Job. The stored preference
 * changes only after the matching use case returns without throwing.
 */
package br.com.telvazo.zalvefen.data.remote.datasources

import android.os.Build
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.RegisterFirebaseTokenRequest
import br.com.telvazo.zalvefen.domain.usecase.ProfileRegisterTokenUseCase
import br.com.telvazo.zalvefen.domain.usecase.ProfileRemoveTokenUseCase
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import timber.log.Timber

object FirebaseDataSource : KoinComponent {

    // Dependencies are resolved lazily from the root scope of the dependency container
    private val registerTokenUseCase: ProfileRegisterTokenUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The synchronized lazy resolves the instance once, on first access from any thread, with
        // no qualifier and no parameters.
        getKoin().get(ProfileRegisterTokenUseCase::class, null, null)
    }
    private val removeTokenUseCase: ProfileRemoveTokenUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(ProfileRemoveTokenUseCase::class, null, null)
    }
    private val preferencesHelper: PreferencesHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(PreferencesHelper::class, null, null)
    }

    fun getCurrentToken(callback: ((String?) -> Unit)? = null) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
            if (!task.isSuccessful) {
                Timber.e("FIREBASE TOKEN: ${task.exception}")
                callback?.let { it(null) }
                return@addOnCompleteListener
            }

            val token: String? = task.result

            Timber.d(token)
            callback?.let { it(token) }
        }
    }

    fun registerToken(token: String, viewModelScope: CoroutineScope) = viewModelScope.launch {
        // For example, SDK level 33 gives the string "Android 33".
        val osVersion = "Android ${Build.VERSION.SDK_INT}"
        val device = Build.MODEL
        val model = RegisterFirebaseTokenRequest(token, osVersion, device)

        // The token is saved to preferences only if the use case call succeeds; any failure is
        // logged and swallowed.
        runCatching {
            registerTokenUseCase.invoke(model)
            preferencesHelper.firebasePushToken = token
        }.onFailure {
            Timber.e("Erro ao registrar token FCM")
        }
    }

    fun removeToken(token: String, viewModelScope: CoroutineScope, callback: (() -> Unit)? = null) = viewModelScope.launch {
        runCatching {
            removeTokenUseCase.invoke(token)
            preferencesHelper.firebasePushToken = null
        }
        // The callback runs whether or not removal succeeded, and any exception it throws is
        // swallowed.
        runCatching {
            callback?.invoke()
        }
    }
}
