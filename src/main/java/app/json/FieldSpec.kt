package app.json

/** One JSON key of a model and whether it may be missing. */
data class FieldSpec(val name: String, val optional: Boolean)
