/*
 * Part of the plain stand-ins for the band SDK (com.yucheng.ycbtsdk) and the scale SDK
 * (cn.icomon.icdevicemanager): reads the settings file that holds the simulated devices' readings.
 * The file is the one named by the system property "devices.file", else stubs/devices.properties
 * under the working directory; when neither exists every key takes its built-in default.
 * It is read afresh on each use, so a run can edit it.
 */
package com.yucheng.ycbtsdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class DevicesFile {
    private final Properties p = new Properties();

    private DevicesFile() {
    }

    public static DevicesFile read() {
        DevicesFile f = new DevicesFile();
        File file = new File(System.getProperty("devices.file", "stubs/devices.properties"));
        if (file.isFile()) {
            try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                f.p.load(r);
            } catch (Exception e) {
                android.util.Log.e("DevicesFile", "cannot read " + file, e);
            }
        }
        return f;
    }

    public String s(String key, String def) {
        return p.getProperty(key, def).trim();
    }

    public int i(String key, int def) {
        return (int) Math.round(d(key, def));
    }

    public double d(String key, double def) {
        String v = p.getProperty(key);
        try {
            return v == null ? def : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
