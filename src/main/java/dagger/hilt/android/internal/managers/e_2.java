package dagger.hilt.android.internal.managers;

/**
 * Supplies a new component each time it is asked.
 */
public interface e_2 {
    Object get();
}
