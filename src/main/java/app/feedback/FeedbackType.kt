/*
 * Closed set of feedback kinds, each carrying an Android string resource ID taken from Strings.
 */
package app.feedback

import androidx.annotation.StringRes
import app.res.dimen.Strings

sealed class FeedbackType(@StringRes val value: Int) {
    object ErrorType : FeedbackType(Strings.feedback_type_error)
    object WarningType : FeedbackType(Strings.feedback_type_warning)
    object SuccessType : FeedbackType(Strings.feedback_type_success)
}
