/*
 * Callback that the address list uses to report which row was tapped and at what position.
 */
package app.address3

import br.com.telvazo.zalvefen.data.models.AddressUIModel

interface AddressClickListener {
    fun onAddressClick(address: AddressUIModel, position: Int)
}
