/*
 * Told which reseller row was tapped, with its adapter position.
 */
package app.reseller

import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel

interface ResellerSelectionListener {
    fun onResellerSelected(item: ResellerResponseUIModel, position: Int)
}
