/*
 * Common contract for actions that take a variable list of untyped arguments.
 */
package app.zenvivel.function;

public interface IFunction {
    void execute(Object... objects);
}
