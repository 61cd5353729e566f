/*
 * A predicate that reports whether the given value passes a test.
 */
package app.rx;

public interface ValueChecker<T> {
  boolean test(T data);
}
