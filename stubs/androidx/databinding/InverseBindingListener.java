// Stand-in for the androidx.databinding runtime (not served by any registry): called by a
// two-way binding when its view's value changes.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
