// Stand-in for the redux library (pardom's redux, not served): a store holds one state, reduces
// each dispatched action into the next state and tells its subscribers.
package redux.api;

public interface Store<S> extends Dispatcher {
    S getState();

    Subscription subscribe(Subscriber subscriber);

    interface Subscriber {
        void onStateChanged();
    }

    interface Subscription {
        void unsubscribe();
    }
}
