package androidx.databinding;

/**
 * Empty component interface that the data-binding compiler normally generates.
 */
public interface DataBindingComponent {
}
