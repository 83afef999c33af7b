/*
 * Observer for the workstation settings screen, where index tells which data stream it receives: a
 * workstation Optional, the printer list, the category list, or the full workstation list. Every
 * case stores the value on the fragment and then calls render, so the screen redraws from
 * whichever fields have arrived. The workstation list is turned into two maps, from category id
 * and from item id, to the ids of workstations. Only PRODUCTION bindings of active workstations
 * are used.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.bl.postazioni.entity.WorkstationBinding;
import com.torvifen.fenlevia.bl.postazioni.entity.enumeration.BindingType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import com.google.common.base.Optional;

public final class SettingsWorkstationObserver implements Observer{

    public final SettingsWorkstationFragment fragment;
    /**
     * 0 is the workstation, 1 the printers and 2 the categories. Any other value is treated as the
     * workstation list.
     */
    public final int index;

    public SettingsWorkstationObserver(SettingsWorkstationFragment fragment, int index){

        this.index = index;
        this.fragment = fragment;

    }

    @Override
    public final void onChanged(Object result) {

        switch(index){

            case 0:

                // Unchecked cast: a value of another type throws ClassCastException before render
                // runs.
                fragment.workstationResult = (Optional)result;
                fragment.render();
                break;

            case 1:

                fragment.printers = (List)result;
                fragment.render();
                break;

            case 2:

                fragment.categories = (List)result;
                fragment.render();
                break;

            default:

                // Rebuild the category and item to workstation maps from the active production bindings.
                List workstations = (List)result;
                // New maps on every update replace earlier results, so a workstation that drops
                // out of the list loses its entries.
                fragment.categoryMappings = new HashMap();
                fragment.categoryBindings = new HashMap();
                Iterator workstationIterator = workstations.iterator();

                while(workstationIterator.hasNext()) {
                    Workstation workstation = (Workstation)workstationIterator.next();
                    // Inactive workstations, and those with a null binding list, add nothing.
                    if (workstation.getActive()) {
                        if(workstation.getBinding() != null){

                            Iterator bindingIterator = workstation.getBinding().iterator();

                            while(bindingIterator.hasNext()) {
                                WorkstationBinding binding = (WorkstationBinding)bindingIterator.next();
                                // The type is matched against the enum's toString text, so other
                                // binding types are ignored.
                                if (binding.getBindingType().equals(BindingType.PRODUCTION.toString())) {
                                    HashMap map;
                                    String key;
                                    String idWorkstation;
                                    List workstationIds;
                                    // A binding with both ids goes only to categoryMappings. The
                                    // item map is used when the category id is null, and a binding
                                    // with neither id is dropped.
                                    if (binding.getIdCategory() != null) {
                                        map = fragment.categoryMappings;
                                        key = binding.getIdCategory();
                                        workstationIds = (List)fragment.categoryMappings.get(binding.getIdCategory());
                                        idWorkstation = binding.getIdWorkstation();
                                        // The first binding for a key starts a LinkedList and
                                        // later ones append to it, keeping duplicates. Example: W1
                                        // and W2 both bound to category C give C -> [W1, W2].
                                        workstationIds = workstationIds != null ? workstationIds : (List)(new LinkedList());
                                        workstationIds.add(idWorkstation);
                                        map.put(key, workstationIds);
                                    }
                                    else if (binding.getIdItem() != null) {
                                        map = fragment.categoryBindings;
                                        key = binding.getIdItem();
                                        workstationIds = (List)fragment.categoryBindings.get(binding.getIdItem());
                                        idWorkstation = binding.getIdWorkstation();
                                        workstationIds = workstationIds != null ? workstationIds : (List)(new LinkedList());
                                        workstationIds.add(idWorkstation);
                                        map.put(key, workstationIds);
                                    }
                                }
                            }
                        }
                    }
                }

                fragment.render();
                break;

        }


    }

}
