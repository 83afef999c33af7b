package com.torvifen.fenlevia.self.commons.ui.dialog;

import androidx.activity.result.ActivityResultCallback;

import org.jetbrains.annotations.NotNull;

/**
 * callback di risposta alla richiesta del permesso della fotocamera.
 * Alla ricezione di un responso positivo, una schermata di scansione del
 * codice a barre viene aperta per effettuare la lettura della fidelity card.
 * La stessa classe viene registrata come listener della schermata di scansione.
 *
 * @see FidelityIdentificationDialog
 */
public final class FidelityBarcodeResultListener implements ActivityResultCallback<Boolean>, BarcodeScannerDialog.ScanListener {

	/**
	 * Istanza del dialog dei fidelity nel quale l'utente può immettere il codice cliente.
	 * L'attributo viene usato per l'apertura della schermata di lettura del codice a barre.
	 *
	 * @see FidelityIdentificationDialog
	 */
	@NotNull
	public final FidelityIdentificationDialog dialog;

	/**
	 * The same dialog reference is used for both the permission callback and the scan listener.
	 */
	public FidelityBarcodeResultListener(@NotNull FidelityIdentificationDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Risponde alla autorizzazione da parte del sistema riguardo a
	 * richiesta dei permessi della fotocamera. In caso di riscontro
	 * positivo, abilita l'apertura della schermata di lettura del
	 * codice a barre.
	 *
	 * @param grantGranted: boolean con valore true se è avvenuta l'autorizzazione, altrimenti false
	 */
	@Override
	public void onActivityResult(Boolean grantGranted) {
		// A denied permission does nothing, and no message is shown from here.
		if((boolean) grantGranted){
			final BarcodeScannerDialog barcodeScannerDialog = new BarcodeScannerDialog();
			barcodeScannerDialog.setCancelable(true);
			// A new listener bound to the same dialog is set on the scanner, rather than this
			// instance.
			barcodeScannerDialog.scanListener = new FidelityBarcodeResultListener(dialog);
			// The scanner is shown on the child fragment manager, so its lifetime is tied to the
			// fidelity dialog.
			barcodeScannerDialog.show(dialog.getChildFragmentManager(), "DIALOG_READ_BARCODE");
		}
	}

	/**
	 * A card read by the camera is looked up like a code typed in the dialog.
	 */
	@Override
	public void onBarcodeFound(String barcode) {
		dialog.getViewModel().onRead(barcode);
	}

}
