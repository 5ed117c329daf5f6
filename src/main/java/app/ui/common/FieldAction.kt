package app.ui.common

/** An action on an input field (see app.feedback.Event). */
interface FieldAction
