package extensions

import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.applyCurrencyMask as applyCurrencyMaskUi
import app.ui.extensions.loadImage as loadImageUi
import app.ui.extensions.setupRecyclerView as setupRecyclerViewUi

// The cart screens' calls of app.ui.extensions helpers (receiver first; the colour filter as an
// extension of the colour string). Same forms as h-start's extensions/Screen*.kt: drop this file
// when those land.

fun loadImage(view: ImageView, url: String?) = view.loadImageUi(url)
fun String?.toBlendColorFilter() = this?.let { app.ui.extensions.toBlendColorFilter(it) }
fun applyCurrencyMask(editText: EditText, textWatcher: TextWatcher) = editText.applyCurrencyMaskUi(textWatcher)
fun RecyclerView.setupRecyclerView(
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
    dividerItemDecoration: RecyclerView.ItemDecoration? = null,
    hasFixedSize: Boolean = true
) = setupRecyclerViewUi(adapter, layoutManager, dividerItemDecoration, hasFixedSize)
