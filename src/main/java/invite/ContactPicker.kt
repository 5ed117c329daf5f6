package invite

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract

/** Picks a contact with a phone number from the phone's contacts app. */
object ContactPicker {
    fun intent(context: Context): Intent =
        Intent(Intent.ACTION_PICK).setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)
}
