/*
 * Builds a tab with a title and a list, both taken from an injected view model, and passes an
 * injected event bus to the list adapter. The view binding exists only between onCreateView and
 * onDestroyView. Setup runs in onViewCreated, after the binding has been created.
 */
package br.com.telvazo.zalvefen.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.ui.commons.BaseFragment
import databinding.ProfileTabBinding
import app.ui.DividerDecoration
import events.EventBus
import extensions.setupRecyclerView
import org.koin.android.ext.android.inject
import profile.ProfileAdapter
import profile.ProfileTabViewModel

class ProfileTabFragment : BaseFragment() {

    companion object {
        fun newInstance(): ProfileTabFragment {
            return ProfileTabFragment()
        }
    }

    private val viewModel: ProfileTabViewModel by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val interactor: EventBus by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Created once per fragment instance and reused when the view is recreated; setupRecycler
     * refills it with the view model's items each time.
     */
    private val adapter by lazy { ProfileAdapter(interactor) }

    private var binding: ProfileTabBinding? = null

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileTabBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy while the fragment instance itself
        // can stay alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupTitle()
        setupRecycler()
    }

    private fun setupRecycler() {
        adapter.setItems(viewModel.items)
        // If the divider drawable cannot be loaded, getDrawable returns null and null is passed
        // instead of a DividerDecoration.
        requireBinding().profileTabRecycleView.setupRecyclerView(
            adapter = adapter,
            dividerItemDecoration = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.decoration_item_divider
            )?.let {
                DividerDecoration(it)
            }
        )
    }

    private fun setupTitle() {
        requireBinding().profileTabTitle.setText(viewModel.title)
    }
}
