// Stand-in for the androidx.databinding runtime (not served by any registry): the component
// handed to generated bindings. This app's bindings need no component members.
package androidx.databinding;

public interface DataBindingComponent {
}
