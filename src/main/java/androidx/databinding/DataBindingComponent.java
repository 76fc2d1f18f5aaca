package androidx.databinding;

/**
 * Supplies the instances that non-static binding adapters need. Every binding adapter of this app
 * is static, so there is nothing to supply.
 */
public interface DataBindingComponent {
}
