package androidx.databinding;

/**
 * The component the data-binding compiler generates for the app. The app's binding adapters
 * (CustomViewBindings) are all static, so it carries no adapter getters.
 */
public interface DataBindingComponent {
}
