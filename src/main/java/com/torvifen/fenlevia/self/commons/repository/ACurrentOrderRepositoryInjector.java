/*
 * Dagger members-injection helper that writes an OrderItemBuilderRepository straight into a field
 * of an existing ACurrentOrderRepository.
 */
package com.torvifen.fenlevia.self.commons.repository;

import dagger.MembersInjector;

public abstract class ACurrentOrderRepositoryInjector implements MembersInjector<ACurrentOrderRepository> {
    public static void injectOrderItemBuilderRepository(
            ACurrentOrderRepository instance, OrderItemBuilderRepository orderItemBuilderRepository) {
        instance.mOrderItemBuilderRepository = orderItemBuilderRepository;
    }
}
