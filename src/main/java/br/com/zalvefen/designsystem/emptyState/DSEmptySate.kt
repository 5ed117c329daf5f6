/*
 * Compound empty-state view: it inflates a layout holding an image, a title, a description and two
 * buttons, and exposes each one as a property. In init, XML attributes are read into those
 * properties, whose setters write straight to the child views, so the views must be looked up
 * before the attributes are read. The image follows a different path from the text: its resource
 * id is resolved after attribute parsing, and a missing drawable hides the image view rather than
 * clearing it.
 */
package br.com.zalvefen.designsystem.emptyState

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import br.com.zalvefen.designsystem.DSButton
import br.com.zalvefen.designsystem.R

class DSEmptySate @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attributeSet, defStyleAttr) {

    private val imageView: AppCompatImageView
    private val titleView: AppCompatTextView
    private val descriptionView: AppCompatTextView
    private val primaryButton: DSButton
    private val secondaryButton: DSButton
    /**
     * Zero means no image, and the value stays zero when the view is built without attributes.
     */
    private var imageResId: Int = 0

    // A missing drawable hides the image instead of clearing it
    var imageDrawable: Drawable?
        get() = imageView.drawable
        set(value) = if (value != null) {
            // Sets the drawable and shows the image again in case a null hid it.
            imageView.isVisible = true
            imageView.setImageDrawable(value)
        } else {
            // After a null set, the getter still returns the old drawable, because the view keeps
            // it while hidden.
            imageView.isVisible = false
        }

    init {
        View.inflate(context, R.layout.ds_empty_state, this)
        imageView = findViewById(R.id.ds_empty_state_image)
        titleView = findViewById(R.id.ds_empty_state_title)
        descriptionView = findViewById(R.id.ds_empty_state_description)
        primaryButton = findViewById(R.id.ds_empty_state_primary_button)
        secondaryButton = findViewById(R.id.ds_empty_state_text_button)
        // Without an AttributeSet, as when the view is built from code with only a context,
        // setupAttrs never runs. imageResId then stays 0, so the image is hidden, and each text
        // keeps whatever the layout holds.
        attributeSet?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.DSEmptySate, defStyleAttr, 0)
            setupAttrs(typedArray)
        }
        imageDrawable = if (imageResId != DEFAULT_NUMERIC_VALUE) {
            ContextCompat.getDrawable(context, imageResId)
        } else {
            null
        }
        titleView.text = title
        descriptionView.text = description
        primaryButton.text = primaryButtonText
        secondaryButton.text = secondaryButtonText
    }

    private fun setupAttrs(typedArray: TypedArray) {
        // If the XML omits the image attribute, the design-system default drawable is used, so a
        // view declared in XML shows an image unless it is set to null later.
        imageResId = typedArray.getResourceId(
            R.styleable.DSEmptySate_image,
            br.com.zalvefen.designsystem.R.drawable.ic_ds_empty_state
        )
        // An absent string attribute becomes an empty string, so each setter gets a non-null value
        // and blanks that view's text.
        title = typedArray.getString(R.styleable.DSEmptySate_title) ?: DEFAULT_STRING_VALUE
        description =
            typedArray.getString(R.styleable.DSEmptySate_description) ?: DEFAULT_STRING_VALUE
        primaryButtonText =
            typedArray.getString(R.styleable.DSEmptySate_primaryButtonText) ?: DEFAULT_STRING_VALUE
        secondaryButtonText =
            typedArray.getString(R.styleable.DSEmptySate_secondayButtonText) ?: DEFAULT_STRING_VALUE
        // Recycled only after every read, because the TypedArray must not be read once it is
        // recycled.
        typedArray.recycle()
    }

    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    var description: String
        get() = descriptionView.text.toString()
        set(value) {
            descriptionView.text = value
        }

    var primaryButtonText: String
        get() = primaryButton.text.toString()
        set(value) {
            primaryButton.text = value
        }

    var secondaryButtonText: String
        get() = secondaryButton.text.toString()
        set(value) {
            secondaryButton.text = value
        }

    fun setOnPrimaryButtonOnlistener(listener: OnClickListener?) {
        primaryButton.setOnClickListener(listener)
    }

    fun setOnSecondaryButtonOnlistener(listener: OnClickListener?) {
        secondaryButton.setOnClickListener(listener)
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    fun setVisibilityPrimaryButton(visibility: Int) {
        primaryButton.visibility = visibility
    }

    fun setVisibilityTextButton(visibility: Int) {
        secondaryButton.visibility = visibility
    }

    companion object {
        private const val DEFAULT_NUMERIC_VALUE = 0
        private const val DEFAULT_STRING_VALUE = ""
    }
}
