// Stand-in for the MercadoPago Device SDK's Fingerprint (obfuscated here as vb.DeviceInfo); the SDK is not served.
package vb;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfo {
   public String model;
   public String platform;
   public String osVersion;
   public String screenResolution;
   public long totalMemory;
   public long totalStorageMb;
   public long availableStorageMb;
   public HardwareInfo hardwareInfo;
   private final List<IdentifierEntry> identifiers = new ArrayList<>();

   public void setModel(String model) { this.model = model; }
   public void setPlatform(String platform) { this.platform = platform; }
   public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
   public void setScreenResolution(String screenResolution) { this.screenResolution = screenResolution; }
   public void setTotalMemory(long totalMemory) { this.totalMemory = totalMemory; }
   public void setTotalStorageMb(long totalStorageMb) { this.totalStorageMb = totalStorageMb; }
   public void setAvailableStorageMb(long availableStorageMb) { this.availableStorageMb = availableStorageMb; }
   public void setHardwareInfo(HardwareInfo hardwareInfo) { this.hardwareInfo = hardwareInfo; }
   public List<IdentifierEntry> getIdentifiers() { return identifiers; }
}
