/*
 * Builds an Android Bundle holding one value of each kind the converter handles, plus a nested
 * bundle, a string list and a char array, runs it once through BundleConverter.bundleToJson, and
 * checks the JSON text stored under each key.
 */
package app.pelridex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

import kotlinx.serialization.json.JsonObject;

import org.junit.Test;

/**
 * The report data of a failed print (the bundle a printer driver hands CrashReporter.onResult)
 * becomes the JSON extra of the event: each value keeps its JSON type, a nested bundle becomes an
 * object, a list an array, and a value of no supported type is left out.
 */
public class BundleConverterTest {

    @Test
    public void printerFailureBundleBecomesTypedJson() {
        Bundle bundle = new Bundle();
        bundle.putString("printer", "EPSON");
        bundle.putInt("status", 7);
        bundle.putBoolean("paperEnd", true);
        bundle.putDouble("amount", 12.5);
        Bundle sync = new Bundle();
        sync.putLong("clock", 42L);
        bundle.putBundle("sync", sync);
        bundle.putStringArrayList("lines", new ArrayList<>(Arrays.asList("1 x Pizza", "TOTAL 12.50")));
        // A char array has no JSON mapping here, so the last assertion expects this key to be
        // absent rather than null or a string.
        bundle.putCharArray("unsupported", new char[]{'x'});

        JsonObject json = BundleConverter.bundleToJson(bundle);

        assertEquals("\"EPSON\"", json.get("printer").toString());
        assertEquals("7", json.get("status").toString());
        assertEquals("true", json.get("paperEnd").toString());
        assertEquals("12.5", json.get("amount").toString());
        // The long inside the nested bundle must stay a number: the expected object text has 42
        // without quotes.
        assertEquals("{\"clock\":42}", json.get("sync").toString());
        assertEquals("[\"1 x Pizza\",\"TOTAL 12.50\"]", json.get("lines").toString());
        assertFalse(json.containsKey("unsupported"));
    }
}
