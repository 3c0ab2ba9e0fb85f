/*
 * Holds sixteen strings, each starting as the empty string, so a getter returns "" rather than
 * null until a setter stores something else. The three constructors fill nothing, only the
 * model-name slot, or one of four option fields chosen by a type key. Setters store values as
 * given, with no checks.
 */
package ixlarex.test.com.gps.model;

/**
 * 车辆参数：设置页与修改页按槽位保存各项（品牌名 deviceId、品牌 ID deviceName、型号名 altitude、型号 ID longitude、
 * 车架号 timestamp、电压 heading、轮胎 accuracy、购买日期 latitude、地址 voltage、经销商 current、经销商电话 temperature；
 * 修改页的电压 voltage、轮胎 tyreSize），也是选项列表中的一项。每项初值为空串，填写检查以 equals("") 判断未填
 */
public class DeviceStatus {
    /**
     * With empty-string defaults, an equals("") check on a fresh object finds "" rather than null.
     */
    private String deviceId = "";
    private String deviceName = "";
    private String altitude = "";
    private String longitude = "";
    private String timestamp = "";
    private String heading = "";
    private String accuracy = "";
    private String tyreSize = "";
    private String color = "";
    private String battery = "";
    private String power = "";
    private String speed = "";
    private String latitude = "";
    private String voltage = "";
    private String current = "";
    private String temperature = "";

    /**
     * Every slot stays empty until callers fill them one at a time.
     */
    public DeviceStatus() {
    }

    /**
     * 型号列表中的一项（如末尾的“其他”）
     */
    public DeviceStatus(String altitude) {
        // Only altitude is set; every other field keeps its empty default.
        this.altitude = altitude;
    }

    /**
     * 选项列表中的一项，type 为 color、battery、power 或 speed
     */
    public DeviceStatus(String type, String value) {
        // The literal comes first, so a null type compares false instead of throwing, and a null
        // or unknown type sets no field. Only the first match applies, so one call fills at most
        // one field. Example: ("battery", "48V") sets battery to "48V" and leaves color, power and
        // speed empty.
        if ("color".equals(type)) {
            color = value;
        } else if ("battery".equals(type)) {
            battery = value;
        } else if ("power".equals(type)) {
            power = value;
        } else if ("speed".equals(type)) {
            speed = value;
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Setters accept null, which then replaces the empty default.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getTyreSize() {
        return tyreSize;
    }

    public void setTyreSize(String tyreSize) {
        this.tyreSize = tyreSize;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
