/*
 * Single callback that receives the address chosen as selected.
 */
package app.address2

import br.com.telvazo.zalvefen.data.models.AddressUIModel

interface AddressSelectionListener {
    fun onAddressSelected(address: AddressUIModel)
}
