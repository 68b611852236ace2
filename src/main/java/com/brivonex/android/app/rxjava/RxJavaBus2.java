package com.brivonex.android.app.rxjava;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide event bus on RxJava 2: an owner registers, subscribes a consumer per event class, and
 * unregistering disposes all of the owner's subscriptions.
 */
public class RxJavaBus2 {
    private static RxJavaBus2 sInstance;
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> mSubscriptions = new HashMap<>();

    public static synchronized RxJavaBus2 getInstance() {
        if (sInstance == null)
            sInstance = new RxJavaBus2();
        return sInstance;
    }

    public synchronized void register(Object owner) {
        if (!mSubscriptions.containsKey(owner))
            mSubscriptions.put(owner, new CompositeDisposable());
    }

    public synchronized void unregister(Object owner) {
        CompositeDisposable disposable = mSubscriptions.remove(owner);
        if (disposable != null)
            disposable.dispose();
    }

    /** onMainThread: the consumer is called on the main thread, else on the posting thread. */
    public synchronized void subscribe(Object owner, Class<?> eventClass, Consumer<Object> consumer, boolean onMainThread) {
        register(owner);
        Observable<Object> events = mBus.filter(eventClass::isInstance);
        if (onMainThread)
            events = events.observeOn(AndroidSchedulers.mainThread());
        mSubscriptions.get(owner).add(events.subscribe(consumer));
    }

    public void post(Object event) {
        mBus.onNext(event);
    }
}
