package br.com.telvazo.zalvefen.ui.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import app.di2.coreModule
import app.di4.adapterModule
import app.di4.dataModule
import app.di4.networkModule
import app.feedback.Message
import app.payment.WalletViewModel
import app.ui.AddressStore
import app.wallet.pix.PixViewModel
import br.com.telvazo.zalvefen.data.remote.firebase.PushEventManager
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.input.DSInputView
import com.google.gson.Gson
import com.google.gson.JsonObject
import events.EventBus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import settings.AppSettingsFactory
import testing.AppTestRule
import ui.wallet.extract.WalletBalanceExtractViewModel

/** The app's data layer and the wallet/Pix view models in Koin, a signed-in user, raw calls to stubs/backend. */
class WalletTestApp(private val app: AppTestRule) {
    private val http = OkHttpClient()
    lateinit var user: UserDataResponse
    var lastIntent: Intent? = null

    fun start(phone: String = "11987654321") {
        val context = RuntimeEnvironment.getApplication()
        AppSettingsFactory.instance(context).init()
        val base = module {
            single<Context> { context }; single { EventBus() }; single { PushEventManager(get()) }; single { AddressStore(get()) }
            viewModel { WalletViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
            viewModel { PixViewModel(get(), get(), get()) }
            viewModel { WalletBalanceExtractViewModel(get()) }
        }
        startKoin { modules(listOf(base, coreModule, networkModule, adapterModule, dataModule)) }
        call("POST", "v2/auth/signup", """{"phone":"$phone","name":"Ana Souza"}""")
        user = Gson().fromJson(call("POST", "v2/auth/check", """{"phone":"$phone","code":"${app.backend.lastCode(phone)}"}""").second,
            UserDataResponse::class.java)
        GlobalContext.get().get<PreferencesHelper>().apply { sessionId = user.id!!; sessionToken = user.token!!; userUIModel = user }
    }

    fun call(method: String, path: String, json: String? = null): Pair<Int, JsonObject?> {
        val request = Request.Builder().url(app.backend.baseUrl() + path)
            .method(method, json?.toRequestBody("application/json".toMediaType()))
        if (::user.isInitialized) request.header("X-User-Id", user.id!!).header("X-User-Token", user.token!!)
        http.newCall(request.build()).execute().use {
            val body = it.body!!.string()
            return it.code to if (body.isEmpty() || !body.startsWith("{")) null else Gson().fromJson(body, JsonObject::class.java)
        }
    }

    fun cards() = http.newCall(Request.Builder().url(app.backend.baseUrl() + "v2/app_users/${user.id}/cards")
        .header("X-User-Id", user.id!!).header("X-User-Token", user.token!!).build()).execute().use { it.body!!.string() }

    /** The activity the screen started next, started in turn. */
    fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        app.await { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component!!.className)
        lastIntent = intent
        return Robolectric.buildActivity(type, intent).setup()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

fun Activity.input(id: Int): DSInputView = findViewById(id)
/** A DSButton hands its listener to the inner button. */
fun View.clickIt() = (if (this is DSButton) getChildAt(0) else this).performClick()
fun DSInputView.error() = (state.validation as? Message.Error)?.message
