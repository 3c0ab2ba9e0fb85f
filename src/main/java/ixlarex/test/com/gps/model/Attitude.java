/*
 * A plain holder of three strings with no checks; each field is null until its setter runs.
 */
package ixlarex.test.com.gps.model;

/**
 * 车辆列表中的一项：roll 为 IMEI，yaw 为角色（"1" 车主），pitch 为设备名称
 */
public class Attitude {
    /**
     * These fields start as null, unlike DeviceStatus, whose fields start as empty strings.
     */
    private String roll;
    private String yaw;
    private String pitch;

    public String getRoll() {
        return roll;
    }

    public void setRoll(String roll) {
        this.roll = roll;
    }

    public String getYaw() {
        return yaw;
    }

    public void setYaw(String yaw) {
        this.yaw = yaw;
    }

    public String getPitch() {
        return pitch;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }
}
