// Stand-in for the redux library (not served): sees each action and passes it on through next.
package redux.api;

public interface Middleware<S> {
    Object invoke(Store<S> store, Dispatcher next, Object action);
}
