/*
 * Runs a two-step account closing screen: onCreate inflates the layout, wires three buttons and
 * subscribes to three view model streams. The first close tap swaps the warning for a confirmation
 * state with a reason field. Confirming sends the typed reason to the view model. A true deleted
 * value calls finishDeletion, and a false one shows an error toast. Each result emission opens the
 * start screen on a cleared task, while loading toggles the progress bar.
 */
package br.com.telvazo.zalvefen.ui.profile.deleteAccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.zalvefen.designsystem.DSButton
import br.com.telvazo.zalvefen.costumer.R
import br.com.telvazo.zalvefen.ui.commons.BaseActivity

import extensions.startActivityWithTransition

import navigation.IntentFactory

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.ui.profile.DeleteAccountViewModel

class DeleteAccountActivity : BaseActivity() {

    /**
     * Obtained through Koin's viewModel delegate, so the instance is created lazily and outlives
     * configuration changes.
     */
    val viewModel: DeleteAccountViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_account)
        setupClickListeners()
        // Observers use this activity as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed.
        observeViewModel()
    }

    fun setupClickListeners() {
        findViewById<AppCompatButton>(R.id.button_not_now_delete_account)
            .setOnClickListener { handleBackClick(it) }

        findViewById<DSButton>(R.id.button_close_account)
            .setOnClickListener { handleCloseAccountClick(it) }

        findViewById<AppCompatButton>(R.id.button_close_account_delete)
            .setOnClickListener { handleConfirmDeleteClick(it) }
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun handleCloseAccountClick(view: View) {
        showConfirmation()
    }

    private fun handleConfirmDeleteClick(view: View) {
        // The text is sent as typed; an untouched field yields an empty string.
        val reason = findViewById<EditText>(R.id.edit_text_reason).text.toString()
        viewModel.deleteAccount(reason)
    }

    /**
     * One-way switch to the confirmation state; no code path restores the first close button or
     * the original body text.
     */
    fun showConfirmation() {
        findViewById<ConstraintLayout>(R.id.container_add_comments).visibility = View.VISIBLE
        findViewById<DSButton>(R.id.button_close_account).visibility = View.GONE
        findViewById<AppCompatButton>(R.id.button_close_account_delete).visibility = View.VISIBLE
        findViewById<TextView>(R.id.text_view_body_delete_account).visibility = View.GONE
        findViewById<TextView>(R.id.text_view_body_confirm_delete_account).visibility = View.VISIBLE
    }

    fun deleteAccount() {
        viewModel.finishDeletion()
    }

    private fun handleDeleteResult(isSuccess: Boolean) {
        if (isSuccess) {
            // Success does not navigate directly; leaving the screen waits for the result stream
            // to emit.
            deleteAccount()
        } else {
            Toast.makeText(
                this,
                "Ocorreu um erro ao deletar sua conta, favor tente novamente mais tarde",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun handleLoadingState(isLoading: Boolean) {
        findViewById<ProgressBar>(R.id.progress).apply {
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun handleRedirect(unit: Unit) {
        navigateToStart()
    }

    fun navigateToStart() {
        IntentFactory.createStartIntent(this).apply {
            // Together these three flags start the start screen in a fresh task, so back cannot
            // return to this screen.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }.also { intent ->
            startActivityWithTransition(intent)
        }
    }

    fun observeViewModel() {
        viewModel.deleted.observe(this) { handleDeleteResult(it) }
        viewModel.loading.observe(this) { handleLoadingState(it) }
        viewModel.result.observe(this) { handleRedirect(it) }
    }
}
