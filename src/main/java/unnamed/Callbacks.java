/*
 * Declares a callback type that receives a single string result.
 */
package unnamed;

public interface Callbacks<I> {

    interface StringCallback {
        void onResult(String data);
    }
}
