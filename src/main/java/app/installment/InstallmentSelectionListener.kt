/*
 * Callback contract that receives the position of a selected item.
 */
package app.installment

interface InstallmentSelectionListener {
    fun onSelected(position: Int)
}
