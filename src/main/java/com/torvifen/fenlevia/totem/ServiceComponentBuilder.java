/*
 * Collects the Service a component is built for and creates ServiceComponent2 from the app
 * component. build() requires service() to have been called, though the service is not passed into
 * the new component.
 */
package com.torvifen.fenlevia.totem;

import android.app.Service;

import dagger.internal.Preconditions;
import java.util.Objects;

public final class ServiceComponentBuilder implements ServiceComponent.Builder2 {
    
    public final AppComponent component;
    public Service service;
    
    
    public ServiceComponentBuilder(AppComponent appComponent) {
        this.component = appComponent;
    }
    
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service) {
        Objects.requireNonNull(service);
        this.service = service;
        return this;
    }
    
    public ServiceComponent2 build() {
        Preconditions.checkBuilderRequirement(this.service, Service.class);
        return new ServiceComponent2(this.component);
    }
    
}
