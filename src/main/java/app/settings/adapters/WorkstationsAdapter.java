/*
 * RecyclerView adapter for the workstation settings list that picks its rows from the state of the
 * workstations field: null shows one loading row, an empty list one empty row, otherwise one row
 * per workstation. View types are layout ids, inflated directly in onCreateViewHolder. Workstation
 * rows show name, active flag and conflict icon, and their edit, delete and active controls act
 * through the listener, which must be a SettingsWorkstationsFragment: edit and delete open dialogs
 * in its child fragment manager, and toggling calls its viewModel.
 */
package app.settings.adapters;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.fenlevia.bl.postazioni.entity.Workstation;
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.dialog.EditWorkstationDialog;
import com.torvifen.fenlevia.totem.ui.fragment.SettingsWorkstationsFragment;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class WorkstationsAdapter extends RecyclerView.Adapter {
    /**
     * Read only in onCreateViewHolder, so holders already created keep whatever value it had at
     * that moment.
     */
    public WorkstationListener listener;
    public List<Workstation> workstations;

    @Override
    public int getItemCount() {
        if (workstations == null)
            return 1;
        else if (workstations.size()==0)
            return 1;
        else
            return workstations.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (workstations == null)
            return R.layout.view_listitem_loading;
        else if (workstations.size()==0)
            return R.layout.view_listitem_empty;
        else
            return R.layout.view_listitem_workstation;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, @LayoutRes int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final WorkstationBaseViewHolder holder;

        // setListener also finds the child views and wires the click handlers, so it must run
        // before bind or the view fields are still null.
        if(viewType == R.layout.view_listitem_workstation) {
            WorkstationViewHolder workstationHolder = new WorkstationViewHolder(inflatedView);
            workstationHolder.setListener(listener);
            holder = workstationHolder;
        } else
            holder = new EmptyViewHolder(inflatedView);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        WorkstationBaseViewHolder viewHolder = (WorkstationBaseViewHolder)holder;
        // The guard keeps loading and empty rows from reaching EmptyViewHolder.bind, which throws;
        // for an empty list position 0 fails 0 < 0.
        if (workstations != null && position < workstations.size())
            viewHolder.bind(workstations.get(position));
    }

    public static abstract class WorkstationBaseViewHolder extends RecyclerView.ViewHolder {
        public WorkstationBaseViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        public abstract void bind(Workstation workstation);
    }

    public static final class EmptyViewHolder extends WorkstationBaseViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Workstation workstation) {
            // Not reached through onBindViewHolder, whose guard skips placeholder rows.
            throw new UnsupportedOperationException();
        }
    }

    public static final class WorkstationViewHolder extends WorkstationBaseViewHolder implements View.OnClickListener {
        public TextView description;
        public ImageButton editButton;
        public ImageButton deleteButton;
        public CheckBox activeCheckBox;
        public WorkstationListener listener;
        public ImageView warningIcon;

        public WorkstationViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Workstation workstation) {
            description.setText(workstation.getName());
            activeCheckBox.setChecked(workstation.getActive());
            // Conflict is nullable; null counts as no conflict and hides the icon, and both
            // branches set visibility so recycled rows don't keep a stale icon.
            if(workstation.getConflict() != null && workstation.getConflict()){
                warningIcon.setVisibility(View.VISIBLE);
            }else {
                warningIcon.setVisibility(View.GONE);
            }

            // Each clickable view carries the workstation so onClick reads the row's current item;
            // rebinding a recycled holder overwrites these tags.
            activeCheckBox.setTag(R.id.tag_item_value, workstation);
            editButton.setTag(R.id.tag_item_value, workstation);
            deleteButton.setTag(R.id.tag_item_value, workstation);
        }

        @SuppressLint("WrongViewCast")
        public void setListener(WorkstationListener listener) {
            this.listener = listener;
            this.description = itemView.findViewById(R.id.txtDescription);
            this.editButton = itemView.findViewById(R.id.btnEdit);
            this.deleteButton = itemView.findViewById(R.id.btnDelete);
            this.activeCheckBox = itemView.findViewById(R.id.chbActive);
            this.warningIcon = itemView.findViewById(R.id.imgWarning);


            editButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            activeCheckBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (R.id.btnEdit == id) {
                Workstation workstation = (Workstation) v.getTag(R.id.tag_item_value);
                // The listener is cast to the fragment to reach its child fragment manager; any
                // other WorkstationListener implementation would throw ClassCastException here.
                Fragment fragment = (SettingsWorkstationsFragment) listener;
                EditWorkstationDialog dialog = new EditWorkstationDialog();
                Bundle bundle = new Bundle();
                // The edit dialog receives only the workstation id under "idWorkstation", not the
                // object itself.
                bundle.putString("idWorkstation", workstation.getId());
                dialog.setArguments(bundle);
                dialog.show(fragment.getChildFragmentManager(), "dialog_edit_workstation");
            } else if (R.id.btnDelete == id) {
                Workstation workstation = (Workstation) v.getTag(R.id.tag_item_value);
                Fragment fragment = (SettingsWorkstationsFragment) listener;
                Bundle bundle = new Bundle();
                // Unlike edit, the full parcelable workstation goes into the confirm dialog's
                // bundle rather than just its id.
                bundle.putParcelable("workstation", workstation);
                ConfirmDialog.newInstance(fragment.getString(R.string.confirm), fragment.getString(R.string.confirm_question), bundle, null,
                        null).show(fragment.getChildFragmentManager(), "dialog_delete_workstation_confirm");
            } else if (R.id.chbActive == id) {
                // CompoundButton toggles its state before the click listener runs, so this is
                // already the new checked state.
                boolean active = activeCheckBox.isChecked();
                Workstation workstation = (Workstation)v.getTag(R.id.tag_item_value);

                // A checkbox clicked before any bind has no tag, so nothing happens.
                if(workstation == null)
                    return;

                // ignora se lo stato non è cambiato
                if (workstation.getActive() == active)
                    return;

                // Only a real change reaches the viewModel: checked activates and unchecked
                // deactivates the tagged workstation.
                if (active)
                    ((SettingsWorkstationsFragment) listener).viewModel.activateWorkstation(workstation);
                else
                    ((SettingsWorkstationsFragment) listener).viewModel.deactivateWorkstation(workstation);
            }
        }
    }

    /**
     * Declares no methods; the holders cast it to SettingsWorkstationsFragment to do any work.
     */
    public interface WorkstationListener {
    }
}
