// Stand-in for the MercadoPago Device SDK's Device (obfuscated here as vb.DeviceInfoSource); the SDK is not served.
package vb;

public class DeviceInfoSource {
   private DeviceInfo deviceInfo;

   public DeviceInfo getDeviceInfo() { return deviceInfo; }

   public void setDeviceInfo(DeviceInfo deviceInfo) { this.deviceInfo = deviceInfo; }
}
