/*
 * Wraps a MaterialButton, plus a second selected-state button for the menu type, inside a
 * FrameLayout whose child layout is picked by ButtonType. Construction reads the XML attributes,
 * inflates the layout through setType, then applies text, enabled state, icon and text size to the
 * inner buttons. Text, enabled state, icon and click listeners go to the inner buttons, not the
 * frame. setSelectedMenu switches which menu button shows.
 */
package br.com.zalvefen.designsystem

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.designsystem.ButtonType
import com.google.android.material.button.MaterialButton

class DSButton
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // Reassigned by setType on every inflation, so it points at the button of the most recently
    // inflated layout.
    private var primaryButton: MaterialButton
    private var secondaryButton: MaterialButton? = null
    // Default for code-only construction; these initializers run before init in declaration order,
    // so setupAttrs can overwrite them from XML.
    private var buttonType: ButtonType = ButtonType.PrimaryRegular
    private var iconRes: Int = 0
    private var defaultText: String = ""
    private var enabledFlag = true
    // Invoked with the primary button when a touch is released on the disabled button.
    private var disabledClickListener: ((View) -> Unit)? = null
    // Pixel size from XML; 0 means unset, and the layout's own size is kept.
    private var textSize: Float = 0F


    companion object {
        private const val TAG = "DSButton"
    }

    // Attributes must be read before setType so that the inflated layout matches the XML type.
    init {
        attrs?.let {
            val array = context.obtainStyledAttributes(
                it, R.styleable.DSButton, defStyleAttr, 0)

            setupAttrs(array)
        }

        setType(buttonType)
        primaryButton = findViewById(R.id.ds_pb_button)

        // Only the menu layout has a second button for the selected state.
        if (buttonType == ButtonType.Menu) {
            secondaryButton = findViewById(R.id.ds_pb_button_selected)
        }

        setText(defaultText)
        // Goes through the setEnabled override, so for Menu the second button gets the same state.
        isEnabled = enabledFlag

        if (iconRes != 0) {
            primaryButton.icon = ContextCompat.getDrawable(primaryButton.context, iconRes)
            secondaryButton?.icon = secondaryButton?.context?.let { context ->
                ContextCompat.getDrawable(context, iconRes)
            }
        }

        if (textSize != 0F) {
            // getDimension has already converted the value to pixels, so COMPLEX_UNIT_PX avoids
            // scaling it twice. Only the primary button is resized.
            primaryButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, textSize
            )
        }
    }

    private fun setupAttrs(array: TypedArray) {
        // -1 when the attribute is absent; fromValue maps the raw number to a type.
        val typeAttr = array.getInt(R.styleable.DSButton_buttonType, -1)
        buttonType = ButtonType.fromValue(typeAttr)
        defaultText = array.getString(R.styleable.DSButton_text) ?: ""
        iconRes = array.getResourceId(R.styleable.DSButton_iconButton, 0)
        enabledFlag = array.getBoolean(R.styleable.DSButton_enabled, true)
        textSize = array.getDimension(R.styleable.DSButton_android_textSize, 0F)
        // Returns the TypedArray to the framework, so it must not be read after this line.
        array.recycle()
    }

    private fun setupButtonStyle(value: ButtonType) {
        when (value) {
            ButtonType.PrimaryRegular -> setLayout(R.layout.ds_button_primary_regular)
            ButtonType.SecondaryRegular -> setLayout(R.layout.ds_button_secondary_regular)
            ButtonType.TextRegular -> setLayout(R.layout.ds_button_text_regular)
            ButtonType.PrimarySmall -> setLayout(R.layout.ds_button_primary_small)
            ButtonType.SecondarySmall -> setLayout(R.layout.ds_button_secondary_small)
            ButtonType.TextSmall -> setLayout(R.layout.ds_button_text_small)
            ButtonType.SecondaryWhite -> setLayout(R.layout.ds_button_secondary_white)
            ButtonType.SecondaryWhiteSmall -> setLayout(R.layout.ds_button_secondary_white_small)
            ButtonType.TextNoPadding -> setLayout(R.layout.ds_button_text_no_padding)
            ButtonType.ImagePrimaryRegular -> setLayout(R.layout.ds_button_image_primary_regular)
            ButtonType.Menu -> setLayout(R.layout.ds_button_menu)
            ButtonType.GreenRegular -> setLayout(R.layout.ds_button_green_regular)
            ButtonType.PrimaryRegularRed -> setLayout(R.layout.ds_button_primary_regular_red)
            ButtonType.SecondaryRedSmall -> setLayout(R.layout.ds_button_secondary_red_small)
        }
    }

    private fun setLayout(layoutRes: Int) {
        // Attaches the inflated views as children of this frame, which is why findViewById on this
        // view finds the inner buttons.
        inflate(context, layoutRes, this)
    }

    override fun isEnabled(): Boolean {
        return primaryButton.isEnabled
    }

    // Reports taps on the disabled button to the disabled-click listener.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Only the release of a touch counts, and only while the primary button is disabled. The
        // super result is returned, so watching the event does not take it away from the children.
        if (ev?.action == MotionEvent.ACTION_UP && !isEnabled) {
            disabledClickListener?.invoke(primaryButton)
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun setEnabled(enabled: Boolean) {
        primaryButton.isEnabled = enabled
        // For other types the second button, if any, is left unchanged.
        if (buttonType == ButtonType.Menu) secondaryButton?.isEnabled = enabled
    }

    fun setImageIcon(resId: Int) {
        primaryButton.icon = ContextCompat.getDrawable(primaryButton.context, resId)
        if (buttonType == ButtonType.Menu) secondaryButton?.icon =
            ContextCompat.getDrawable(primaryButton.context, resId)
    }

    fun setOnClickDisabledListener(listener: (View) -> Unit) {
        disabledClickListener = listener
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The frame itself gets no listener, because taps land on the inner button; for Menu, both
        // states share one listener.
        primaryButton.setOnClickListener(l)

        if (buttonType == ButtonType.Menu) secondaryButton?.setOnClickListener(l)
    }

    // Shows exactly one of the two menu buttons: true hides the primary button and shows the
    // second one. Other types only log.
    fun setSelectedMenu(isSelected: Boolean) {
        if (buttonType == ButtonType.Menu) {
            if (isSelected) {
                primaryButton.visibility = GONE
                secondaryButton?.visibility = VISIBLE
            } else {
                primaryButton.visibility = VISIBLE
                secondaryButton?.visibility = GONE
            }
        } else {
            Log.i(
                TAG,
                "To set the button as selected the button type should be menu_button(10)",
            )
        }
    }

    fun setText(value: String) {
        primaryButton.text = value
        secondaryButton?.text = value
    }

    fun getText(): String {
        // Reads only the primary button, which setText keeps in sync with the second button.
        return primaryButton.text.toString()
    }

    // Callers use both forms, `text` and getText()/setText().
    var text: String
        // The JvmName keeps this property's JVM accessors from clashing with the
        // getText()/setText(String) methods above.
        @JvmName("textValue") get() = getText()
        @JvmName("textValue") set(value) = setText(value)

    // Replaces the current layout, so the inner buttons are looked up again for the new type.
    fun setType(value: ButtonType) {
        // Old children are dropped first so that two layouts never stack. Text, icon, enabled
        // state and listeners set on the old buttons are not carried over to the new ones.
        removeAllViews()
        buttonType = value
        setupButtonStyle(value)
        primaryButton = findViewById(R.id.ds_pb_button)
        secondaryButton = findViewById(R.id.ds_pb_button_selected)
    }

    fun getType(): ButtonType {
        return buttonType
    }
}
