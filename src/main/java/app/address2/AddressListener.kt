package app.address2

import app.address3.AddressClickListener
import br.com.telvazo.zalvefen.data.models.AddressUIModel

/**
 * Combines click, selection and edit callbacks with add and remove events.
 */
interface AddressListener : AddressClickListener, AddressSelectionListener, AddressActionListener {
    fun onAddressAdded(address: AddressUIModel)
    fun onAddressRemoved(address: AddressUIModel)
}
