/*
 * Declares a generic callback with one method for a result and one for an exception, plus a shared
 * no-op instance, empty, that ignores both.
 */
package app.callback;

public interface Callback<T> {

    static Callback empty = new EmptyCallback();

    void onSuccess(T result);
    void onError(Exception e);

    class EmptyCallback implements Callback<Object>{

        @Override
        public void onSuccess(Object result) {
        }

        @Override
        public void onError(Exception e) {
        }
    }

}
