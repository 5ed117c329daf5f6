package app.mgm

import android.content.Context
import android.content.Intent
import home.HomeMenuItem
import home.createIntent

/** The MGM screen is a tab of the main shell: its intent opens MainActivity with that menu item. */
fun Context.createMgmIntent(): Intent = createIntent().putExtra("MENU", HomeMenuItem.MGM.name)

@JvmName("createMgmIntentFor")
fun createMgmIntent(context: Context): Intent = context.createMgmIntent()
