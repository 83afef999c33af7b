package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import di.a_2;

public final class ItemRepositoryInjector implements a_2<ItemRepository> {
    /**
     * Field injection. It must run before the repository reads mApplication.
     */
    public static void injectApplication(ItemRepository itemRepository, Application application) {
        itemRepository.mApplication = application;
    }
}
