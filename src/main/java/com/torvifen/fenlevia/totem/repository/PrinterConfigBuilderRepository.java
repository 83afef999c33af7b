/*
 * Keeps a map of printer editing sessions, each a BehaviorSubject of an optional PrinterInfo keyed
 * by a string id, and copies printers for editing.
 */
package com.torvifen.fenlevia.totem.repository;

import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterImpl;

import printers.PrinterInfo;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.subjects.BehaviorSubject;
import com.google.common.base.Optional;

@Singleton
public class PrinterConfigBuilderRepository {

    public final HashMap<String, BehaviorSubject<Optional<PrinterInfo>>> builders = new HashMap<>();

    @Inject
    public PrinterConfigBuilderRepository() {
    }

    /**
     * Copies each printer field into a new PrinterImpl and wraps it in a PrinterInfo, so setting
     * fields on the copy leaves src unchanged.
     */
    public static PrinterInfo copyPrinter(Printer src) {
        return new PrinterInfo(
                (Printer) new PrinterImpl()
                        .setConfig(src.getConfig())
                        .setDescription(src.getDescription())
                        .setModel(src.getModel())
                        .setLive(src.getLive())
                        .setLastUpdate(src.getLastUpdate())
                        .setId(src.getId()));
    }
}
