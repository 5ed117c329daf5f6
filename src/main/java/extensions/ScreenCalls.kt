package extensions

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.setupRecyclerView as setupRecyclerViewUi
import app.ui.extensions.startActivityWithTransition as startActivityWithTransitionUi

// The screens import these helpers of app.ui.extensions under this package.

fun Activity.startActivityWithTransition(intent: Intent, requestCode: Int? = null) =
    startActivityWithTransitionUi(intent, requestCode)

fun RecyclerView.setupRecyclerView(
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
    dividerItemDecoration: RecyclerView.ItemDecoration? = null,
    hasFixedSize: Boolean = true
) = setupRecyclerViewUi(adapter, layoutManager, dividerItemDecoration, hasFixedSize)
