/*
 * ObjectProvider that chooses one factory call from the index given at construction and passes it
 * the stored Context. Index 0 calls createDeviceInformation, and 1 to 6 each call a different
 * static method of ToothpickTempReaderBaseAnalyticsModule. Any other value, negative ones
 * included, falls to the default branch. Both fields are final, so a given instance always takes
 * the same branch.
 */
package app.reader.provider;

import android.content.Context;

import com.fenvevo.merchant.reader.di.ToothpickReaderModuleCoreModule;
import com.fenvevo.merchant.reader.di.temporary.ToothpickTempReaderBaseAnalyticsModule;

import provider.ObjectProvider;

/**
 * A ReaderModule Provider.
 */
public final class ReaderModuleProvider implements ObjectProvider {

    @Override
    public final Object get() {
        // The switch runs on every get, so the chosen factory is called again each time.
        switch (index) {
            case 0:
                return ToothpickReaderModuleCoreModule.createDeviceInformation(context);
            case 1:
                return ToothpickTempReaderBaseAnalyticsModule.a(context);
            case 2:
                return ToothpickTempReaderBaseAnalyticsModule.e(context);
            case 3:
                return ToothpickTempReaderBaseAnalyticsModule.g(context);
            case 4:
                return ToothpickTempReaderBaseAnalyticsModule.b(context);
            case 5:
                return ToothpickTempReaderBaseAnalyticsModule.c(context);
            case 6:
                return ToothpickTempReaderBaseAnalyticsModule.f(context);
            default:
                return ToothpickTempReaderBaseAnalyticsModule.d(context);
        }
    }

    public final int index;
    public final Context context;

    public ReaderModuleProvider(int index, Context context) {
        this.index = index;
        this.context = context;
    }
}
