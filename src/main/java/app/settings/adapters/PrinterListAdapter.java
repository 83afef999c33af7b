/*
 * RecyclerView adapter for printer settings rows that builds on SettingsAdapter, adding a cloud
 * button shown only for EPSON_ERECEIPT printers. Layout ids serve directly as view types: the
 * settings item layout gets a PrinterViewHolder, any other layout an EmptySettingsViewHolder.
 * Cloud button clicks reach the adapter's listener cast to PrinterActionListener, so the listener
 * passed in must implement that interface.
 */
package app.settings.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.LayoutRes;

import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.totem.R;

public final class PrinterListAdapter extends SettingsAdapter<Printer> {
    public PrinterListAdapter(SettingsListener<Printer> listener) {
        super(listener);
    }

    @Override
    public BaseSettingsViewHolder onCreateViewHolder(ViewGroup parent, @LayoutRes int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        if(viewType == R.layout.view_listitem_settings_item)
            return new PrinterViewHolder(inflatedView, this);
        else
            return new EmptySettingsViewHolder<Printer>(inflatedView);
    }

    @Override
    public String describe(Printer item) {
        return item.getDescription();
    }

    public static final class PrinterViewHolder extends SettingsItemViewHolder {
        public final ImageButton cloudButton;

        @SuppressLint("WrongViewCast")
        public PrinterViewHolder(View view, SettingsAdapter adapter) {
            super(view, adapter);

            cloudButton = view.findViewById(R.id.btnCloud);

            cloudButton.setOnClickListener(this);
        }

        @Override
        public void bind(Object item) {
            Printer printer = (Printer) item;
            super.bind(printer);

            // Visibility is set in both branches because holders are recycled; otherwise a button
            // shown for one printer would stay visible on the next.
            if (printer.getModel().equals(PrinterModel.EPSON_ERECEIPT))
                cloudButton.setVisibility(View.VISIBLE);
            else
                cloudButton.setVisibility(View.GONE);

            // The printer travels on the button's tag so onClick reads the row's current item, not
            // one captured when the holder was created.
            cloudButton.setTag(R.id.tag_item_value, printer);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);

            if (R.id.btnCloud == v.getId()) {
                Printer printer = (Printer) v.getTag(R.id.tag_item_value);
                ((PrinterActionListener)adapter.listener).onCloudClicked(printer);
            }
        }
    }

    public interface PrinterActionListener extends SettingsListener<Printer> {
        void onCloudClicked(Printer item);
    }
}
