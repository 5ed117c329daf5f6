/*
 * Builds a labelled text field from ds_input_view and keeps an InputState of its text and
 * validation message in step with it. Typing reaches state through a watcher registered in init.
 * The status setters change the frame, icon and message line, then record the message as
 * validation. Every state change goes through updateState, which assigns state first and then
 * notifies stateListener, so a listener that reads state sees the new value.
 */
package br.com.zalvefen.designsystem.input

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.view.isVisible
import app.feedback.FeedbackType
import app.feedback.Message
import app.input.InputState
import app.input.InputStateListener
import br.com.zalvefen.designsystem.R
import mask.MaskWatcher
import mask2.MaskType

/**
 * Design-system text field: a label, the field with a status icon, and a status message below.
 * XML attributes: label, android:hint, android:text, android:inputType, android:maxLength,
 * android:imeOptions and maskType (a mask2.MaskType code, applied while typing).
 */
class DSInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelView: TextView
    private val inputText: AppCompatAutoCompleteTextView
    private val imageStatus: ImageView
    private val messageView: TextView

    /**
     * Called on every updateState, even when nothing changed.
     */
    var stateListener: InputStateListener<InputState>? = null
    var state = InputState()
        private set

    init {
        orientation = VERTICAL
        inflate(context, R.layout.ds_input_view, this)
        labelView = findViewById(R.id.ds_input_textLabel)
        inputText = findViewById(R.id.ds_input_inputText)
        imageStatus = findViewById(R.id.ds_input_imageStatus)
        messageView = findViewById(R.id.ds_input_textHint)
        // Without XML attributes none are read, so the hint, input type, length and mask keep the
        // layout's values.
        attrs?.let {
            setupAttrs(context.obtainStyledAttributes(it, R.styleable.DSInputView, defStyleAttr, 0))
        }
        // Registered after setupAttrs, so the XML text set there is not copied into state. Each
        // later change is copied, including those from setText and clearText.
        addInputTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateState(state.copy(text = s?.toString().orEmpty()))
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    // The mask is attached before the XML text is set, so that text is masked too.
    private fun setupAttrs(array: TypedArray) {
        array.getString(R.styleable.DSInputView_label)?.let {
            labelView.text = it
            labelView.isVisible = true
        }
        // Assigned even when the attribute is absent, which leaves the hint null.
        inputText.hint = array.getString(R.styleable.DSInputView_android_hint)
        if (array.hasValue(R.styleable.DSInputView_android_inputType)) {
            inputText.inputType = array.getInt(R.styleable.DSInputView_android_inputType, 0)
        }
        if (array.hasValue(R.styleable.DSInputView_android_maxLength)) {
            // Replaces the field's whole filter array with one length filter.
            inputText.filters = arrayOf(InputFilter.LengthFilter(array.getInt(R.styleable.DSInputView_android_maxLength, 0)))
        }
        // The field's current IME options are the default, so an absent attribute changes nothing.
        inputText.imeOptions = array.getInt(R.styleable.DSInputView_android_imeOptions, inputText.imeOptions)
        if (array.hasValue(R.styleable.DSInputView_maskType)) {
            MaskWatcher.attach(inputText, MaskType.fromCode(array.getInt(R.styleable.DSInputView_maskType, 0)))
        }
        array.getString(R.styleable.DSInputView_android_text)?.let { inputText.setText(it) }
        // The TypedArray goes back to the pool here and must not be read afterwards.
        array.recycle()
    }

    // Callers use both forms, `text` and getText()/setText().
    var text: String
        /**
         * Renamed for the JVM so the property does not clash with the explicit getText and setText
         * below.
         */
        @JvmName("textValue") get() = inputText.text.toString()
        @JvmName("textValue") set(value) = inputText.setText(value)

    fun getText(): String = text

    fun setText(value: String) {
        text = value
    }

    /**
     * Clearing the editable fires the watcher, so state.text becomes empty too.
     */
    fun clearText() = inputText.text.clear()

    var isCursorVisible: Boolean
        get() = inputText.isCursorVisible
        set(value) {
            inputText.isCursorVisible = value
        }

    fun addInputTextWatcher(textWatcher: TextWatcher) = inputText.addTextChangedListener(textWatcher)

    /**
     * A null message becomes empty. The icon and frame still change, but the message line is
     * hidden.
     */
    fun setErrorStatus(message: String? = null) =
        setStatus(Message.Error(message.orEmpty()), R.drawable.ds_input_bg_error, R.drawable.ic_ds_error, FeedbackType.ErrorType)

    fun setWarningStatus(message: String? = null) =
        setStatus(Message.Warning(message.orEmpty()), R.drawable.ds_input_bg_warning, R.drawable.ic_ds_warning, FeedbackType.WarningType)

    fun setSuccessStatus(message: String? = null) =
        setStatus(Message.Info(message.orEmpty()), R.drawable.ds_input_bg_success, R.drawable.ic_ds_sucess, FeedbackType.SuccessType)

    // Back to the plain frame: no icon, no message.
    fun setNeutralState() {
        inputText.setBackgroundResource(R.drawable.ds_input_bg_neutral)
        imageStatus.isVisible = false
        messageView.isVisible = false
        // Recording Message.Empty is what lets clearErrorStatus later tell that no error is shown.
        updateState(state.copy(validation = Message.Empty))
    }

    fun setDefaultStatus() = setNeutralState()

    fun clearErrorStatus() {
        // Only an error is cleared; warning and success states stay.
        if (state.validation is Message.Error) setNeutralState()
    }

    private fun setStatus(message: Message, @DrawableRes background: Int, @DrawableRes icon: Int, type: FeedbackType) {
        inputText.setBackgroundResource(background)
        imageStatus.setImageResource(icon)
        // type.value is a string resource, read as the icon's spoken description.
        imageStatus.contentDescription = context.getString(type.value)
        imageStatus.isVisible = true
        val text = when (message) {
            is Message.Error -> message.message
            is Message.Warning -> message.message
            is Message.Info -> message.message
            Message.Empty -> ""
        }
        messageView.text = text
        // An empty message hides the line below the field.
        messageView.isVisible = text.isNotEmpty()
        updateState(state.copy(validation = message))
    }

    private fun updateState(newState: InputState) {
        state = newState
        stateListener?.onStateChanged(newState)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The inner field is what takes input, so it follows the container's enabled state.
        inputText.isEnabled = enabled
    }

    // Focus and keys belong to the inner field; listeners still receive this view.
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) =
        inputText.setOnFocusChangeListener { _, hasFocus -> l?.onFocusChange(this, hasFocus) }

    /**
     * With no listener, a key is reported as not consumed.
     */
    override fun setOnKeyListener(l: OnKeyListener?) =
        inputText.setOnKeyListener { _, keyCode, event -> l?.onKey(this, keyCode, event) ?: false }
}
