package com.torvifen.fenlevia.self.commons.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import com.torvifen.fenlevia.self.commons.viewmodel.FidelityViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * onKey listener che risponde alla pressione dei tasti della tastiera: i caratteri digitati
 * vengono aggiunti ad un buffer in attesa del tasto invio, che corrisponde all'invio di tutti
 * i caratteri contenuti nel buffer al viewmodel sottoforma di stringa completa.
 * La pressione del tasto invio porta anche alla apertura di un dialogfragment di caricamento.
 *
 * @see FidelityIdentificationDialog
 */
public final class FidelityIdentificationKeyListener implements DialogInterface.OnKeyListener {

	/**
	 * Istanza del dialog dei fidelity nel quale l'utente può immettere il codice cliente.
	 * In questo caso il riferimento viene usato per accedere al view model ed al buffer dei
	 * caratteri nonché per aprire un dialogfragment di caricamento.
	 *
	 * @see FidelityIdentificationDialog
	 */
	@NotNull
	public final FidelityIdentificationDialog dialog;

	/**
	 * Costruisce l'istanza del listener associato al dialog
	 *
	 * @param dialog istanza del dialog dei fidelity nel quale l'utente
	 * può immettere il codice cliente
	 *
	 * @see FidelityIdentificationDialog
	 */
	public FidelityIdentificationKeyListener(@NotNull FidelityIdentificationDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * onKey: nel caso di una pressione di un tasto (esclusi shift sinistro e alt destro), recupera il
	 * carattere associato al tasto premuto e lo aggiunge al buffer; nel caso del tasto invio, apre un
	 * dialog di caricamento, invia il buffer al viewmodel tramite l'azione onRead e svuota il buffer.
	 *
	 * @param dialogInterface interfaccia del dialog sul quale si è verificato l'evento
	 * @param i codice intero che identifica il tasto premuto
	 * @param event evento ricevuto provocato dalla pressione sul tasto
	 * @return true se l'evento viene gestito (tasto invio), altrimenti false
	 * @see android.view.KeyEvent
	 * @see FidelityViewModel
	 */
	@Override
	public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
		boolean res = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// The character is computed before the shift and alt filter, so modifier-dependent
			// characters such as capitals come from the meta state of this event.
			final char charKey = (char) event.getUnicodeChar(event.getMetaState());
			// Left shift and right alt presses add nothing to the buffer, so only the characters
			// they modify get recorded.
			if (event.getKeyCode() != KeyEvent.KEYCODE_SHIFT_LEFT && event.getKeyCode() != KeyEvent.KEYCODE_ALT_RIGHT) {
				// The parameter i, not event.getKeyCode(), decides whether this is the enter key;
				// the two are expected to carry the same code.
				if (i == KeyEvent.KEYCODE_ENTER) {
					// The loading dialog cannot be cancelled, so it stays until code elsewhere
					// closes it after the viewmodel finishes the read.
					final LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
					loadingDialogFragment.setCancelable(false);
					loadingDialogFragment.show(dialog.getChildFragmentManager(),
							"com.torvifen.fenlevia.self.commons.viewmodel.FidelityViewModel:FIDELITY_DIALOG_LOADING");
					final FragmentManager childFragmentManager = dialog.getChildFragmentManager();
					res = true;
					// The child fragment manager is asked to run its pending work here, so the
					// loading dialog is shown before onRead starts.
					childFragmentManager.executePendingTransactions();
					dialog.getViewModel().onRead(dialog.pendingInput);
					// The buffer is cleared only after onRead has received it, so the next code
					// starts empty; pressing enter with an empty buffer still sends "" to onRead.
					dialog.pendingInput = "";
				} else {
					// Every key-down that is not enter, shift left or alt right is appended,
					// except keys that map to no character, whose getUnicodeChar result is 0.
					if (charKey != 0) {
						dialog.pendingInput = dialog.pendingInput + charKey;
					}
				}
			}
		}
		// Only enter returns true; other keys return false, so the dialog still handles them as
		// well.
		return res;
	}

}
