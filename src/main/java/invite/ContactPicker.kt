package invite

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract

/** The system contact picker, listing contacts with a phone number. */
object ContactPicker {
    fun intent(context: Context): Intent =
        Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
}
