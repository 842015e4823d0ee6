package app.middleware;

import redux.api.c_2;

/**
 * Has one abstract method, so an implementation can be written as a lambda.
 */
public interface StoreMiddleware<S> {
    Object invoke(c_2<S> store, redux.api.a_2 action, Object next);
}
