package androidx.databinding;

/**
 * Holds instance binding adapters for data binding. The Android Gradle plugin generates this
 * interface for each app; the app has no instance binding adapters, so it declares no members.
 */
public interface DataBindingComponent {
}
