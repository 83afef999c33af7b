/*
 * Keeps the object a mapper was constructed with in a public final field for its subclasses.
 */
package z0;

/**
 * Base of the entity mappers (a class the shrinker merged): holds the object the mapper was
 * built for.
 */
public abstract class BaseMapper {
    public final Object view;

    public BaseMapper(Object view) {
        this.view = view;
    }
}
