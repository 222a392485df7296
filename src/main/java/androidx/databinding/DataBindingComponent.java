package androidx.databinding;

/**
 * The binding-adapter component that the data-binding compiler writes for an app. This app declares no
 * binding adapters of its own, so the component has no getters.
 */
public interface DataBindingComponent {
}
