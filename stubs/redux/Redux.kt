// Stand-in for the redux library and its Rx binding (not served): createStore and asObservable.
package redux

import io.reactivex.Observable
import redux.api.Dispatcher
import redux.api.Middleware
import redux.api.Reducer
import redux.api.Store
import java.util.concurrent.CopyOnWriteArrayList

fun <S> createStore(reducer: Reducer<S>, initialState: S, vararg middleware: Middleware<S>): Store<S> =
    object : Store<S> {
        @Volatile private var current = initialState
        private val subscribers = CopyOnWriteArrayList<Store.Subscriber>()
        private val reduce = Dispatcher { action ->
            synchronized(this) { current = reducer.reduce(current, action) }
            subscribers.forEach { it.onStateChanged() }
            action
        }
        // The first middleware sees the action first; the last one hands it to the reducer.
        private val chain = middleware.foldRight(reduce) { m, next -> Dispatcher { m.invoke(this, next, it) } }

        override fun getState(): S = current

        override fun dispatch(action: Any): Any = chain.dispatch(action)

        override fun subscribe(subscriber: Store.Subscriber): Store.Subscription {
            subscribers.add(subscriber)
            return Store.Subscription { subscribers.remove(subscriber) }
        }
    }

/** The store's state after each dispatch. */
fun <S> Store<S>.asObservable(): Observable<S> = Observable.create { emitter ->
    val subscription = subscribe { emitter.onNext(state) }
    emitter.setCancellable { subscription.unsubscribe() }
}
