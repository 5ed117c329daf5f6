/*
 * Keeps an EditText formatted as the user types. After each change, the whole text goes through
 * the MaskType's formatter, is written back, and the cursor is moved to the end. It also switches
 * the keyboard input type to suit the next expected character. Instances come only from attach,
 * which registers the watcher and sets the starting input type.
 */
package mask

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import mask2.MaskType
import mask2.PatternSymbol

class MaskWatcher private constructor(
    private val editText: EditText,
    val maskOption: MaskType
) : TextWatcher {

    var listener: MaskListener? get() = null
        set(value) {
        }

    override fun afterTextChanged(s: Editable) {
        // The watcher is detached while rewriting, because clear and append would otherwise
        // trigger it again recursively.
        editText.removeTextChangedListener(this)
        val text = maskOption.formatter.format(s.toString())
        editText.text.clear()
        editText.append(text)
        reformat(text)
        editText.setSelection(text.length)
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    private fun reformat(string: String) {
        if (maskOption.isEnabled) {
            // A null next type, as when a pattern is full, leaves the input type unchanged.
            when (maskOption.formatter.maskTypeOf(string)) {
                PatternSymbol.AtSignSymbol -> editText.inputType =
                    InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                PatternSymbol.HashSymbol -> editText.inputType =
                    InputType.TYPE_CLASS_PHONE
                PatternSymbol.UnderscoreSymbol -> editText.inputType =
                    InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                else -> {}
            }
        } else if (string.isEmpty()) {
            // With masking disabled, the input type is reset only while the field is empty.
            editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }
    }

    companion object Factory {
        fun attach(input: EditText, maskOption: MaskType): MaskWatcher {
            val textWatcher = MaskWatcher(input, maskOption)

            input.addTextChangedListener(textWatcher)

            // Sets the keyboard for the first character before anything is typed.
            textWatcher.reformat("")

            return textWatcher
        }
    }
}
