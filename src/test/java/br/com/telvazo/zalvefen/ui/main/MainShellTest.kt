package br.com.telvazo.zalvefen.ui.main

import android.content.Intent
import android.net.Uri
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import br.com.telvazo.zalvefen.ui.reseller.ChooseResellerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppTestRule

/** J8: the main shell and its deep links. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    @get:Rule
    val app = AppTestRule()

    @Test
    fun productLinkOpensTheResellerChoiceForThatProduct() {
        app.signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/buy?product=p13"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()

        val next = app.nextStarted(main)
        assertEquals(ChooseResellerActivity::class.java.name, next.component?.className)
        @Suppress("UNCHECKED_CAST")
        val product = (next.getSerializableExtra("br.com.telvazo.zalvefen.costumer.EXTRA_PRODUCTS") as List<ProductUIModel>).single()
        assertEquals("p13" to 1, product.id to product.quantity)
        assertTrue(product.isFromDeeplink)
    }
}
