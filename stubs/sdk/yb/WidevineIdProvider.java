// Stand-in for the MercadoPago Device SDK's WidevineClientUtils (obfuscated here as yb.WidevineIdProvider); the SDK is
// not served. Reads the Widevine device id through MediaDrm, or null where the platform has none.
package yb;

import android.media.MediaDrm;
import android.util.Base64;

import java.util.UUID;

public class WidevineIdProvider {
   private static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

   public String getWidevineId() {
      MediaDrm mediaDrm = null;
      try {
         mediaDrm = new MediaDrm(WIDEVINE_UUID);
         byte[] id = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
         return Base64.encodeToString(id, Base64.NO_WRAP);
      } catch (Exception e) {
         return null;
      } finally {
         if (mediaDrm != null) {
            mediaDrm.release();
         }
      }
   }
}
