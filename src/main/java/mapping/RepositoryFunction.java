/*
 * An RxJava function that takes an item filter and returns the stored repository's item stream,
 * with null as the second argument.
 */
package mapping;

import com.torvifen.fenlevia.bl.items.entity.impl.ItemFilterImpl;
import com.torvifen.fenlevia.self.commons.repository.ItemRepository;

import io.reactivex.functions.Function;

/**
 * Turns a query built upstream into the repository's result stream; kind 11 lists the items of an
 * item filter (updated on every sync), and the repository must be an ItemRepository.
 */
public final class RepositoryFunction implements Function {
    public final Object repository;
    public final int kind;

    public RepositoryFunction(Object repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object filter) {
        // Neither cast is checked at construction, so a repository or input of another type fails
        // here with ClassCastException.
        return ((ItemRepository) repository).observeItems((ItemFilterImpl) filter, null);
    }
}
