/*
 * Reuses the address search view model unchanged for the address selection screen.
 */
package app.ui.address

import android.content.Context
import app.address3.AddressSearchViewModel

class SelectMyAddressViewModel(context: Context) : AddressSearchViewModel(context)
