/*
 * Parcelable response holding a list of DrameLorTransactionResult entries, each carrying a state
 * string; setResult returns the response so calls can be chained.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Drame lor transaction response as the rest of the program sees it; DrameLorTransactionResponseImpl holds the data.
 */
public interface DrameLorTransactionResponse extends Parcelable {
	List<DrameLorTransactionResult> getResult();
	DrameLorTransactionResponse setResult(List<DrameLorTransactionResult> result);
}
