/*
 * Dagger member injector that writes the "appType" named AppType straight into an
 * OrderItemBuilderRepository's mAppType field.
 */
package com.torvifen.fenlevia.self.commons.repository;

import com.torvifen.fenlevia.bl.util.entity.enumeration.AppType;

import javax.inject.Named;

import dagger.MembersInjector;

public abstract class OrderItemBuilderRepository_MembersInjector implements MembersInjector<OrderItemBuilderRepository> {

    @Named("appType")
    public static void injectMAppType(OrderItemBuilderRepository mInstance, AppType mAppType) {
        mInstance.mAppType = mAppType;
    }

}
