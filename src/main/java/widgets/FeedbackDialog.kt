package widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ids.ViewIds
import app.ui.extensions.TextUtils
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.utils.ProgressButton

/**
 * Null actions mean a click does nothing beyond the optional dismiss. Null button texts fall back
 * to the same generic label for both buttons.
 */
open class FeedbackDialog(
    context: Context,
    private val title: String,
    private val description: String,
    private val buttonText: String?,
    private val positiveAction: (() -> Unit)?,
    private val negativeButtonText: String?,
    private val negativeAction: (() -> Unit)?,
    private val isError: Boolean,
    private val dismissAction: (() -> Unit)?,
    private val loading: Boolean,
    private val dismissOnClick: Boolean
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById. Listeners and texts are applied only
        // after it exists.
        setContentView(R.layout.view_two_options_feedback_component)
        bindClickListeners()
        populateViews()
    }

    /**
     * Vincula os listeners de clique aos dois botões da caixa de diálogo: [onPositiveClick] ao botão
     * "inputModalProgressButton" e [onNegativeClick] ao botão "twoOptionsFeedbackModalPositiveBtn".
     */
    private fun bindClickListeners() {
        findViewById<ProgressButton>(ViewIds.inputModalProgressButton).setOnClickListener(this::onPositiveClick)
        findViewById<ProgressButton>(ViewIds.twoOptionsFeedbackModalPositiveBtn).setOnClickListener(this::onNegativeClick)
    }

    /**
     * Manipula o clique no botão "inputModalProgressButton".
     *
     * Se [loading] for verdadeiro, mostra o carregamento neste botão e o desativa no outro botão.
     * Fecha o diálogo se [dismissOnClick] for verdadeiro e, em seguida, invoca [positiveAction].
     */
    private fun onPositiveClick(view: View) {
        // The loading state is only visible when dismissOnClick is false, since otherwise the
        // dialog closes in the same click.
        if (loading) {
            findViewById<ProgressButton>(ViewIds.inputModalProgressButton).setLoading(true)
            findViewById<ProgressButton>(ViewIds.twoOptionsFeedbackModalPositiveBtn).setLoading(false)
        }

        // dismiss() runs dismissAction, so with dismissOnClick the dismissAction always fires
        // before positiveAction.
        if (dismissOnClick) {
            dismiss()
        }
        positiveAction?.invoke()
    }

    /**
     * Manipula o clique no botão "twoOptionsFeedbackModalPositiveBtn".
     *
     * Se [loading] for verdadeiro, mostra o carregamento neste botão e o desativa no outro botão.
     * Fecha o diálogo se [dismissOnClick] for verdadeiro e, em seguida, invoca [negativeAction].
     */
    private fun onNegativeClick(view: View) {
        if (loading) {
            findViewById<ProgressButton>(ViewIds.twoOptionsFeedbackModalPositiveBtn).setLoading(true)
            findViewById<ProgressButton>(ViewIds.inputModalProgressButton).setLoading(false)
        }

        // Same order as the positive click: dismissAction runs before negativeAction.
        if (dismissOnClick) {
            dismiss()
        }

        negativeAction?.invoke()
    }

    /**
     * Every dismissal runs dismissAction, including button clicks and cancel(), which routes
     * through dismiss().
     */
    override fun dismiss() {
        super.dismiss()
        dismissAction?.invoke()
    }

    /**
     * Popula a interface de usuário da caixa de diálogo.
     *
     * Define o título (em vermelho se [isError] for verdadeiro), a descrição interpretada como HTML
     * e o texto dos botões. O texto dos botões é definido da seguinte forma:
     *
     * - Botão "inputModalProgressButton": usa [buttonText] ou um texto genérico se for nulo.
     * - Botão "twoOptionsFeedbackModalPositiveBtn": usa [negativeButtonText] ou um texto genérico se for nulo.
     *
     * Por fim, desativa o carregamento dos dois botões.
     */
    private fun populateViews() {
        // Only the title colour depends on isError. The buttons look the same either way.
        findViewById<TextView>(ViewIds.inputModalTitleTv).setTextColor(
            ContextCompat.getColor(context, if (isError) R.color.color_red else R.color.colorAccent)
        )

        findViewById<TextView>(ViewIds.inputModalTitleTv).run{
            setText(title)
        }

        // The description is parsed as HTML, so markup renders and characters such as '<' or '&'
        // may be interpreted rather than shown literally.
        findViewById<TextView>(ViewIds.coupon_input_field).run{
            setText(TextUtils.toHtmlSpanned(description))
        }

        findViewById<ProgressButton>(ViewIds.inputModalProgressButton).setText(
            buttonText ?: context.getString(R.string.dialog_btn_title_generic)
        )

        findViewById<ProgressButton>(ViewIds.inputModalProgressButton).setLoadingColor(R.color.default_blue)

        findViewById<ProgressButton>(ViewIds.twoOptionsFeedbackModalPositiveBtn).setText(
            negativeButtonText ?: context.getString(R.string.dialog_btn_title_generic)
        )

        // Both buttons start idle. Loading is turned on only by a click when loading is true.
        findViewById<ProgressButton>(ViewIds.twoOptionsFeedbackModalPositiveBtn).setLoading(false)
        findViewById<ProgressButton>(ViewIds.inputModalProgressButton).setLoading(false)
    }

}
