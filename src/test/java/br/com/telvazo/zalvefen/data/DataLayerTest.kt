package br.com.telvazo.zalvefen.data

import android.content.Context
import app.di2.coreModule
import app.di4.adapterModule
import app.di4.dataModule
import app.di4.networkModule
import app.referral.ReferralData
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import br.com.telvazo.zalvefen.domain.usecase.GetTokenUseCase
import br.com.telvazo.zalvefen.domain.usecase.SignupNewUserUseCase
import br.com.telvazo.zalvefen.domain.usecase.SingInUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.backend.Backend

/** The data layer through the real Koin modules against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataLayerTest {
    private lateinit var backend: Backend
    private val phone = "11987654321"
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        backend = Backend.start(0)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("base_url" to backend.baseUrl()))
        val context = module { single<Context> { RuntimeEnvironment.getApplication() } }
        startKoin { modules(listOf(context, coreModule, networkModule, adapterModule, dataModule)) }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private suspend fun signUp() =
        koin.get<SignupNewUserUseCase>()("Ana", phone, Gateway.SMS, "", ReferralData(null, null, null, null, null))

    @Test
    fun codeCheckOpensSessionThatTheNextCallsCarry() = runBlocking {
        signUp()
        val user = koin.get<SingInUseCase>()(phone, backend.lastCode(phone)).first()
        val prefs = koin.get<PreferencesHelper>()
        assertEquals(user.id, prefs.sessionId)
        assertTrue(prefs.sessionCookie.startsWith("sid="))
        assertTrue(koin.get<GetTokenUseCase>()())

        // The stored cookie alone still authenticates; after logout nothing does.
        prefs.sessionId = ""
        prefs.sessionToken = ""
        assertTrue(koin.get<GetTokenUseCase>()())
        prefs.clearAuth()
        assertFalse(koin.get<GetTokenUseCase>()())
    }

    @Test
    fun signUpOfARegisteredPhoneFailsWith409AndItsMessage() = runBlocking {
        signUp()
        koin.get<SingInUseCase>()(phone, backend.lastCode(phone)).first()
        try {
            signUp()
            fail("sign-up of a registered phone succeeded")
        } catch (e: HttpException) {
            assertEquals(409, e.code())
            assertTrue(JSONObject(e.response()!!.errorBody()!!.string()).getString("message").isNotEmpty())
        }
    }
}
