package br.com.telvazo.zalvefen.ui.address

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.Gateway
import br.com.telvazo.zalvefen.domain.usecase.SignupNewUserUseCase
import br.com.telvazo.zalvefen.domain.usecase.SingInUseCase
import br.com.telvazo.zalvefen.ui.address.lead.finish.FinishMyAddressActivity
import br.com.telvazo.zalvefen.ui.address.lead.select.SelectMyAddressActivity
import br.com.telvazo.zalvefen.ui.home.HomeFragment
import br.com.telvazo.zalvefen.ui.login.LoginCreateDialog
import br.com.telvazo.zalvefen.ui.main.MainActivity
import br.com.zalvefen.designsystem.input.DSInputView
import app.referral.ReferralData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import testing.AppTestRule

// Helpers shared by the address screen tests.

/** Signs a new user up and in through the app's own use cases (the session lands in PreferencesHelper). */
fun AppTestRule.logIn(phone: String = "11987654321") = runBlocking {
    val koin = GlobalContext.get()
    koin.get<SignupNewUserUseCase>()("Ana", phone, Gateway.SMS, "", ReferralData(null, null, null, null, null))
    koin.get<SingInUseCase>()(phone, backend.lastCode(phone)).first()
    check(koin.get<PreferencesHelper>().isLogged())
}

/** Lays the list out until row [index] is there and returns it. */
fun AppTestRule.row(list: RecyclerView, index: Int = 0): View {
    await(30_000) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(index) != null
    }
    return list.findViewHolderForAdapterPosition(index)!!.itemView
}

/** A guest at home without an address: the create-lead sheet's confirm opens the address search. */
fun AppTestRule.addressSearch(main: MainActivity): ActivityController<SelectMyAddressActivity> {
    val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    home.childFragmentManager.fragments.filterIsInstance<LoginCreateDialog>().single().requireView().findViewById<View>(ViewIds.confirm).tap()
    return Robolectric.buildActivity(SelectMyAddressActivity::class.java, awaitStarted(main, SelectMyAddressActivity::class.java.name)).setup()
}

/** The address search, a search for [query], its first row; the finish screen. */
fun AppTestRule.guestAddressScreen(main: MainActivity, query: String): FinishMyAddressActivity {
    val select = addressSearch(main).get()
    select.findViewById<DSInputView>(ViewIds.name).text = query
    row(select.findViewById<RecyclerView>(ViewIds.recyclerAddresses)).performClick()
    return Robolectric.buildActivity(FinishMyAddressActivity::class.java, awaitStarted(select, FinishMyAddressActivity::class.java.name)).setup().get()
}

/** Waits for the screen to start the next one, checks its class and returns its intent. */
fun AppTestRule.awaitStarted(from: Activity, target: String): Intent {
    // Permission requests (no component) are passed over.
    var next = next(from, 30_000)
    while (next.component == null) next = next(from, 30_000)
    assertEquals(target, next.component!!.className)
    return next
}

/** A visible text on the screen, e.g. an input's error message. */
fun View.showsText(text: String): Boolean = when {
    visibility != View.VISIBLE -> false
    this is TextView && this.text.toString() == text -> true
    this is ViewGroup -> (0 until childCount).any { getChildAt(it).showsText(text) }
    else -> false
}

/** Clicks the view that holds the listener (a DSButton passes it to its inner button). */
fun View.tap(): Boolean = if (hasOnClickListeners()) performClick()
    else this is ViewGroup && (0 until childCount).any { getChildAt(it).tap() }

/** Home, named as home.createIntent names it. */
const val HOME = "br.com.telvazo.zalvefen.ui.main.MainActivity"
