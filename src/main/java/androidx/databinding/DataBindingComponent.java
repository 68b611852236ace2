package androidx.databinding;

/**
 * Generated into the app by data binding. The app's binding adapters are all static, so the
 * component has no getters.
 */
public interface DataBindingComponent {
}
