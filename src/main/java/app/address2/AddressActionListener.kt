package app.address2

import br.com.telvazo.zalvefen.data.models.AddressUIModel

interface AddressActionListener {
    fun onAddressEdited(address: AddressUIModel)
    fun onAddressDefaultChanged(address: AddressUIModel, isDefault: Boolean)
}
