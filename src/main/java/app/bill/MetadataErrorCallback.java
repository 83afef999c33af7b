/*
 * Bugsnag error callback that copies every entry of the bound Bundle into a map and attaches it to
 * each reported event under the "METADATA" section. The bundle is read at report time, so later
 * changes to it appear in later reports.
 */
package app.bill;

import android.os.BaseBundle;
import android.os.Bundle;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

import java.util.HashMap;

public final class MetadataErrorCallback implements OnErrorCallback {
    public final CrashReporter owner;
    public final Bundle metadata;

    public MetadataErrorCallback(CrashReporter owner, Bundle metadata) {
        this.owner = owner;
        this.metadata = metadata;
    }

    @Override
    public boolean onError(Event event) {
        this.owner.getClass();
        HashMap<String, Object> map = new HashMap<>();
        BaseBundle bundle = this.metadata;
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        event.addMetadata("METADATA", map);
        // Returning true keeps the event so Bugsnag still delivers it; false would discard it.
        return true;
    }

}
