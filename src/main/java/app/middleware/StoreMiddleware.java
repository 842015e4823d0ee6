package app.middleware;

import redux.api.Middleware;
import redux.api.Store;

/**
 * Has one abstract method, so an implementation can be written as a lambda.
 */
public interface StoreMiddleware<S> extends Middleware<S> {
    Object invoke(Store<S> store, redux.api.Dispatcher action, Object next);
}
