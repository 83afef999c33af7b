package app.adapters;

/**
 * Passes a click on to the adapter's listener only when it selects a different position.
 */
public final class SelectionForwarder implements SettingsMenuAdapter.SelectionListener {

    public final SettingsMenuAdapter adapter;

    public SelectionForwarder(final SettingsMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(int position) {
        // A repeated click on the current row is not passed on.
        if (adapter.selectedPosition != position) {
            adapter.listener.onItemSelected(position);
        }
    }
}
