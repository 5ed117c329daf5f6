// Stand-in for the MercadoPago Device SDK's VendorSpecificAttributes (obfuscated here as vb.HardwareInfo); the SDK is not served.
package vb;

public class HardwareInfo {
   public boolean hasCamera, hasCameraFlash, hasFrontCamera, hasAccelerometer, hasBluetooth, hasCompass, hasGps,
         hasGyroscope, hasMicrophone, hasNfc, hasTelephony, hasTouchscreen;
   public String product, device, cpuAbi, brand, manufacturer;
   public float density;

   public void setHasCamera(boolean v) { hasCamera = v; }
   public void setHasCameraFlash(boolean v) { hasCameraFlash = v; }
   public void setHasFrontCamera(boolean v) { hasFrontCamera = v; }
   public void setHasAccelerometer(boolean v) { hasAccelerometer = v; }
   public void setHasBluetooth(boolean v) { hasBluetooth = v; }
   public void setHasCompass(boolean v) { hasCompass = v; }
   public void setHasGps(boolean v) { hasGps = v; }
   public void setHasGyroscope(boolean v) { hasGyroscope = v; }
   public void setHasMicrophone(boolean v) { hasMicrophone = v; }
   public void setHasNfc(boolean v) { hasNfc = v; }
   public void setHasTelephony(boolean v) { hasTelephony = v; }
   public void setHasTouchscreen(boolean v) { hasTouchscreen = v; }
   public void setProduct(String v) { product = v; }
   public void setDevice(String v) { device = v; }
   public void setCpuAbi(String v) { cpuAbi = v; }
   public void setBrand(String v) { brand = v; }
   public void setManufacturer(String v) { manufacturer = v; }
   public void setDensity(float v) { density = v; }
}
