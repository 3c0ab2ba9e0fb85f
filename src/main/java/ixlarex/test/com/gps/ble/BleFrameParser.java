/*
 * Decodes one BLE frame handed in at construction and acts on it. A 13-byte status frame fills
 * speed, mode, gear and timing fields. A 12-byte tire and battery frame is normalised and written
 * to BleState storage. A 3-byte alert frame picks voice prompts to play through SoundPlayer. Each
 * parse method checks the length first, then walks the bytes with a ProtocolReader that advances
 * its offset on every PacketDecoder call, so fields must be read in the order the frame lays them
 * out. The frame is fixed at construction, so each parser handles one frame. The voice player it
 * holds is also used by the delay threads that playAlert starts.
 */
package ixlarex.test.com.gps.ble;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;

import ixlarex.test.com.gps.ble.protocol.PacketDecoder;
import ixlarex.test.com.gps.ble.protocol.ProtocolReader;
import ixlarex.test.com.gps.utils.PrefsHelper;
import ixlarex.test.com.gps.utils.SoundPlayer;

import galralor.test.com.gps.R;

public class BleFrameParser {
    private Context context;
    /**
     * Kept by reference, not copied, so every length check and read sees the caller's array.
     */
    private byte[] frame;
    private String address;
    /**
     * Set by parseStatusFrame and divided by 1000 before it is stored.
     */
    private long elapsedTime;
    private Activity activity;
    private int protocolVersion;
    private int sensorType;

    private final String logTag = ".utils.ReceiveMessage";
    /**
     * Package-private so SpeakDelayThread and SpeakDelayFallbackThread can re-enable it and play
     * the follow-up prompt. It stays null unless playAlert runs with init true and voice prompts
     * on.
     */
    SoundPlayer voicePlayer = null;
    /**
     * speedLevel, mode, gear and speedLimit come from the status frame; maxSpeed comes from the
     * tire frame.
     */
    private int speedLevel, maxSpeed, mode, gear, speedLimit;
    /**
     * Filled by parseTireFrame, which also swaps in defaults for a zero tire size, voltage or
     * calibration.
     */
    private int carVoltage, tireSize, calibration, chargeTimes, underFillChargeTimes, overChargeTimes, maxStartElectricity,
            rideModeCode, batteryCapacity, rangeCalibration;


    /**
     * Splits a value from 0 to 7 into three "0"/"1" strings, most significant bit first: index 0
     * is the 4s bit and index 2 the 1s bit. For example, 6 gives {"1","1","0"}. Any other value,
     * including negatives, matches no case and returns an array of three nulls.
     */
    private String[] toBitFlags(int bitmask) {
        String[] bits = new String[3];
        switch (bitmask) {
            case 0:
                bits[0] = "0";
                bits[1] = "0";
                bits[2] = "0";
                break;
            case 1:
                bits[0] = "0";
                bits[1] = "0";
                bits[2] = "1";
                break;
            case 2:
                bits[0] = "0";
                bits[1] = "1";
                bits[2] = "0";
                break;
            case 3:
                bits[0] = "0";
                bits[1] = "1";
                bits[2] = "1";
                break;
            case 4:
                bits[0] = "1";
                bits[1] = "0";
                bits[2] = "0";
                break;
            case 5:
                bits[0] = "1";
                bits[1] = "0";
                bits[2] = "1";
                break;
            case 6:
                bits[0] = "1";
                bits[1] = "1";
                bits[2] = "0";
                break;
            case 7:
                bits[0] = "1";
                bits[1] = "1";
                bits[2] = "1";
                break;
        }
        return bits;
    }


    /**
     * Stores the frame and context for the parse and alert methods. Nothing is decoded until one
     * of those methods is called.
     */
    public BleFrameParser(byte[] frame, Context context, String address, Activity activity) {
        this.frame = frame;
        this.context = context;
        this.activity = activity;
        this.address = address;
    }


    public void setSpeedLevel(int speedLevel) {
        this.speedLevel = speedLevel;
    }

    /**
     * True only for a three-byte frame equal to the fixed comparison pattern. The length test runs
     * first, so a frame of any other length fails without a content compare.
     */
    public boolean isAckFrameChecked() {
        return frame.length == 3
                && Arrays.equals(frame, new byte[]{});
    }

    /**
     * Applies the same test as isAckFrameChecked.
     */
    public boolean isAckFrame() {
        return frame.length == 3
                && Arrays.equals(frame, new byte[]{});
    }

    /**
     * Returns false for a frame that is not exactly 13 bytes or whose first byte is not the status
     * marker. On success it overwrites the fields below and returns true.
     */
    public boolean parseStatusFrame() {
        boolean parsed = false;
        if (frame.length == 13) {
            ProtocolReader reader = new ProtocolReader(0);
            // The cast keeps only the low 8 bits, so the check against -60 matches the byte value
            // 0xC4.
            byte head = (byte) PacketDecoder.readByte(frame, reader.nextOffset(), reader);
            if (head == -60) {
                // The reads below must follow the frame layout, because each call advances the
                // shared reader offset.
                protocolVersion = PacketDecoder.readInt(frame, reader.nextOffset(), reader);
                setSpeedLevel(PacketDecoder.readByte(frame, reader.nextOffset(), reader));
                mode = PacketDecoder.readByte(frame, reader.nextOffset(), reader);
                gear = PacketDecoder.readByte(frame, reader.nextOffset(), reader);
                sensorType = PacketDecoder.readByte(frame, reader.nextOffset(), reader);
                elapsedTime = PacketDecoder.readLong(frame, reader.nextOffset(), reader);
                speedLimit = PacketDecoder.readInt(frame, reader.nextOffset(), reader);
                // Stores whole thousands of elapsedTime as a string, truncating, so 12345 becomes
                // "12".
                BleState.saveString(context,"",""+(int)(elapsedTime/1000));
                parsed = true;
            } else {
                // A 13-byte frame with any other first byte is only logged and leaves every field
                // unchanged.
                Log.e(logTag, "" + head);
            }
        }
        return parsed;
    }

    /**
     * Returns true only for a three-byte frame that matched one of the fixed patterns, or whose
     * fault bytes flagged at least one known fault. It returns true even when no player exists, so
     * the result says the frame was an alert, not that a sound played. init asks for a player to
     * be taken for this call.
     */
    public boolean playAlert(boolean init, boolean criticalWarning) {
        boolean played = false;
        if (frame.length == 3) {
            // Alerts sound while the notification settings' voice prompt is on.
            if (!PrefsHelper.getInstance().getBoolean("voice_prompt", true)) {
                // With prompts off no player is created, so every branch below finds voicePlayer
                // null and stays silent.
                init = false;
            }
            // A player left by an earlier call is released before a new one may be taken, so the
            // parser never holds two at once.
            if (voicePlayer != null) {
                voicePlayer.release();
                voicePlayer = null;
            }

            if (init) {
                voicePlayer = SoundPlayer.getInstance(context);
            }
            DateFormatUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            // Each branch compares the whole frame with one fixed pattern and plays the matching
            // prompt; the first match wins.
            if (Arrays.equals(frame, new byte[]{})) {
                if (voicePlayer != null) {
                    if (voicePlayer.isReady()) {
                        voicePlayer.play(R.raw.start_app);
                    } else {
                        voicePlayer.play(R.raw.start_app);
                    }
                }
            } else if (Arrays.equals(frame, new byte[]{})) {
                if (voicePlayer != null) {
                    if (voicePlayer.isReady()) {
                        voicePlayer.play(R.raw.start_acs_system);
                    } else {
                        voicePlayer.play(R.raw.start_acs_system);
                    }
                }
            } else if (Arrays.equals(frame, new byte[]{})) {
                if (voicePlayer != null) {
                    if (voicePlayer.isReady()) {
                        voicePlayer.play(R.raw.battery_low);
                    } else {
                        voicePlayer.play(R.raw.battery_low);
                    }
                }
            } else if (Arrays.equals(frame, new byte[]{})) {
                if (voicePlayer != null) {
                    if (voicePlayer.isReady()) {
                        voicePlayer.play(R.raw.electricize);
                    } else {
                        voicePlayer.play(R.raw.electricize);
                    }
                }
            } else if (Arrays.equals(frame, new byte[]{})) {
                if (voicePlayer != null) {
                    if (voicePlayer.isReady()) {
                        voicePlayer.play(R.raw.brake_broken);
                    } else {
                        voicePlayer.play(R.raw.brake_broken);
                    }
                }
            } else if (Arrays.equals(frame, new byte[]{})) {
                if (voicePlayer != null) {
                    if (voicePlayer.isReady()) {
                        voicePlayer.play(R.raw.speed_broken);
                    } else {
                        voicePlayer.play(R.raw.speed_broken);
                    }
                }
            } else if (Arrays.equals(frame, new byte[]{})) {
                if (voicePlayer != null) {
                    if (voicePlayer.isReady()) {
                        voicePlayer.play(R.raw.motor_broken);
                    } else {
                        voicePlayer.play(R.raw.motor_broken);
                    }
                }
            } else if (Arrays.equals(frame, new byte[]{})) {
                if (voicePlayer != null) {
                    if (voicePlayer.isReady()) {
                        voicePlayer.play(R.raw.comprehensive_broken);
                    } else {
                        voicePlayer.play(R.raw.comprehensive_broken);
                    }
                }
            } else if (Arrays.equals(frame, new byte[]{})) {
                if (voicePlayer != null) {
                    if (voicePlayer.isReady()) {
                        voicePlayer.play(R.raw.shut_down);
                    } else {
                        voicePlayer.play(R.raw.shut_down);
                    }
                }
            } else if (Arrays.equals(frame, new byte[]{})) {
                if (voicePlayer != null) {
                    if (voicePlayer.isReady()) {
                        voicePlayer.play(R.raw.open_power);
                    } else {
                        voicePlayer.play(R.raw.open_power);
                    }
                }
            } else if (Arrays.equals(frame, new byte[]{})) {
                // This prompt and the next one play only when the player is ready. The other
                // branches call play in either case.
                if (voicePlayer != null) {
                    if (voicePlayer.isReady()) {
                        voicePlayer.play(R.raw.over_far);
                    }
                }
            } else if (Arrays.equals(frame, new byte[]{})) {
                if (voicePlayer != null) {
                    if (voicePlayer.isReady()) {
                        voicePlayer.play(R.raw.unlock_speke);
                    }
                }
            } else if (Arrays.equals(frame, new byte[]{})) {
                if (voicePlayer != null) {
                    if (voicePlayer.isReady()) {
                        // Plays the prompt, mutes the player, then starts a thread that re-enables
                        // it after 5000 ms (5 s) and plays the delay prompt. The thread reads
                        // voicePlayer from this parser when it wakes.
                        voicePlayer.play(R.raw.control_broken);
                        voicePlayer.setEnabled(false);
                        new SpeakDelayThread(this).start();
                    } else {
                        voicePlayer.play(R.raw.control_broken);
                        voicePlayer.setEnabled(false);
                        new SpeakDelayFallbackThread(this).start();
                    }
                }
            } else {
                // A frame that matches no pattern is read as a fault report. A first byte other
                // than 197 (0xC5) returns false.
                ProtocolReader reader2 = new ProtocolReader(0);
                if (PacketDecoder.readByte(frame, reader2.nextOffset(), reader2) != 197) {
                    return played;
                }
                boolean b = false;
                // Bits 0, 3, 4, 5 and 6 each add a prompt, and several can fire in one frame; bits
                // 1, 2 and 7 are ignored. For example, 0x09 sets bits 0 and 3 and plays dianji,
                // then low_protect.
                short errorCode = PacketDecoder.readByte(frame, reader2.nextOffset(), reader2);
                int bit3 = errorCode & 0x08;
                int bit4 = errorCode & 0x10;
                int bit5 = errorCode & 0x20;
                int bit6 = errorCode & 0x40;
                if ((errorCode & 0x01) == 0x01) {
                    b = true;
                    if (voicePlayer != null) {
                        if (voicePlayer.isReady()) {
                            voicePlayer.play(R.raw.dianji);
                        } else {
                            voicePlayer.play(R.raw.dianji);
                        }
                    }
                }
                if (bit3 == 8) {
                    b = true;
                    if (voicePlayer != null) {
                        if (voicePlayer.isReady()) {
                            voicePlayer.play(R.raw.low_protect);
                        } else {
                            voicePlayer.play(R.raw.low_protect);
                        }
                    }
                }
                if (bit4 == 16) {
                    b = true;
                    if (voicePlayer != null) {
                        if (voicePlayer.isReady()) {
                            voicePlayer.play(R.raw.control_broken_2);
                        } else {
                            voicePlayer.play(R.raw.control_broken_2);
                        }
                    }
                }
                if (bit5 == 32) {
                    b = true;
                    if (voicePlayer != null) {
                        if (voicePlayer.isReady()) {
                            voicePlayer.play(R.raw.zhuanba_broken);
                        } else {
                            voicePlayer.play(R.raw.zhuanba_broken);
                        }
                    }
                }
                if (bit6 == 64) {
                    b = true;
                    if (voicePlayer != null) {
                        if (voicePlayer.isReady()) {
                            voicePlayer.play(R.raw.huoer_broken);
                        } else {
                            voicePlayer.play(R.raw.huoer_broken);
                        }
                    }
                }
                // Unlike the first byte, the second is compared whole: only exactly 0x20 plays
                // brake_broken_2, so 0x21 plays nothing.
                short errorCode2 = PacketDecoder.readByte(frame, reader2.nextOffset(), reader2);
                if (errorCode2 == 0x20) {
                    b = true;
                    if (voicePlayer != null) {
                        if (voicePlayer.isReady()) {
                            voicePlayer.play(R.raw.brake_broken_2);
                        } else {
                            voicePlayer.play(R.raw.brake_broken_2);
                        }
                    }
                }
                // A fault byte pair with no recognised flag is not treated as an alert, so false
                // is returned.
                if (!b) {
                    return played;
                }
            }
            played = true;
        }
        return played;
    }

    /**
     * Returns false unless the frame is 12 bytes and its header reads 67. The eleven values that
     * follow are read one per call in frame order, then defaults and limits are applied before
     * anything is saved.
     */
    public boolean parseTireFrame() {
        boolean parsed = false;
        if (frame.length == 12) {
            ProtocolReader reader = new ProtocolReader(0);
            long head = PacketDecoder.readHeader(frame, reader.nextOffset(), reader);
            if (head == 67L) {
                carVoltage = PacketDecoder.readByte(frame, reader.nextOffset(), reader);
                tireSize = PacketDecoder.readByte(frame, reader.nextOffset(), reader);
                calibration = PacketDecoder.readByte(frame, reader.nextOffset(), reader);
                chargeTimes = PacketDecoder.readByte(frame, reader.nextOffset(), reader);
                underFillChargeTimes = PacketDecoder.readByte(frame, reader.nextOffset(), reader);
                overChargeTimes = PacketDecoder.readByte(frame, reader.nextOffset(), reader);
                maxSpeed = PacketDecoder.readByte(frame, reader.nextOffset(), reader);
                maxStartElectricity = PacketDecoder.readByte(frame, reader.nextOffset(), reader);
                rideModeCode = PacketDecoder.readByte(frame, reader.nextOffset(), reader);
                setBatteryCapacity(PacketDecoder.readByte(frame, reader.nextOffset(), reader));
                setRangeCalibration(PacketDecoder.readByte(frame, reader.nextOffset(), reader));
                // Zero means unset, so tire size falls back to 16, voltage to 60 and calibration
                // to 10.
                if (tireSize == 0) tireSize = 16;
                if (carVoltage == 0) carVoltage = 60;
                if (calibration == 0) calibration = 10;
                // These two calibration rules run in this order to snap values above 20 to 30 or
                // 40. So 25 becomes 30, 35 and 50 become 40, and 30, 40 and anything up to 20 stay
                // as they are. In the reverse order, 35 would become 30 instead.
                if (calibration > 30 && calibration != 40) calibration = 40;
                if (calibration > 20 && calibration != 30 && calibration < 40) calibration = 30;
                // Tire size is saved as text with the localised R.string.cun unit appended, for
                // example 16 followed by that string.
                BleState.saveString(context, "tire", tireSize + context.getResources().getString(R.string.cun));
                BleState.saveString(context, "carVoltage", carVoltage + "");
                BleState.saveInt(context, "calibrationseekBar", calibration);
                BleState.saveInt(context, "chargeTimes", chargeTimes);
                BleState.saveInt(context, "underFillChargetimes", underFillChargeTimes);
                BleState.saveInt(context, "overChargetimes", overChargeTimes);
                if (maxSpeed > 0) {
                    BleState.saveInt(context, "maxSpeed", maxSpeed);
                }
                // Saved whatever its value, so a zero maxSpeed also replaces the stored one.
                BleState.saveInt(context, "maxSpeed", maxSpeed);
                BleState.saveInt(context, "maxStartElectricity", maxStartElectricity);
                BleState.saveString(context, "batteryCapactiy", getBatteryCapacity() + "");
                BleState.saveInt(context, "rangeCalibration", getRangeCalibration());
                // The bits of rideModeCode map to three flags: the 4s bit to noChargeBoost, the 2s
                // bit to noChargeGoing and the 1s bit to rideMode. A code outside 0 to 7 stores
                // null strings.
                String[] result = toBitFlags(rideModeCode);
                BleState.saveString(context, "noChargeBoost", result[0]);
                BleState.saveString(context, "noChargeGoing", result[1]);
                BleState.saveString(context, "rideMode", result[2]);
                parsed = true;
            } else {
                // A 12-byte frame with another header is only logged; no field or stored value
                // changes.
                Log.e(logTag, "不是轮胎信息");
                Log.e(logTag, "head:" + head);
                Log.e(logTag, "");
            }
        }
        return parsed;
    }

    public int getBatteryCapacity() {
        return batteryCapacity;
    }

    public void setBatteryCapacity(int batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public void setRangeCalibration(int rangeCalibration) {
        this.rangeCalibration = rangeCalibration;
    }

    public int getRangeCalibration() {
        return rangeCalibration;
    }

}
