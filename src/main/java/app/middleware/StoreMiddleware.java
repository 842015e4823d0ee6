/*
 * Redux middleware contract: invoke receives the store, the next dispatcher and the action.
 */
package app.middleware;

import redux.api.Dispatcher;
import redux.api.Middleware;
import redux.api.Store;

public interface StoreMiddleware<S> extends Middleware<S> {
    Object invoke(Store<S> store, Dispatcher next, Object action);
}
