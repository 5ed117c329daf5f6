/*
 * Loads the listed native libraries once per instance and turns a failed load into a
 * CryptoInitializationException. ensureLoaded delegates to tryLoad, which records the outcome in
 * loaded and any UnsatisfiedLinkError in linkError, then clears loadPending. Both methods lock the
 * instance, so concurrent first calls load only once.
 */
package crypto;

import com.facebook.crypto.exception.CryptoInitializationException;

import java.util.ArrayList;
import java.util.Iterator;

public class ConcealLibraryLoader implements LibraryLoader {
   /**
    * Loaded in list order; the double-brace block is an anonymous ArrayList subclass that adds the
    * single name.
    */
   public static final ArrayList<String> LIBRARIES = new ArrayList<String>() {
      {
         this.add("conceal");
      }
   };
   public boolean loadPending = true;
   public boolean loaded = false;
   public volatile UnsatisfiedLinkError linkError = null;

   @Override
   public synchronized void ensureLoaded() throws CryptoInitializationException {
      if(!ConcealLibraryLoader.this.tryLoad()) {
         // Carries the error stored by the first failed load, so every later call fails with that
         // same cause.
         throw new CryptoInitializationException(ConcealLibraryLoader.this.linkError);
      }
   }

   // Loads the native libraries on the first call only; later calls return the first result.
   public final synchronized boolean tryLoad() {
      if(ConcealLibraryLoader.this.loadPending) {
         try {
            Iterator<String> i = ConcealLibraryLoader.LIBRARIES.iterator();

            while(i.hasNext()) {
               System.loadLibrary((String)i.next());
            }

            ConcealLibraryLoader.this.loaded = true;
         }
         catch(UnsatisfiedLinkError error) {
            ConcealLibraryLoader.this.linkError = error;
            ConcealLibraryLoader.this.loaded = false;
         }

         // Cleared after success and after a link error alike, so a failed load is never retried;
         // any other throwable skips this line and leaves the next call to try again.
         ConcealLibraryLoader.this.loadPending = false;
      }

      return ConcealLibraryLoader.this.loaded;
   }
}
