/*
 * Throws with the given message when a condition is false: checked IOException from checkIO,
 * unchecked IllegalStateException from checkState.
 */
package crypto;

import java.io.IOException;

public class Checks {
   public static void checkIO(boolean expression, String errorMessage) throws IOException {
      if(!expression) {
         throw new IOException(errorMessage);
      }
   }

   public static void checkState(boolean expression, String errorMessage) {
      if(!expression) {
         throw new IllegalStateException(errorMessage);
      }
   }
}
