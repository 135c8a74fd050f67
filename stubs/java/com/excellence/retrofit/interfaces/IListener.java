// Stand-in for the com.excellence retrofit wrapper library (not served by any registry):
// the callback its requests answer on the main thread.
package com.excellence.retrofit.interfaces;

public interface IListener<T> {
    void onSuccess(T result);

    void onError(Throwable t);
}
