package app.cancellationreason

import br.com.telvazo.zalvefen.data.models.CancellationReasonResponseUIModel

/** The sheet that lists the reasons learns which one was picked. */
interface CancellationReasonView {
    fun onReasonSelected(item: CancellationReasonResponseUIModel)
}
