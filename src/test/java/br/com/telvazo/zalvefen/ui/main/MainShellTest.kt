package br.com.telvazo.zalvefen.ui.main

import android.content.Intent
import android.net.Uri
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import br.com.telvazo.zalvefen.ui.reseller.ChooseResellerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import android.widget.TextView
import app.ids.ViewIds
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.utils.ProgressButton
import home.HomeMenuItem
import org.robolectric.shadows.ShadowDialog
import widgets.FeedbackDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppTestRule

/** J8: the main shell and its deep links. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    @get:Rule
    val app = AppTestRule()

    @Test
    fun productLinkOpensTheResellerChoiceForThatProduct() {
        app.signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/buy?product=prod_p13"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()

        val next = app.next(main)
        assertEquals(ChooseResellerActivity::class.java.name, next.component?.className)
        @Suppress("UNCHECKED_CAST")
        val product = (next.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_PRODUCTS") as List<ProductUIModel>).single()
        assertEquals("prod_p13" to 1, product.id to product.quantity)
        assertTrue(product.isFromDeeplink)
    }

    @Test
    fun logoutFromTheSideMenuEndsTheSessionAndLeavesTheShell() {
        val prefs = app.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.handleMenuOption(HomeMenuItem.LOGOUT)
        val dialog = ShadowDialog.getLatestDialog() as FeedbackDialog
        assertEquals(main.getString(R.string.logout_dialog_title), dialog.findViewById<TextView>(ViewIds.inputModalTitleTv).text)
        dialog.findViewById<ProgressButton>(ViewIds.twoOptionsFeedbackModalPositiveBtn).getChildAt(0).performClick()
        app.await { main.isFinishing }
        assertFalse(prefs.isLogged())
    }
}
