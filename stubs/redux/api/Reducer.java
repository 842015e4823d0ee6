// Stand-in for the redux library (not served): the next state from a state and an action.
package redux.api;

public interface Reducer<S> {
    S reduce(S state, Object action);
}
