/*
 * Builds and shows a custom Snackbar whose look follows a Severity and whose lifetime follows a
 * Status. Setters store values and return the same builder so calls can chain, and no view is
 * touched until show(). show() creates a Snackbar with a transparent frame and inflates a custom
 * layout into it. It then binds views, watches the message line count, sets up the button, fills
 * texts, lays out and styles, in that order. The lateinit fields are assigned only inside show(),
 * so every helper relies on show() having run first.
 */
package app.res.dimen

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import br.com.zalvefen.designsystem.R
import br.com.zalvefen.designsystem.snackbar.DSSnackBarProgressBar
import com.google.android.material.snackbar.Snackbar
import status.Severity
import status.Status
import java.util.concurrent.TimeUnit

/**
 * Constructor values act as defaults for any setter that is never called; since they are private
 * vars, the data class equality compares the current builder state.
 */
data class Builder(
    private var parentView: View,
    private var type: Severity = Severity.SUCCESS,
    private var title: String = "Acme",
    private var message: String = "",
    private var duration: Status = Status.Short,
    private var buttonTitle: String = "",
    private var action: () -> Unit = {},
    private var anchorView: View? = null
) {

    // Taken from parentView at the start of each show() call and used for resources and colors.
    private lateinit var context: Context

    // Root container of the inflated layout; the style methods replace its background.
    private lateinit var constraintLayout: LinearLayout
    private lateinit var iconImage: ImageView
    private lateinit var textTitle: TextView
    private lateinit var textMessage: TextView
    private lateinit var buttonSnack: Button
    private lateinit var progressBar: DSSnackBarProgressBar

    private lateinit var snackBar: Snackbar

    // Pixel sizes read from dimension resources in show(); they stay 0 until then.
    private var messagePadding = 0
    private var buttonPadding = 0

    fun setTitle(title: String) = apply { this.title = title }
    fun setMessage(message: String) = apply { this.message = message }
    fun setType(type: Severity) = apply { this.type = type }
    // Same as setType, kept as a second name for the same setting.
    fun setSeverity(type: Severity) = setType(type)
    fun setButtonTitle(buttonTitle: String) = apply { this.buttonTitle = buttonTitle }
    fun setAction(action: () -> Unit) = apply { this.action = action }
    fun setAnchorView(isAnchorView: View) = apply { this.anchorView = isAnchorView }

    fun show() {
        context = parentView.context

        messagePadding = context.resources.getDimensionPixelSize(R.dimen.padding_message)
        buttonPadding = context.resources.getDimensionPixelSize(R.dimen.padding_button)

        // LENGTH_LONG is only a starting value; show() replaces it with the Status-based duration
        // before showing.
        snackBar =
            Snackbar.make(parentView, "", Snackbar.LENGTH_LONG)
        val snackBarLayout = snackBar.view as Snackbar.SnackbarLayout
        // Clears the Snackbar's own background so only the inflated layout's background is
        // visible.
        snackBarLayout.setBackgroundResource(R.color.transparent)
        // Inflated without a parent; it is attached to the Snackbar layout further down with
        // addView.
        val snackView =
            LayoutInflater.from(context).inflate(R.layout.ds_snackbar2, null)

        // ❶ vincula views
        bindViews(snackView)


        // ❷ adiciona layout listener
        setupLayoutListener()

        // ❸ configura o botão
        setupButton()

        // ❹ define textos e componentes
        setTexts()

        // Must come after setupButton and setTexts, because it reads the message length and the
        // button visibility they set.
        applyConstraints()
        applyStyle()

        // Index 0 puts the custom view before the Snackbar layout's existing children.
        snackBarLayout.addView(snackView, 0)
        // ❼ exibe com duração definida
        snackBar.duration = toMillis(duration)

        // ❽ ancora se existir
        attachAnchor(snackBar)

        snackBar.show()

    }

    /* ---------- Helpers ----------------------------------------------------- */
    private fun bindViews(view: View) {
        constraintLayout = view.findViewById(R.id.linearLayout)
        iconImage = view.findViewById(R.id.icon)
        textTitle = view.findViewById(R.id.title)
        textMessage = view.findViewById(R.id.message)
        buttonSnack = view.findViewById(R.id.button_snack)
        progressBar = view.findViewById(R.id.indicator)
    }

    private fun setupLayoutListener() {
        // lineCount is only known after layout, so the check runs on each global layout pass of
        // the message view rather than right after the text is set.
        textMessage.viewTreeObserver.addOnGlobalLayoutListener { adjustPaddingForSingleLine() }
    }

    private fun setupButton() {
        // With an empty title the button keeps the visibility from the layout and gets no click
        // listener.
        if (buttonTitle.isNotEmpty()) {
            buttonSnack.visibility = View.VISIBLE
            buttonSnack.setOnClickListener { onButtonClick(it) }
        }
    }

    private fun setTexts() {
        textTitle.text = title
        textMessage.text = message
        buttonSnack.text = buttonTitle
        // GONE rather than INVISIBLE so an empty message takes no space.
        textMessage.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun applyStyle() {
        when (type) {
            Severity.SUCCESS -> applySuccessStyle()
            Severity.WARNING -> applyWarningStyle()
            Severity.ERROR -> applyErrorStyle()
            // Any other Severity gets no styling, so background, icon, colors and progress bar
            // keep their layout defaults.
            Severity.INFORMATION -> applyInformationStyle()
            else -> {  }
        }
    }

    private fun applyConstraints() {
        // Either threshold chooses the stacked arrangement; `or` evaluates both checks. Otherwise
        // the message just gets messagePadding above and below.
        if (isMessageLong() or isButtonTitleLong()) {
            val constraintSet = ConstraintSet()

            constrainButton(constraintSet)
            constrainMessage(constraintSet)
        } else {
            setMessagePadding(messagePadding)
        }
    }
    // Puts the button under the message and aligns its end to the parent (id 0 is
    // ConstraintSet.PARENT_ID) with messagePadding as margin.
    private fun constrainButton(constraintSet: ConstraintSet) {
        constraintSet.clear(buttonSnack.id, ConstraintSet.BOTTOM)
        constraintSet.clear(buttonSnack.id, ConstraintSet.TOP)
        constraintSet.connect(
            buttonSnack.id,
            ConstraintSet.TOP,
            textMessage.id,
            ConstraintSet.BOTTOM,
            0
        )
        constraintSet.connect(
            buttonSnack.id,
            ConstraintSet.END,
            0,
            ConstraintSet.END,
            messagePadding
        )
    }
    // Stretches the message from the start of barrierIcon to the parent end, both with
    // messagePadding margins.
    private fun constrainMessage(constraintSet: ConstraintSet) {
        constraintSet.clear(textMessage.id, ConstraintSet.END)
        constraintSet.connect(
            textMessage.id,
            ConstraintSet.END,
            0,
            ConstraintSet.END,
            messagePadding
        )

        constraintSet.connect(
            textMessage.id,
            ConstraintSet.START,
            R.id.barrierIcon,
            ConstraintSet.START,
            messagePadding
        )

        val isButtonVisible = buttonSnack.visibility == View.VISIBLE
        // With the button visible the message gets a top margin of messagePadding; without it the
        // margin is 0 and buttonPadding is used as inner padding instead.
        val messageTopConstraint = if (isButtonVisible) messagePadding else 0

        if (!isButtonVisible) {
            setMessagePadding(buttonPadding)
        }

        constraintSet.connect(
            textMessage.id,
            ConstraintSet.TOP,
            0,
            ConstraintSet.TOP,
            messageTopConstraint
        )
        constraintSet.connect(
            textMessage.id,
            ConstraintSet.BOTTOM,
            buttonSnack.id,
            ConstraintSet.TOP,
            messagePadding
        )
    }
    private fun attachAnchor(snackbar: Snackbar) {
        anchorView?.let { snackbar.anchorView = it }
    }

    // Needs snackBar to be initialized, which only show() does; it is only reached through the
    // button click.
    private fun dismiss() = snackBar.dismiss()

    private fun onButtonClick(view: View) {
        // Dismisses first so the Snackbar is already closing when the caller's action runs.
        dismiss()
        action()
    }

    private fun adjustPaddingForSingleLine() {
        // Only a one-line message with no button title gets the symmetric padding; with a button
        // the layout spacing is left as is.
        if (textMessage.lineCount == 1 && buttonTitle.isEmpty()) {
            setMessagePadding(messagePadding)
        }
    }

    private fun setMessagePadding(padding: Int) {
        // Sets top and bottom only; left and right padding become 0.
        textMessage.setPadding(0, padding, 0, padding)
    }

    // Each style sets background, icon and title color, keeps message and button black, and runs
    // the progress bar over the same span as the Snackbar, e.g. 4000 ms for Status.Short.
    private fun applySuccessStyle() {
        constraintLayout.setBackgroundResource(R.drawable.bg_snackbar_sucess)
        iconImage.setImageResource(R.drawable.ic_ds_sucess)
        setMessageColor(R.color.black)
        setTitleColor(R.color.green_xxdark)
        progressBar.animateProgress(R.color.green_xdark, toMillis(duration))
    }
    private fun applyWarningStyle() {
        constraintLayout.setBackgroundResource(R.drawable.bg_snackbar_warning)
        iconImage.setImageResource(R.drawable.ic_ds_warning)
        setMessageColor(R.color.black)
        setTitleColor(R.color.orange_xxdark)
        progressBar.animateProgress(R.color.orange_xdark, toMillis(duration))
    }
    private fun applyErrorStyle() {
        constraintLayout.setBackgroundResource(R.drawable.bg_snackbar_error)
        iconImage.setImageResource(R.drawable.ic_ds_error)
        setMessageColor(R.color.black)
        setTitleColor(R.color.red_xxdark)
        progressBar.animateProgress(R.color.red_xdark, toMillis(duration))
    }
    private fun applyInformationStyle() {
        constraintLayout.setBackgroundResource(R.drawable.bg_snackbar_information)
        iconImage.setImageResource(R.drawable.ic_ds_info)
        setMessageColor(R.color.black)
        setTitleColor(R.color.blue_primary_xxdark)
        progressBar.animateProgress(R.color.blue_primary_xdark, toMillis(duration))
    }


    private fun setMessageColor(color: Int) {
        // Context.getColor exists from API 23; older versions fall back to Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textMessage.setTextColor(context.getColor(color))
            buttonSnack.setTextColor(context.getColor(color))
        } else {
            textMessage.setTextColor(context.resources.getColor(color))
            buttonSnack.setTextColor(context.resources.getColor(color))
        }
    }

    private fun setTitleColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textTitle.setTextColor(context.getColor(color))
        } else {
            textTitle.setTextColor(context.resources.getColor(color))
        }
    }

    // Counts the text already set on the view, so setTexts must run first; 36 characters is long,
    // 35 is not.
    private fun isMessageLong(): Boolean {
        val lengthThreshold = 35
        return textMessage.length() > lengthThreshold
    }

    private fun isButtonTitleLong(): Boolean {
        val lengthThreshold = 10
        // Inclusive threshold: a 10-character title is long, 9 is not.
        return buttonTitle.length >= lengthThreshold
    }

    private fun toMillis(duration: Status): Int =
        when (duration) {
            Status.Short -> DURATION_SHORT_MS
            Status.Medium -> DURATION_LONG_MS
        }

    companion object {
        /**
         * 4000 ms and 10000 ms, stored as Int because Snackbar.duration is an Int.
         */
        private val DURATION_SHORT_MS = TimeUnit.SECONDS.toMillis(4).toInt()
        private val DURATION_LONG_MS = TimeUnit.SECONDS.toMillis(10).toInt()
    }

}

/**
 * Another name for the same Builder class.
 */
typealias GasSnackbarBuilder = Builder
