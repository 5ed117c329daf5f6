/*
 * Shows the user's invite code and lets them send an invite message, either through a system share
 * chooser or a direct text share. A contact picker can also be opened. onViewCreated wires the
 * buttons and starts the first load. The invite observer stores the code and link in fields, and
 * both send paths fill the message template from those fields. shareStep is advanced by
 * shareInvite and onStop, and the chooser's result callback reads it to decide whether to record
 * the invite and confirm with a snackbar.
 */
package br.com.telvazo.zalvefen.ui.mgm

import app.analytics.MgmAnalytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.ui.commons.BaseFragment
import databinding.FragmentMgmBinding
import invite.ContactPicker
import invite.MgmViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodel2.Refreshable
import share.TextShare
import app.res.dimen.GasSnackbarBuilder
import status.Severity
import tracking.TrackerComposite
import app.analytics.AnalyticsTracker

class MGMActivity : BaseFragment(), Refreshable {


    /**
     * Assigned in onCreateView, so reading binding any earlier throws. It is not cleared in
     * onDestroyView.
     */
    private lateinit var _binding: FragmentMgmBinding

    private val binding get() = _binding

    /**
     * Null until the first invite arrives. shareInvite does nothing while it is null, and share()
     * substitutes an empty string.
     */
    private var inviteLink: String? = null

    private var inviteCode: String? = null

    private val tracker: TrackerComposite by inject()

    private val viewModel: MgmViewModel by viewModel()

    // Raised when the share chooser opens and when the fragment stops; 2 means both happened
    private var shareStep = 0

    /**
     * The counter reaches 2 only if the chooser was launched (1) and the fragment stopped while it
     * was in front (2). Only then are tracking and the success snackbar done. A chooser closed
     * without a stop leaves 1 and is reset silently.
     */
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (shareStep == 2) {
            tracker.track(
                MgmAnalytics.trackInviteFriends()
            )
            GasSnackbarBuilder(binding.containerMgm)
                .setTitle(getString(R.string.mgm_snackbar))
                .setType(Severity.SUCCESS)
                .setAnchorView(binding.btnShare)
                .show()
            shareStep = 0
        } else {
            shareStep = 0
        }
    }

    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMgmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Only a stop that follows a chooser launch counts, so the counter never goes past 2.
        if (shareStep == 1) shareStep++
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        binding.btnShare.setOnClickListener { shareInvite() }
        binding.btnCopyMGM.setOnClickListener { share() }
        binding.btnPicker.setOnClickListener { pickContact() }

        binding.errorState.setOnPrimaryButtonOnlistener {
            viewModel.load()
        }

        // The first load is triggered here. Retry and refresh() call the same load.
        viewModel.load()
    }

    private fun observeViewModel() {
        // On success the content is shown, the error and loader are hidden, and the code and link
        // are kept for later messages.
        viewModel.invite.observe(viewLifecycleOwner) {
            binding.containerMgm.visibility = View.VISIBLE
            binding.errorState.visibility = View.GONE
            binding.loader.loading.visibility = View.GONE

            inviteCode = it.code
            inviteLink = it.link
            binding.inviteCodeText.text = it.code
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loader.loading.visibility = if (loading) View.VISIBLE else View.GONE
        }

        // On failure the content is swapped for the error state, whose primary button reloads.
        viewModel.error.observe(viewLifecycleOwner) {
            binding.containerMgm.visibility = View.GONE
            binding.errorState.visibility = View.VISIBLE
            binding.loader.loading.visibility = View.GONE
        }

    }


    override fun refresh() {
        viewModel.load()
    }

    private fun shareInvite() {
        inviteLink?.let { link ->
            shareInvite(link)
        }
    }

    /**
     * Tracks the click in both trackers and fills the same template as the chooser path, with
     * empty fallbacks for missing values. It shows the snackbar right after sending, without
     * waiting for a result.
     */
    private fun share() {
        tracker.track(
            MgmAnalytics.trackCopyCoupon()
        )
        AnalyticsTracker.trackClick(binding.btnCopyMGM)

        val send = getString(R.string.mgm_invite_message)
            .replace("{link_gplay}", "https://app-link.example/download")
            .replace("{invite_code}", inviteCode.orEmpty())
            .replace("{invite_link}", inviteLink.orEmpty())

        TextShare.send(requireContext(), send)

        GasSnackbarBuilder(binding.containerMgm)
            .setTitle(getString(R.string.mgm_copy_code))
            .setType(Severity.SUCCESS)
            .setAnchorView(binding.btnShare)
            .show()
     }

    private fun pickContact() {
        // context is null when the fragment is not attached, and then null is passed to launch.
        pickerLauncher.launch(context?.let {
            ContactPicker.intent(it)
        })
    }


    /**
     * Builds a plain-text ACTION_SEND with the placeholders replaced and wraps it in an untitled
     * chooser.
     */
    private fun shareInvite(link: String) {
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.mgm_invite_message)
                    .replace("{link_gplay}", "https://app-link.example/download")
                    .replace("{invite_code}", inviteCode.orEmpty())
                    .replace("{invite_link}", link)
            )
            type = "text/plain"
        }

        val shareIntentChooser = Intent.createChooser(shareIntent, null)

        shareLauncher.launch(shareIntentChooser)
        // Incremented after launch, since the chooser opens asynchronously and onStop comes later.
        shareStep++
    }

    companion object

}
