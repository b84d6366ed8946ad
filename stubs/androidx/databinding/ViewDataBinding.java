// Stand-in for androidx.databinding's ViewDataBinding (the data-binding runtime is not served here):
// the base of every binding class. mapBindings walks an inflated tree and collects the bound views
// by binding_N tag, by id and by included layout; a rebind runs the pending bindings at once.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.melrofen.smilewallpaper.sillywallpaper.R;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    public final View root;

    /** The binding whose layout includes this one; it runs this binding's pending work. */
    public ViewDataBinding mContainingBinding;

    private boolean mIsExecutingPendingBindings;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // The binding component and the local field count are ignored. The library keeps the
        // component and sizes its field observers by the count.
        this.root = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public View getRoot() {
        return root;
    }

    public void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    /** No binding observes live data, so the owner is not kept. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    protected void requestRebind() {
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        // A rebind asked for while bindings run is picked up by this loop.
        if (mIsExecutingPendingBindings) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            // The library runs executeBindings once per call and defers a rebind asked for
            // meanwhile. This loop repeats until nothing is pending.
            while (hasPendingBindings()) {
                executeBindings();
            }
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(R.id.dataBinding);
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            // The library first checks that the suffix after the last underscore is numeric. Here
            // a non-numeric suffix throws NumberFormatException, where the library would fall
            // through to the id lookup.
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        boolean tagged = index >= 0;
        if (tagged && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int includeParent = tagged && includes != null ? index : -1;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includeParent < 0 ? -1 : includes.find(includeParent, child.getTag());
            if (include >= 0) {
                bindings[includes.indexes[includeParent][include]] = DataBindingUtil.bind(bindingComponent, child,
                        includes.layoutIds[includeParent][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** For each bound view that holds includes: the included layouts' names, slots and ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** The include of the parent at slot parent whose root carries tag, or -1. */
        int find(int parent, Object tag) {
            if (layouts[parent] == null || !(tag instanceof String)) {
                return -1;
            }
            String name = (String) tag;
            if (!name.startsWith("layout/") || !name.endsWith("_0")) {
                return -1;
            }
            name = name.substring("layout/".length(), name.length() - 2);
            // The search starts at 0 for every child, so repeated includes of one layout all match
            // the first slot. The library resumes after the last match.
            for (int i = 0; i < layouts[parent].length; i++) {
                if (layouts[parent][i].equals(name)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
