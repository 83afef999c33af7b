/*
 * Provides static helpers that build Workstation objects, one giving a fresh default workstation
 * for an id and one giving a field-by-field copy of an existing workstation. It also holds a map
 * from id to a BehaviorSubject of an optional workstation.
 */
package com.torvifen.fenlevia.totem.repository;

import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.impl.WorkstationImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.subjects.BehaviorSubject;
import com.google.common.base.Optional;

@Singleton
public class WorkstationBuilderRepository {

    public final HashMap<String, BehaviorSubject<Optional<Workstation>>> subjectsById = new HashMap<>();

    @Inject
    public WorkstationBuilderRepository() {
    }

    /**
     * Defaults: inactive, not in conflict, live, empty binding list and last update set to now;
     * name, printer and monitor fields are left unset.
     */
    public static Workstation createWorkstation(String id) {
        return (Workstation) new WorkstationImpl()
                .setActive(false)
                .setBinding(new LinkedList<>())
                .setConflict(false)
                .setLive(true)
                .setLastUpdate(new Date())
                .setId(id);
    }

    /**
     * Every shown field is carried over, including conflict and the source's lastUpdate, so the
     * copy keeps the original's timestamp rather than the current time.
     */
    public static Workstation copyWorkstation(Workstation workstation) {
        return (Workstation) new WorkstationImpl()
                .setIdPrinter(workstation.getIdPrinter())
                .setName(workstation.getName())
                .setPrinter(workstation.getPrinter())
                .setKMonitorId(workstation.getKMonitorId())
                .setActive(workstation.getActive())
                .setBinding(workstation.getBinding())
                .setConflict(workstation.getConflict())
                .setLive(workstation.getLive())
                .setLastUpdate(workstation.getLastUpdate())
                .setId(workstation.getId());
    }
}
