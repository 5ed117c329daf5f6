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
import app.ui.extensions.hasMinTwoChars
import app.ui.extensions.isFifteenChars as isFifteenCharsUi
import app.ui.extensions.isFifteenCharsView as isFifteenCharsViewUi
import app.ui.extensions.isLocationEnabled as isLocationEnabledUi
import app.ui.extensions.launchWithAnimation as launchWithAnimationUi
import app.ui.extensions.loadImage as loadImageUi
import app.ui.extensions.setupRecyclerView as setupRecyclerViewUi
import app.ui.extensions.startActivityWithTransition as startActivityWithTransitionUi
import app.ui.extensions.stripNonDigits as stripNonDigitsUi
import br.com.telvazo.zalvefen.ui.commons.BaseActivity
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.input.DSInputView

fun setupAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) = recyclerView.setupRecyclerViewUi(adapter)
fun startActivityWithTransition(activity: Activity, intent: Intent, requestCode: Int? = null) =
    activity.startActivityWithTransitionUi(intent, requestCode)
fun launchWithAnimation(activity: BaseActivity, intent: Intent) = activity.launchWithAnimationUi(intent)
fun isFifteenChars(text: String) = text.isFifteenCharsUi()
fun isFifteenCharsView(view: DSInputView) = view.isFifteenCharsViewUi()
fun bindButtonEnabled(input: DSInputView, button: DSButton) = input.bindButtonEnabledUi(button)
fun applyCurrencyMask(editText: EditText, textWatcher: TextWatcher) = editText.applyCurrencyMaskUi(textWatcher)
fun isLocationEnabled(context: Context) = context.isLocationEnabledUi()
fun loadImage(view: ImageView, url: String?) = view.loadImageUi(url)
