// Stand-in for the MercadoPago Device SDK's VendorId (obfuscated here as vb.IdentifierEntry); the SDK is not served.
package vb;

public class IdentifierEntry {
   public final String name;
   public final String value;

   public IdentifierEntry(String name, String value) {
      this.name = name;
      this.value = value;
   }
}
