/*
 * Wraps android.util.Log for one tag and prefixes formatted messages with the constructor's
 * components, e.g. components "a" and "b" give "[a,b] ". The lowest enabled priority is probed
 * once in the constructor, and only debug and verbose consult it; info, warn, error and wtf always
 * log. String.format with Locale.US runs only when arguments are passed.
 */
package logging;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.Locale;

public class TaggedLogger {
   public final String prefix;
   public final String tag;
   /**
    * Android log priority from VERBOSE (2) to ASSERT (7), or 8 when none is enabled; fixed at
    * construction, so later changes to the tag's level go unseen.
    */
   public final int minLevel;
   public final GmsLogger internalLogger;

   public TaggedLogger(@NonNull String tag, @NonNull String... components) {
      String prefixText;
      int count = components.length;
      if(count == 0) {
         prefixText = "";
      }
      else {
         StringBuilder builder = new StringBuilder();
         builder.append('[');
         int index = 0;
         while(index < count) {
            String component = components[index];
            // The first component gets no comma because the builder then holds only "["; an empty
            // first component keeps the length at 1, so ("", "b") yields "[b] ".
            if(builder.length() > 1) {
               builder.append(",");
            }

            builder.append(component);
            ++index;
         }

         builder.append("] ");
         prefixText = builder.toString();
      }

      this.prefix = prefixText;
      this.tag = tag;
      this.internalLogger = new GmsLogger(tag);
      // Lowest priority enabled for the tag, or 8 when none is
      int level;
      // Tries each priority in turn, from VERBOSE (2) up to ASSERT (7).
      for(level = 2; level <= 7 && !Log.isLoggable(tag, level); ++level) {
         ;
      }

      this.minLevel = level;
   }

   public void debug(@NonNull String message, @NonNull Object... args) {
      if(this.isLoggable(3)) {
         Log.d(this.tag, this.formatMessage(message, args));
      }
   }

   public void error(@NonNull String message, @NonNull Throwable throwable, @NonNull Object... args) {
      Log.e(this.tag, this.formatMessage(message, args), throwable);
   }

   public void error(@NonNull String message, @NonNull Object... args) {
      Log.e(this.tag, this.formatMessage(message, args));
   }

   @NonNull
   public String formatMessage(@NonNull String message, @NonNull Object... args) {
      // With no args the message is used verbatim, so a literal "%" survives; with args, a bad
      // format string throws from String.format.
      if(args != null && args.length > 0) {
         message = String.format(Locale.US, message, args);
      }

      return this.prefix.concat(message);
   }

   public void info(@NonNull String message, @NonNull Object... args) {
      Log.i(this.tag, this.formatMessage(message, args));
   }

   public boolean isLoggable(int level) {
      // e.g. minLevel 4 (INFO) turns debug (3) and verbose (2) into no-ops.
      boolean loggable = this.minLevel <= level ? true : false;
      return loggable;
   }

   public void verbose(@NonNull String message, @NonNull Object... args) {
      if(this.isLoggable(2)) {
         Log.v(this.tag, this.formatMessage(message, args));
      }
   }

   public void warn(@NonNull String message, @NonNull Object... args) {
      Log.w(this.tag, this.formatMessage(message, args));
   }

   public void wtf(@NonNull Throwable throwable) {
      Log.wtf(this.tag, throwable);
   }

   public void wtf(@NonNull String message, @NonNull Throwable throwable, @NonNull Object... args) {
      Log.wtf(this.tag, this.formatMessage(message, args), throwable);
   }
}
