package androidx.databinding;

/**
 * The app's binding component. The data binding compiler normally generates this interface; the
 * app has no instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
