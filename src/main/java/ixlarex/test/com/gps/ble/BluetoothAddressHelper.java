/*
 * Builds seven-byte frames that carry this phone's Bluetooth address: one leading marker byte, 51
 * or 35, followed by the six address bytes parsed from hex. The address comes first from a
 * reflective lookup on the default BluetoothAdapter. When that yields null, it comes from the
 * application's adapter with the colons stripped.
 */
package ixlarex.test.com.gps.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import ixlarex.test.com.gps.application.MyApplication;

import java.lang.reflect.Field;
import java.util.Arrays;

public class BluetoothAddressHelper {
    public static String mainPrefix = "";
    public static String subPrefix = "";
    public static String cmdPrefix = "";
    public static String dataPrefix = "";
    public static String endPrefix = "";
    public static String headerTag = "";
    public static String footerTag = "";
    public static String statusText = "";
    public static String modeText = "";
    public static String versionText = "";
    public static byte[] emptyFrame = {};
    public static byte[] emptyReply = {};
    public static byte[] emptyCommand = {};
    public static byte[] emptyAck = {};
    public static byte[] emptyPing = {};
    public static byte[] emptyData = {};
    public static byte[] zeroByte = {0};
    public static byte[] emptyTail = {};
    public static byte[] escapeSequence = {-13, 9};

    /**
     * Reads a private field of the default adapter by reflection and calls a no-argument method on
     * the object it holds. The result is returned only if it is a String. Any failure along the
     * way, such as no adapter or a missing field or method, is printed and gives null.
     */
    public static String getBluetoothAddress() {
        String bluetoothMac = null;
        try {
            BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            Field mServiceField = btAdapter.getClass().getDeclaredField("");
            mServiceField.setAccessible(true);
            Object btManagerService = mServiceField.get(btAdapter);
            if (btManagerService != null) {
                Object result = btManagerService.getClass().getMethod("").invoke(btManagerService);
                bluetoothMac = result instanceof String ? (String) result : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bluetoothMac;
    }

    /**
     * Byte 0 is 51 and bytes 1 to 6 are the address. For example, AA:BB:CC:DD:EE:FF becomes
     * "AABBCCDDEEFF" and then the signed bytes 51, -86, -69, -52, -35, -18, -1.
     */
    public static byte[] buildAddressFrame(final Context context) {
        byte d[]=new byte[7];
        byte a1[]={51};
        System.arraycopy(a1,0,d,0,1);
        String shebei=getBluetoothAddress();
        if (shebei == null) shebei = MyApplication.getBluetoothAdapter().getAddress().replace(":", "");
        byte a2[]=hexToBytes(shebei);
        System.arraycopy(a2,0,d,1,6);
        System.out.println(""+shebei+" "+ Arrays.toString(d));
        return d;
    }

    /**
     * Parses the first twelve characters as six two-digit hex bytes; values above 7F wrap to
     * negatives through the byte cast. Null gives null. A string shorter than twelve characters
     * throws StringIndexOutOfBoundsException, and non-hex text throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        byte b[]=null;
        if(hex!=null ) {

                hex = hex.replace("", "");
                b = new byte[]{(byte) Integer.parseInt(hex.substring(0, 2), 16),
                        (byte) Integer.parseInt(hex.substring(2, 4), 16),
                        (byte) Integer.parseInt(hex.substring(4, 6), 16),
                        (byte) Integer.parseInt(hex.substring(6, 8), 16),
                        (byte) Integer.parseInt(hex.substring(8, 10), 16), (byte) Integer.parseInt(hex.substring(10, 12), 16)
                };


        }
        return b;
    }


    /**
     * Uses the same layout as buildAddressFrame, with marker byte 35 instead of 51.
     */
    public static byte[] buildAltAddressFrame(final Context context) {
        byte d[]=new byte[7];
        byte a1[]={35};
        System.arraycopy(a1,0,d,0,1);
        String shebei=getBluetoothAddress();
        if (shebei == null) shebei = MyApplication.getBluetoothAdapter().getAddress().replace(":", "");
        byte a2[]=hexToBytes(shebei);
        System.arraycopy(a2,0,d,1,6);
        System.out.println(""+shebei+" "+Arrays.toString(d));
        return d;
    }



}
