/*
 * Callbacks for an address being removed or edited, with an update flag.
 */
package app.address2

import br.com.telvazo.zalvefen.data.models.AddressUIModel

interface AddressActionListener {
    fun onAddressRemoved(address: AddressUIModel)
    fun onAddressEdited(address: AddressUIModel, isUpdate: Boolean)
}
