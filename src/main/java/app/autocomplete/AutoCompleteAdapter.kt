package app.autocomplete

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import app.res.dimen.LayoutIds
import app.res.dimen.ViewIds
import app.text2.BoldSpanFormatter

/**
 * An [ArrayAdapter] of `String` suggestions for an [AutoCompleteTextView].
 *
 *
 * It keeps the text typed by the user and shows each suggestion formatted by
 * [BoldSpanFormatter.boldFrom], starting right after the part that matches the typed text.
 *
 *
 * Additionally, it listens to the text changes and to the dropdown dismissal.
 */
public open class AutoCompleteAdapter protected constructor(context: Context) : ArrayAdapter<String>(context, 0),
    TextWatcher, AutoCompleteTextView.OnDismissListener {

    /**
     * The limit of results to show. Results above this limit will be discarded.
     */
    var maxCount: Int = 0

    /**
     * Must be set by afterTextChanged before getView runs; reading a lateinit property first
     * throws.
     */
    lateinit var currentText: String

    override fun getCount(): Int {
        // Caps the shown rows at maxCount; with the default 0 no rows show until it is set.
        return if (super.getCount() <= maxCount) super.getCount() else maxCount
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val currentView =
            convertView ?: LayoutInflater.from(context).inflate(LayoutIds.ds_input_item, parent, false)
        val textView = currentView.findViewById<View>(ViewIds.ds_input_item) as TextView
        //Find the bold position
        val item = getItem(position) ?: ""
        // Both sides are lowercased with the same locale so the match ignores case.
        val currentText = item.lowercase(BoldSpanFormatter.locale)
        val textLower = this.currentText.lowercase(BoldSpanFormatter.locale)
        // Bold starts right after the match: item "Rua Azul", typed "az" gives indexOf 4 plus
        // length 2, so index 6.
        val boldIndex = currentText.indexOf(textLower) + this.currentText.length
        textView.text = BoldSpanFormatter.boldFrom(item, boldIndex)
        return currentView
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is stored as an empty string.
        currentText = s?.toString() ?: ""
    }

    //WE DO NOTHING HERE
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onDismiss() {

    }
}
