package app.address4

import android.content.Context
import android.content.Intent
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.ui.address.finishChoose.ChooseFinishAddressActivity

object ChooseAddressIntents {
    /**
     * ChooseFinishAddressActivity reads the address from "address"; "IS_UPDATE" shows its delete
     * button (result 1001), which only acts on an address with an id.
     */
    fun createChooseAddressIntent(context: Context, address: AddressUIModel, isUpdate: Boolean): Intent =
        Intent(context, ChooseFinishAddressActivity::class.java)
            .putExtra("address", address)
            .putExtra("IS_UPDATE", isUpdate)
}
