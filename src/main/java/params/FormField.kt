package params

/** A form field sent with a request. */
data class FormField(val name: String, val value: String)
