package callback;

/**
 * A simple callback supplying a long value.
 */
public interface LongCallback {

  /**
   * The interface fixes no range, unit or calling thread for value.
   */
  void onTick(long value);
}
