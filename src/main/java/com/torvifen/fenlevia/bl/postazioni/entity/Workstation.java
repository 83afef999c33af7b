/*
 * Declares a workstation in a room, linked to a printer both by id and by a Printer object and to
 * a kitchen monitor by id. It also holds an active flag, its bindings and a conflict flag. Each
 * setter returns the workstation, so calls chain, and WorkstationBinding points back through
 * getWorkstation, forming a two-way link.
 */
package com.torvifen.fenlevia.bl.postazioni.entity;

import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * A production point of a room (a printer or a kitchen monitor) with the categories and items
 * bound to it. conflict marks a workstation whose bindings clash with another's.
 */
public interface Workstation extends SynchronizedEntity {
	String getName();
	Workstation setName(String name);
	String getIdPrinter();
	Workstation setIdPrinter(String idPrinter);
	Printer getPrinter();
	Workstation setPrinter(Printer printer);
	String getKMonitorId();
	Workstation setKMonitorId(String kMonitorId);
	Boolean getActive();
	Workstation setActive(Boolean active);
	String getIdRoom();
	Workstation setIdRoom(String idRoom);
	/**
	 * In WorkstationImpl this returns the held list itself rather than a copy.
	 */
	List<WorkstationBinding> getBinding();
	Workstation setBinding(List<WorkstationBinding> binding);
	Boolean getConflict();
	Workstation setConflict(Boolean conflict);
}
