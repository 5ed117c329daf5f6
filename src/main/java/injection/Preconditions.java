package injection;

/**
 * Simple static methods to verify that references and state are set.
 */
public final class Preconditions {

  /**
   * Ensures that a required element has been set.
   *
   * @throws IllegalStateException
   *           if {@code element} is null
   */
  public static <T> void checkSet(T element, Class<T> type) {
    if (element == null) {
      // getCanonicalName() is null for anonymous and local classes, which gives the message "null
      // must be set".
      throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   * 
   * @param reference
   *          an object reference
   * @return the non-null reference that was validated
   * @throws NullPointerException
   *           if {@code reference} is null
   */
  public static <T> T checkNotNull(T reference) {
    // throws NullPointerException when reference is null
    reference.getClass();
    // The same reference is returned so a check can wrap an assignment. The NullPointerException
    // from getClass() carries no message.
    return reference;
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   * 
   * @param reference
   *          an object reference
   * @param errorMessageTemplate
   *          the exception message should the check fail
   * @return the non-null reference that was validated
   * @throws NullPointerException
   *           if {@code reference} is null
   */
  public static <T> T checkNotNullWithMessage(T reference, String errorMessageTemplate) {
    if (reference == null) {
      // The message is used verbatim; nothing is substituted into it.
      throw new NullPointerException(errorMessageTemplate);
    }
    return reference;
  }
}
