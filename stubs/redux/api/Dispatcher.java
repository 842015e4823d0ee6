// Stand-in for the redux library (not served): takes an action.
package redux.api;

public interface Dispatcher {
    Object dispatch(Object action);
}
