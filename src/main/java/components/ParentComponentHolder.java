/*
 * Implementers return their component as an untyped Object, which callers must cast.
 */
package components;

public interface ParentComponentHolder {
    Object generatedComponent();
}
