package extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.applyCurrencyMask as applyCurrencyMaskUi
import app.ui.extensions.bindButtonEnabled as bindButtonEnabledUi
import app.ui.extensions.extractPushNotification as extractPushNotificationUi
import app.ui.extensions.hasMinTwoChars
import app.ui.extensions.isFifteenChars as isFifteenCharsUi
import app.ui.extensions.isFifteenCharsView as isFifteenCharsViewUi
import app.ui.extensions.isLocationEnabled as isLocationEnabledUi
import app.ui.extensions.launchWithAnimation as launchWithAnimationUi
import app.ui.extensions.loadImage as loadImageUi
import app.ui.extensions.setupRecyclerView as setupRecyclerViewUi
import app.ui.extensions.startActivityWithTransition as startActivityWithTransitionUi
import app.ui.extensions.stripNonDigits as stripNonDigitsUi
import app.ui.extensions.toBlendColorFilter as toBlendColorFilterUi
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.input.DSInputView

// The screens import the helpers of app.ui.extensions under this package, as extensions and as
// plain functions taking the receiver first (receiver-first forms in ScreenCalls.kt).

fun RecyclerView.setupRecyclerView(
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager = androidx.recyclerview.widget.LinearLayoutManager(context),
    dividerItemDecoration: RecyclerView.ItemDecoration? = null,
    hasFixedSize: Boolean = true
) = setupRecyclerViewUi(adapter, layoutManager, dividerItemDecoration, hasFixedSize)
fun RecyclerView.setupAdapter(adapter: RecyclerView.Adapter<*>) = setupRecyclerViewUi(adapter)
fun RecyclerView.setupRecycler(adapter: RecyclerView.Adapter<*>) = setupRecyclerViewUi(adapter)
fun Activity.openScreen(intent: Intent) = startActivityWithTransitionUi(intent)
fun BaseActivity.launchWithAnimation(intent: Intent) = launchWithAnimationUi(intent)
fun Activity.extractPushNotification() = extractPushNotificationUi()
fun String?.toBlendColorFilter() = this?.let { toBlendColorFilterUi(it) }
