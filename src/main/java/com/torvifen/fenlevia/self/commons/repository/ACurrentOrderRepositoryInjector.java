package com.torvifen.fenlevia.self.commons.repository;

import inject.MembersInjector;

/**
 * Field setters used by the injection framework.
 */
public final class ACurrentOrderRepositoryInjector implements MembersInjector<ACurrentOrderRepository> {
    public static void injectOrderItemBuilderRepository(
            ACurrentOrderRepository instance, OrderItemBuilderRepository orderItemBuilderRepository) {
        instance.mOrderItemBuilderRepository = orderItemBuilderRepository;
    }
}
