package injection;

import javax.inject.Provider;

/**
 * A decorating provider that lazily retrieves the underlying provider's value and caches it
 * after the first call.
 */
public final class ScopedProvider<T> implements Provider<T> {

  /**
   * Identity sentinel for "not yet fetched", so a null returned by the delegate is cached like any
   * other value.
   */
  public static final Object UNSET = new Object();

  public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
    Preconditions.checkNotNull(delegate);
    // avoid memoizing a value that is already scoped
    return delegate instanceof ScopedProvider
        ? delegate
        : new ScopedProvider<T>(delegate);
  }

  public static Object checkSameResult(Object current, Object result) {
    if (current != UNSET && current != result) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning "
          + "different results: " + current
          + " & " + result
          + ". This is likely due to a circular dependency.");
    }
    return result;
  }

  public volatile Object value = UNSET;
  // written under "this" (ScopedProvider) lock, read without lock.
  @SuppressWarnings("FieldAccessNotGuarded")
  public volatile Provider<T> delegate;

  public ScopedProvider(Provider<T> delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns the cached value, asking the delegate for it on the first call.
   *
   * @return a {@code T} value that is cached by this provider.
   * @throws IllegalStateException if this method was called recursively for this provider
   *    returning different results
   */
  @SuppressWarnings("unchecked")
  @Override public T get() {
    Object result = value;
    if (result == UNSET) {
      synchronized (this) {
        result = value;
        if (result == UNSET) {
          result = delegate.get();
          // A reentrant get() from inside delegate.get() may already have stored a value;
          // re-reading value lets checkSameResult reject a different one.
          value = checkSameResult(value, result);
          // Cleared only after value is set, so a thread that then sees UNSET takes the lock,
          // finds the value and never calls the null delegate. If get() throws, both fields stay
          // and the next call retries.
          delegate = null; // don't need our Provider delegate anymore
        }
      }
    }
    return (T) result;
  }

}
