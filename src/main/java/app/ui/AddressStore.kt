/*
 * Persists one current address in private shared preferences as Gson JSON: saveAddress serializes
 * it and overwrites the stored value, and getAddress parses that value back.
 */
package app.ui

import android.content.Context
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import com.google.gson.Gson

class AddressStore(context: Context) {

    private val prefs = context.getSharedPreferences("br.com.telvazo.zalvefen.data.SHARED_PREFERENCES", Context.MODE_PRIVATE)

    companion object {
        private const val ADDRESS_KEY = "br.com.telvazo.zalvefen.data.SHARED_PREFERENCES.CURRENT_ADDRESS"
    }

    fun getAddress(): AddressUIModel?{
        val addressJson: String? = prefs.getString(ADDRESS_KEY, "")
        return Gson().fromJson(addressJson, AddressUIModel::class.java)
    }

    fun saveAddress(addressUIModel: AddressUIModel){
        val addressJson = Gson().toJson(addressUIModel, AddressUIModel::class.java)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getAddress call right after already sees the new address.
        prefs.edit().putString(ADDRESS_KEY, addressJson).apply()
    }
}
