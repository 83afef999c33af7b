/*
 * Parcelable wrapper holding a list of NiceCradSaldo entries, set through setBalance, whose return
 * type allows chaining.
 */
package com.torvifen.fenlevia.bl.fidelity.dramelor.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Drame lor saldo list as the rest of the program sees it; DrameLorSaldoListImpl holds the data.
 */
public interface DrameLorSaldoList extends Parcelable {
	DrameLorSaldoList setBalance(List<NiceCradSaldo> balance);
}
