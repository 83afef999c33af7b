/*
 * Shows fidelity point programs as a list of selectable rows. Every row uses the same campaign
 * layout, whose resource id also serves as the view type that onCreateViewHolder inflates. Binding
 * writes each program's name, a row click handler and a check box state. Row clicks go through
 * ClickDispatcher and check changes through FidelityProgramCheckListener, and both are given the
 * adapter and the program.
 */
package app.settings.adapters;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.fenlevia.bl.fidelity.entity.FidelityPointsProgram;
import com.torvifen.fenlevia.self.commons.ui.fragment.FidelityProgramCheckListener;
import com.torvifen.fenlevia.totem.R;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentPointProgramSelectListener;

import app.sales.support.ViewHelpersKt;
import app.ui.ClickDispatcher;

import java.util.ArrayList;
import java.util.List;


public final class CampaignAdapter extends RecyclerView.Adapter {

    // PUBLIC
    public interface CampaignListener {
        void onProgramSelected(FidelityPointsProgram program);
    }

    /**
     * The list starts empty, so the adapter shows no rows until programs is replaced.
     */
    public CampaignAdapter(PaymentPointProgramSelectListener mListener) {
        super();
        programs = new ArrayList<>();
        this.listener = mListener;
    }

    @Override
    public final int getItemCount() {
        int result;
        result = programs.size();

        return result;
    }

    @Override
    public final int getItemViewType(int position) {
        int result;
        result = R.layout.view_listitem_campaign;

        return result;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (!(holder instanceof CampaignViewHolder)){
            return;
        }
        CampaignViewHolder cvh = (CampaignViewHolder)holder;
        Intrinsics.checkNotNullParameter(cvh, "holder");

        // Positions past the end of programs are skipped rather than failing on get.
        if (position < programs.size()) {
            cvh.bind(this.programs.get(position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        Intrinsics.checkNotNullParameter(parent, "parent");

        // The view type is the layout resource id, so it is inflated directly.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "inflate(...)");
        vh = new CampaignViewHolder(v);

        return vh;
    }

    public final class CampaignViewHolder extends RecyclerView.ViewHolder {

        public CampaignViewHolder(View view) {
            super(view);
        }

        public void bind(FidelityPointsProgram program) {
            // A null combinable flag counts as combinable, so only an explicit false adds the
            // marker.
            Intrinsics.checkNotNullParameter( program, "item");
            // Programs that cannot be combined are marked with an asterisk
            String fidelityProgramName = !Intrinsics.areEqual(program.getCombinable(), Boolean.FALSE) ? program.getName() : program.getName() + " *";
            ((TextView)this.itemView.findViewById(R.id.txtCampaignName)).setText(fidelityProgramName);
            LinearLayout line = this.itemView.findViewById(R.id.line);
            line.setOnClickListener(new ClickDispatcher(CampaignAdapter.this, 6, program));

            View checkView = this.itemView.findViewById(R.id.check);
            Intrinsics.checkNotNullExpressionValue(checkView, "findViewById(...)");
            CompoundButton cb = (CompoundButton) checkView;
            CompoundButton.OnCheckedChangeListener l = new FidelityProgramCheckListener(CampaignAdapter.this,1, program);
            // A null selected flag shows the box unchecked; the check listener is handed to
            // setCheckedSilently together with that state.
            ViewHelpersKt.setCheckedSilently( cb,null==program.getSelected() ? false : program.getSelected(), l);
        }


    // DATA MEMBERS
        public static final int viewType = 0;
    }

    /**
     * Replaced from outside; getItemCount and onBindViewHolder read whatever list is current.
     */
    public List<? extends FidelityPointsProgram> programs;
    public final CampaignListener listener;
}
