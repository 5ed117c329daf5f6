/*
 * Contract for making native code available, or throwing CryptoInitializationException.
 */
package crypto;

import com.facebook.crypto.exception.CryptoInitializationException;

public interface LibraryLoader {
   void ensureLoaded() throws CryptoInitializationException;
}
