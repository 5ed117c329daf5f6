package app.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import br.com.telvazo.zalvefen.costumer.R
import java.net.URLEncoder

object WhatsAppLauncher {

    private fun dismissDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    fun openWhatsApp(context: Context) {
        try {
            // URLEncoder applies form encoding: spaces become + and accented letters become
            // percent-escaped UTF-8 bytes, so the message fits in the link's query string.
            val text = URLEncoder.encode(
                "Olá Equipe Exemplo! Estou com dúvidas em relação ao meu pedido e " +
                        "preciso de ajuda!", "UTF-8"
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("whatsapp://send?phone=+5500000000000&text=$text")
            // If no installed app handles the whatsapp scheme, startActivity throws
            // ActivityNotFoundException, which is caught below.
            context.startActivity(intent)
        } catch (e: Exception) {
            // Because setCancelable(false) is set, back presses and outside taps are ignored, and
            // only the Ok button, through dismissDialog, closes the notice.
            AlertDialog.Builder(context, R.style.Theme_MaterialComponents_Dialog)
                    .setCancelable(false)
                    .setMessage("Atenção: para que possamos te atender, tenha WhatsApp instalado no celular ou acesse via WhatsApp Web, você também pode ligar para revenda acessando a opção \"Mais ações\" no acompanhamento do seu pedido.")
                    .setNegativeButton("Ok") { dialogInterface, i -> dismissDialog(dialogInterface, i) }
                    .create()
                    .show()
        }
    }
}
