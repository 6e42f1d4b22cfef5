package androidx.databinding;

/** The component interface that the binding compiler generates into each app; this app binds no adapters. */
public interface DataBindingComponent {
}
