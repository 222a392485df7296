/*
 * A callback that receives a single string value.
 */
package filter.view.callback;

public interface TextValueListener {
    void onValue(String value);
}
