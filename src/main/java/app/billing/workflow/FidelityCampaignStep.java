/*
 * Drives the fidelity-points step of a bill procedure. It decides whether the step applies, loads
 * the customer's fidelity record and the points programs valid now, and chooses which programs are
 * selected. It then runs FidelityPointsTask, saves the procedure state, advances or fails.
 * markNotHandled sets fetchPrograms and runs the step on GaldatecExecutor; getValue makes the
 * service calls, and setValue acts on the returned program list together with the campaign list
 * stored on the bill's customer. fetchPrograms, set in markNotHandled, tells both getValue and
 * setValue which path to take.
 */
package app.billing.workflow;

import android.content.Context;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCustomer;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityIdentifier;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgramFidelityCircuit;
import com.torvifen.fenlevia.bl.fidelity.entity.ResponsePointsProgram;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityCustomerFilterImpl;
import com.torvifen.fenlevia.bl.fidelity.entity.impl.FidelityPointsProgramRetrieveFilterImpl;
import com.torvifen.fenlevia.bl.service.entity.Device;
import com.torvifen.fenlevia.bl.service.entity.enumeration.ModuleName;
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl;
import com.torvifen.fenlevia.storage.StorageHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import sorting.PromoComparator;
import app.bill.ReceiptUtils;
import service.ServiceApiHolder;
import service.ServiceException;
import util.async.GaldatecExecutor;
import util.async.ValueHolder;

public abstract class FidelityCampaignStep
extends ProcedureStep
implements ValueHolder {
    /**
     * True when programs must be fetched from the service; false when the customer already has a
     * non-empty campaign list and only points need posting.
     */
    public boolean fetchPrograms;
    /**
     * Last program list given to the customer's campaign; it is the same list object passed to
     * setCampaign.
     */
    public ArrayList campaigns;

    public FidelityCampaignStep(ProcedureFlow baseProcedure, Context context) {
        super(baseProcedure, context);
    }

    @Override
    public final void setValue(Object result) {
        List list = (List) result;
        boolean fetchPrograms = this.fetchPrograms;
        Bill bill = this.bill;
        if (fetchPrograms && list != null && list.size() > 0) {
            // programs holds the same program objects as list, so selecting an element of list
            // also selects it in programs; every program starts deselected.
            ArrayList<FidelityPointsProgram> programs = new ArrayList<>();
            for (FidelityPointsProgram program : (List<FidelityPointsProgram>) list) {
                program.setSelected(Boolean.FALSE);
                programs.add(program);
            }
            // With one valid program there is nothing to choose: it is selected and points are
            // posted at once.
            if (list.size() == 1) {
                ((FidelityPointsProgram) list.get(0)).setSelected(Boolean.TRUE);
                bill.getCustomer().setCampaign(programs);
                campaigns = programs;
                GaldatecExecutor.execute(new FidelityPointsTask(this));
            } else {
                FidelityCustomer fidelityCustomer = bill.getCustomer().getFidelityCustomer();
                ProcedureFlow procedure = this.procedure;
                // With several programs, the choice depends on how many fidelity identifiers the
                // customer has; unlike the single-program case, these branches end with saveState
                // rather than starting FidelityPointsTask.
                if (fidelityCustomer != null && bill.getCustomer().getFidelityCustomer().getFidelityIdentifiers() != null
                        && bill.getCustomer().getFidelityCustomer().getFidelityIdentifiers().size() == 1) {
                    // Only the first identifier's circuit is used, and in this branch it is the
                    // sole one.
                    Long idFidelityCircuit = (bill.getCustomer().getFidelityCustomer()
                            .getFidelityIdentifiers().get(0)).getIdFidelityCircuit();
                    Collections.sort(new ArrayList(list), new PromoComparator(10));
                    // Non-combinable programs of the customer's circuit take precedence
                    LinkedList nonCombinable = new LinkedList<>();
                    for (FidelityPointsProgram program : (List<FidelityPointsProgram>) list) {
                        for (FidelityPointsProgramFidelityCircuit circuit : program.getFidelityCircuits()) {
                            if (circuit.getIdFidelityCircuit().equals(idFidelityCircuit) && !program.getCombinable()) {
                                nonCombinable.add(program);
                            }
                        }
                    }
                    // Example: with circuit 7 and programs A (circuit 7, combinable), B (circuit
                    // 7, not combinable) and C (circuit 3), nonCombinable is [B] and only B is
                    // selected; if B were combinable, A and B would be selected and C would not.
                    if (nonCombinable.size() == 0) {
                        for (FidelityPointsProgram program : programs) {
                            for (FidelityPointsProgramFidelityCircuit circuit : program.getFidelityCircuits()) {
                                if (circuit.getIdFidelityCircuit().equals(idFidelityCircuit)) {
                                    // One matching circuit is enough to select the program; break
                                    // leaves only the inner circuit loop.
                                    program.setSelected(Boolean.TRUE);
                                    break;
                                }
                            }
                        }
                    } else {
                        ((FidelityPointsProgram) nonCombinable.get(0)).setSelected(Boolean.TRUE);
                    }
                    bill.getCustomer().setCampaign(programs);
                    campaigns = programs;
                    procedure.saveState(null);
                } else if (bill.getCustomer().getFidelityCustomer() != null
                        && bill.getCustomer().getFidelityCustomer().getFidelityIdentifiers() != null
                        && bill.getCustomer().getFidelityCustomer().getFidelityIdentifiers().size() > 1) {
                    // With more than one identifier no circuit is chosen: every combinable program
                    // is selected and the others are not.
                    programs.clear();
                    for (FidelityPointsProgram program : (List<FidelityPointsProgram>) list) {
                        program.setSelected(program.getCombinable());
                        programs.add(program);
                    }
                    bill.getCustomer().setCampaign(programs);
                    campaigns = programs;
                    procedure.saveState(null);
                } else {
                    // Reached when the customer has no fidelity record or no identifiers, for
                    // example when getValue's customer lookup found nothing.
                    StepErrorImpl stepError = new StepErrorImpl();
                    stepError.message = "Errore nel recupero dei dati del cliente";
                    fail(stepError);
                }
            }
        } else if (this.fetchPrograms && list != null && list.size() == 0) {
            // A successful fetch with no valid programs skips the fidelity step.
            this.moveTo(this.createNextStep());
        } else if (!this.fetchPrograms && bill.getCustomer() != null && bill.getCustomer().getCampaign() != null
                && bill.getCustomer().getCampaign().size() > 0) {
            // Programs were chosen earlier, so only the points are posted.
            GaldatecExecutor.execute(new FidelityPointsTask(this));
        } else if (!this.fetchPrograms && bill.getCustomer() != null && bill.getCustomer().getCampaign() != null
                && bill.getCustomer().getCampaign().size() == 0) {
            this.moveTo(this.createNextStep());
        } else {
            // Reached when fetching returned null, or when not fetching and the customer or its
            // campaign list is missing.
            StepErrorImpl stepError = new StepErrorImpl();
            stepError.message = "Errore nel recupero campagne";
            fail(stepError);
        }
    }

    @Override
    public final Object getValue() {
        Device device = StorageHandle.getInstance().getDevice();
        Bill bill = this.bill;
        // The fidelity customer is looked up only while the bill has none; a service error or an
        // empty result leaves it null and the method goes on.
        if (bill.getCustomer().getFidelityCustomer() == null) {
            try {
                FidelityCustomerFilterImpl customerFilter = new FidelityCustomerFilterImpl();
                customerFilter.setIdCustomer(new String[]{bill.getCustomer().getId()});
                customerFilter.setIdDevice(device.getId());
                List customers = ServiceApiHolder.getInstance().listFidelityCustomers(customerFilter);
                if (customers != null && customers.size() > 0) {
                    // Only the first returned customer is kept.
                    FidelityCustomer customer = (FidelityCustomer) customers.get(0);
                    bill.getCustomer().setFidelityCustomer(customer);
                }
            }
            catch (ServiceException serviceException) {
                serviceException.printStackTrace();
            }
        }
        boolean fetchPrograms = this.fetchPrograms;
        List list = null;
        ResponsePointsProgram response;
        if (fetchPrograms) {
            try {
                // The filter limits results to this device and customer, with both date bounds set
                // to the current time; on a ServiceException response becomes null, so the method
                // still returns.
                FidelityPointsProgramRetrieveFilterImpl programFilter = new FidelityPointsProgramRetrieveFilterImpl();
                programFilter.setIdDevice(device.getId());
                programFilter.setOnlyVisibileByCustomer(Boolean.TRUE);
                programFilter.setIdCustomer(new String[]{bill.getCustomer().getId()});
                programFilter.setValidityEndDateFromOrNull(new Date());
                programFilter.setValidityStartDateTo(new Date());
                response = ServiceApiHolder.getInstance().retrievePointsProgram(programFilter);
            }
            catch (ServiceException serviceException) {
                serviceException.printStackTrace();
                response = null;
            }
        } else {
            response = null;
        }
        // A failed or empty fetch returns null, which setValue treats as an error when fetching.
        return response != null && response.getRecords() != null ? response.getRecords() : list;
    }

    /**
     * Starts the step. With the fidelity_points module enabled it runs the step asynchronously in
     * one of two modes; otherwise, or when the customer is absent or has an empty campaign list,
     * it moves straight to the next step.
     */
    @Override
    public final void markNotHandled() {
        this.handled = Boolean.FALSE;
        if (ReceiptUtils.isModuleEnabled(ModuleName.fidelity_points.toString())) {
            Bill bill = this.bill;
            if (bill.getCustomer() != null && bill.getCustomer().getCampaign() != null
                    && bill.getCustomer().getCampaign().size() > 0) {
                // Campaigns were already chosen: skip fetching and only post points.
                this.fetchPrograms = false;
                this.markHandled();
                GaldatecExecutor.execute(this);
                return;
            }
            // No campaign list yet: fetch programs first. An empty, non-null list matches neither
            // branch and falls through to the next step.
            if (bill.getCustomer() != null && bill.getCustomer().getCampaign() == null) {
                this.fetchPrograms = true;
                this.markHandled();
                GaldatecExecutor.execute(this);
                return;
            }
        }
        this.moveTo(this.createNextStep());
    }
}
