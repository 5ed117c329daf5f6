package changeemail

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.profile.changeEmail.ChangeEmailActivity

/** ChangeEmailActivity reads the e-mail back under this key. */
fun createChangeEmailIntent(context: Context, email: String): Intent =
    Intent(context, ChangeEmailActivity::class.java).putExtra("EMAIL_EXTRA", email)
