/*
 * Parcelable entry carrying one BigDecimal balance; DrameLorSaldoList holds a list of these.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Nice crad saldo as the rest of the program sees it; NiceCradSaldoImpl holds the data.
 */
public interface NiceCradSaldo extends Parcelable {
	NiceCradSaldo setBalance(BigDecimal balance);
}
