package app.ui.extensions

import android.graphics.Color
import android.graphics.ColorFilter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.input.DSInputView
import br.com.telvazo.zalvefen.costumer.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Text changes pass through debounce, so the action runs only after timeoutMillis with no new
 * change, and only with the last text; with a 300 ms timeout, typing "a", "ab" and "abc" within
 * 300 ms gives one call with "abc". The subscribeWithLoading defaults deliver the action on the
 * main thread.
 */
fun DSInputView.debounceTextChanges(timeoutMillis: Long, action: (String) -> Unit) {
    // distinctUntilChanged drops only repeats in a row, so retyping an earlier text still reaches
    // the action.
    Observable.create<String> { emitter -> emitTextChanges(this, emitter) }
        .debounce(timeoutMillis, TimeUnit.MILLISECONDS)
        .distinctUntilChanged()
        .subscribeWithLoading(onNext = { action(it) })
}

/**
 * Every change pushes the whole current text of the input, not only the changed part, so
 * downstream operators always see complete values.
 */
fun emitTextChanges(view: DSInputView, emitter: ObservableEmitter<String>) {
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            //Do nothing
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            //Do nothing

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            emitter.onNext(p0.toString())
        }
    }
    view.addInputTextWatcher(textWatcher)
}

fun DSInputView.bindButtonEnabled(button: DSButton) {
    addInputTextWatcher(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
//Do nothing
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
//Do nothing
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Only an empty text disables the button; a null sequence makes the safe call give
            // null, which is not true, so the button stays enabled.
            button.isEnabled = !(p0?.isEmpty() == true)
        }
    })
}

fun EditText.applyCurrencyMask(textWatcher: TextWatcher) {
    // The watcher is detached first so that the setText below does not fire it again and run the
    // mask over its own output.
    removeTextChangedListener(textWatcher)

    // Text with no digits leaves an empty string here, which is left as it is with the watcher
    // attached again.
    val str = text
        .toString()
        .replace("[^\\d]".toRegex(), "")
        .toFloatOrNull()
        ?.run { CurrencyUtils.formatCurrency(this) }
        ?: run { addTextChangedListener(textWatcher); return }

    // For example "1,50" leaves the digits "150", which reach formatCurrency as 150.0f.
    setText(str)
    // The cursor goes to the end of the formatted text, so further typing goes after it.
    setSelection(str.length)

    // Attaching again means the next edit by the user runs the mask once more.
    addTextChangedListener(textWatcher)
}

/** Returns true if the image request was made without an exception. */
fun ImageView.loadImage(url: String?, configPlaceholder: Boolean = false): Boolean {
    return try {
        val requestOptions = RequestOptions()

        // Without the flag the options stay at their defaults and no placeholder is set.
        if (configPlaceholder) {
            requestOptions.placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder_photo))
        }

        Glide.with(context)
            .load(url)
            .apply(requestOptions)
            .into(this)

        // Glide loads asynchronously, so true only means the request was queued, not that the
        // image has been shown.
        true
    } catch (e: Exception) {
        e.printStackTrace()

        false
    }
}

fun <T> Observable<T>.subscribeWithLoading(
    loading: ((Boolean) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    onNext: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    subscribeScheduler: Scheduler = Schedulers.io(),
    observeScheduler: Scheduler = AndroidSchedulers.mainThread()
): DisposableObserver<T> {
    // This fires at once on the calling thread, before any subscription is made.
    loading?.invoke(true)

    // Upstream work runs on subscribeScheduler and callbacks run on observeScheduler, which is the
    // main thread by default; disposing the returned observer stops delivery.
    return this.subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)
        .subscribeWith(object : DisposableObserver<T>() {
            override fun onNext(t: T) {
                // Loading is cleared on every item, so a stream with several items reports false
                // again each time.
                loading?.invoke(false)
                onNext?.invoke(t)
            }

            override fun onComplete() {
                loading?.invoke(false)
                onComplete?.invoke()
            }

            override fun onError(e: Throwable) {
                loading?.invoke(false)
                onError?.invoke(e)
            }
        })
}

fun View.setVisibilityState(visibility: Boolean, invisibility: Boolean = false) {
    // visibility takes precedence; (false, true) gives INVISIBLE, and (false, false) gives GONE.
    this.visibility = when {
        visibility -> View.VISIBLE
        invisibility -> View.INVISIBLE
        else -> View.GONE
    }
}

fun RecyclerView.setupRecyclerView(
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
    dividerItemDecoration: RecyclerView.ItemDecoration? = null,
    hasFixedSize: Boolean = true
) {
    this.adapter = adapter
    this.layoutManager = layoutManager
    setHasFixedSize(hasFixedSize)

    // A decoration is added only when one is passed in.
    dividerItemDecoration?.let { this.addItemDecoration(it) }
}

/**
 * Color.parseColor throws for an unparseable string. SRC_ATOP tints only the drawn pixels and
 * keeps their alpha, and the compat call may return null where the blend mode is not supported.
 */
fun toBlendColorFilter(color: String): ColorFilter? {
    return BlendModeColorFilterCompat
        .createBlendModeColorFilterCompat(Color.parseColor(color), BlendModeCompat.SRC_ATOP)
}
