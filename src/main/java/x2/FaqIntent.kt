package x2

import android.content.Context
import android.content.Intent
import faq.FaqIntents

/** The menu's FAQ entry: the help chat screen. */
fun Context.createFaqIntent(): Intent = FaqIntents.faqIntent(this)
