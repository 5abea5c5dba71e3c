// Stand-in for the androidx.databinding runtime (not served by any registry). The generated
// mapper of the app is not built, so a layout's binding is found from the root tag that its
// processed layout carries ("layout/NAME_0" gives NAMEBindingImpl in the app's databinding
// package).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Constructor;
import java.util.Locale;

public class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (parent != null && attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        String name = ((String) tag).substring("layout/".length());
        name = name.substring(0, name.lastIndexOf('_'));
        String className = root.getContext().getPackageName() + ".databinding."
                + camelCase(name) + "BindingImpl";
        try {
            Constructor<?> constructor = Class.forName(className)
                    .getConstructor(DataBindingComponent.class, View.class);
            return (T) constructor.newInstance(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding for layout " + name, e);
        }
    }

    private static String camelCase(String layoutName) {
        StringBuilder out = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                out.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
            }
        }
        return out.toString();
    }
}
