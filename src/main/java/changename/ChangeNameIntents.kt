/*
 * Builds an Intent opening ChangeNameActivity, carrying the given name under NAME_EXTRA.
 */
package changename

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.ui.profile.changeName.ChangeNameActivity

fun Context.createChangeNameIntent(name: String): Intent =
    Intent(this, ChangeNameActivity::class.java).apply {
        putExtra("NAME_EXTRA", name)
    }
