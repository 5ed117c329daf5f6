package intents

import android.content.Context
import android.content.Intent
import home.createIntent

/** Home (MainActivity) as a fresh task. */
fun createHomeIntent(context: Context): Intent = context.createIntent()
