/*
 * Static setter in the shape of a Dagger MembersInjector that stores the Application in
 * ItemRepository's mApplication.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import dagger.MembersInjector;

public abstract class ItemRepositoryInjector implements MembersInjector<ItemRepository> {
    public static void injectApplication(ItemRepository itemRepository, Application application) {
        itemRepository.mApplication = application;
    }
}
