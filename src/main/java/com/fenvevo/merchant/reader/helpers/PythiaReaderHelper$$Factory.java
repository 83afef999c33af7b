/*
 * Toothpick factory that builds a PythiaReaderHelper by resolving a PythiaMonitoringLogger and a
 * PythiaLabelsAndTagsHelper from the requesting scope and passing them to its constructor;
 * createInstance makes a new object on each call.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.base.analytics.monitoring.PythiaLabelsAndTagsHelper;
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;

import toothpick.Factory;

import toothpick.Scope;

public final class PythiaReaderHelper$$Factory implements Factory<PythiaReaderHelper> {

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public PythiaReaderHelper createInstance(Scope scope) {
        final Scope targetScope = getTargetScope(scope);
        PythiaMonitoringLogger pythiaMonitoringLoggerInstance = targetScope.getInstance(PythiaMonitoringLogger.class);
        PythiaLabelsAndTagsHelper pythiaLabelsAndTagsHelperInstance = targetScope.getInstance(PythiaLabelsAndTagsHelper.class);
        return new PythiaReaderHelper(pythiaMonitoringLoggerInstance, pythiaLabelsAndTagsHelperInstance);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Returns the caller's scope unchanged, so the dependencies come from whichever scope
        // asked, matching hasScopeAnnotation returning false.
        return scope;
    }
}
