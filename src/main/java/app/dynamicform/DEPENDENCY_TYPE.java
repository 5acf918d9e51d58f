/*
 * Comparison kinds that BaseFieldDependency.execute dispatches on. NONE reaches no branch there,
 * so it passes.
 */
package app.dynamicform;

public enum DEPENDENCY_TYPE {
    GREATER_THAN,
    STRING_EQUAL,
    NONE,
}
