/*
 * One-argument Kotlin function object that, when invoked, casts its argument to
 * PlaceholderConfiguration and makes it the value of the MutableLiveData given at construction, so
 * a stream callback can feed that LiveData.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.torvifen.fenlevia.bl.settings.entity.PlaceholderConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderConfigurationSetter extends Lambda implements Function1 {
    public final MutableLiveData<PlaceholderConfiguration> target;

    public PlaceholderConfigurationSetter(final MutableLiveData<PlaceholderConfiguration> target) {
        super(1);
        this.target = target;
    }

    @Override
    public final Object invoke(final Object it) {
        PlaceholderConfiguration configuration = (PlaceholderConfiguration) it;
        // LiveData.setValue must run on the main thread, so invoke this there; any other argument
        // type fails at the cast above with ClassCastException.
        this.target.setValue(configuration);
        return Unit.INSTANCE;
    }
}
