/*
 * Turns an HTML string into styled Spanned text, either directly or through the String extension.
 * It picks the platform overload by OS version.
 */
package app.text

import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
import android.text.Spanned

fun String.toSpanned(): Spanned = fromHtml(this)

fun fromHtml(html: String): Spanned {
    return when {
        // From API 24 the flagged overload is used: compact mode separates each listed block
        // element (headings, list items, lists, divs, blockquotes, paragraphs) with a single
        // newline instead of the legacy double break.
        VERSION.SDK_INT >= VERSION_CODES.N -> {
            Html.fromHtml(
                html,
                FROM_HTML_MODE_COMPACT or
                    FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
                    FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
                    FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
                    FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
                    FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or
                    FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
            )
        }
        else -> {
            // Older versions only have the single-argument overload, which uses legacy spacing, so
            // output there can differ in line breaks.
            Html.fromHtml(html)
        }
    }
}
