package app.bill;

import android.os.BaseBundle;
import android.os.Bundle;

import com.bugsnag.android.e1_2;
import com.bugsnag.android.p2_2;

import java.util.HashMap;

/**
 * Copies every bundle entry into a map and attaches it under the "METADATA" section of each error
 * event. Returning true keeps the event.
 */
public final class MetadataErrorCallback implements p2_2 {
    public final CrashReporter owner;
    public final Bundle metadata;

    public MetadataErrorCallback(CrashReporter owner, Bundle metadata) {
        this.owner = owner;
        this.metadata = metadata;
    }

    @Override
    public boolean a(e1_2 event) {
        this.owner.getClass();
        HashMap<String, Object> map = new HashMap<>();
        BaseBundle bundle = this.metadata;
        // The bundle is read at callback time, so entries added after registration are included.
        for (String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        event.b("METADATA", map);
        return true;
    }

}
