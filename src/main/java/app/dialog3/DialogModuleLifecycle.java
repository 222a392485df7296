package app.dialog3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment lifecycle calls that the dialog page passes on to a module implementing this. Every
 * call is optional.
 */
public interface DialogModuleLifecycle {

    default void onAttach(Context context) {
    }

    default void onCreate(Bundle savedInstanceState) {
    }

    default void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    default void onViewCreated(View view, Bundle savedInstanceState) {
    }

    default void onActivityCreated(Bundle savedInstanceState) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroyView() {
    }

    default void onDestroy() {
    }

    default void onDetach() {
    }
}
