/*
 * Supplier whose get may throw ServiceException, so lambdas that call ServiceApi methods fit it.
 */
package service;

@FunctionalInterface
public interface ThrowingSupplier<T> {

    T get() throws ServiceException;
}
