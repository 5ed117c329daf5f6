package br.com.telvazo.zalvefen.ui.login

import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import br.com.telvazo.zalvefen.ui.onboarding.OnboardingAuthActivity
import br.com.telvazo.zalvefen.ui.register.RegisterActivity
import br.com.telvazo.zalvefen.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppTestRule

/** J2: sign up from the welcome screen through the code screen to home; a registered phone goes to login. */
@RunWith(RobolectricTestRunner::class)
class SignUpFlowTest {
    @get:Rule val app = AppTestRule()
    private val phone = "11987654321"

    private fun authScreen(name: String, phone: String) =
        Robolectric.buildActivity(OnboardingAuthActivity::class.java).setup().get().apply {
            input(R.id.inputName).setText(name)
            input(R.id.inputPhone).setText(phone)
        }

    @Test
    fun `welcome, name and phone, code by SMS, the code opens home`() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.button(R.id.startButton).tap()
        assertEquals(OnboardingAuthActivity::class.java.name, app.next(welcome).component!!.className)

        // One digit short: the send buttons stay disabled.
        val auth = authScreen("Ana", phone.dropLast(1))
        assertFalse(auth.button(R.id.btnSMSVariantBase).isEnabled)
        auth.input(R.id.inputPhone).setText(phone)
        assertTrue(auth.button(R.id.btnSMSVariantBase).isEnabled)

        auth.button(R.id.btnSMSVariantBase).tap()
        val code = app.next(auth)
        assertEquals(RegisterActivity::class.java.name, code.component!!.className)
        assertEquals(phone, code.getStringExtra(RegisterActivity.PHONE_EXTRA))
        assertEquals("Ana", code.getStringExtra(RegisterActivity.NAME_EXTRA))
        assertEquals("SMS", code.getStringExtra(RegisterActivity.GATEWAY_EXTRA))
        // The right code logs the new user in and opens home, though no address exists yet.
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, code).setup().get()
        screen.typeCode(app.backend.lastCode(phone)!!)
        assertEquals("br.com.telvazo.zalvefen.ui.main.MainActivity", app.next(screen).component!!.className)
    }

    @Test
    fun `a phone already registered (409) goes to login with that phone`() {
        app.account(phone)
        val auth = authScreen("Ana", phone)
        auth.button(R.id.btnWhatsappVariantBase).tap()
        val login = app.next(auth)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(phone, login.getStringExtra("br.com.telvazo.zalvefen.costumer.EXTRA_PHONE"))
        assertEquals(Gateway.WHATSAPP, login.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_GATEWAY"))
        assertTrue(auth.isFinishing)
    }
}
