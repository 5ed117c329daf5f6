package app.address2

import app.address3.AddressClickListener
import br.com.telvazo.zalvefen.data.models.AddressUIModel

/**
 * Combines click, selection and edit callbacks with the taps on a saved address row: its edit icon and its card.
 */
interface AddressListener : AddressClickListener, AddressSelectionListener, AddressActionListener {
    fun onAddressEditClicked(address: AddressUIModel)
    fun onAddressCardClicked(address: AddressUIModel)
}
