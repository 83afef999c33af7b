package com.torvifen.fenlevia.totem;

import scanner.ScannerEntryPoint;

/**
 * This base class only declares interfaces. Any implementation comes from the component built on
 * it.
 */
public abstract class BaseHiltComponent implements fi.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, ScannerEntryPoint {
}
