/*
 * Mutable bean of fifteen string fields, each with a getter and a setter, where every field starts
 * as the empty string rather than null. Three constructors give an all-empty instance, an instance
 * with only the device name set, or an instance with one option field chosen by a type name.
 * Setters store whatever they are given, null included, so the empty-string default holds only
 * until a setter replaces it.
 */
package galralor.test.com.gps.model;

/**
 * 车辆参数（品牌、型号、颜色、电池、电机等）以及车辆列表中的一项；每项初值为空串，填写检查以 equals("") 判断未填
 */
public class DeviceConfig {
    /**
     * Because of these initializers, a getter returns "" rather than null for any field that no
     * constructor or setter has touched.
     */
    private String address = "";
    private String battery = "";
    private String brand = "";
    private String color = "";
    private String deviceId = "";
    private String deviceName = "";
    /**
     * Coordinates are held as text; nothing here parses or range-checks them, so a malformed value
     * is stored and returned unchanged.
     */
    private String latitude = "";
    private String longitude = "";
    private String mileage = "";
    private String model = "";
    private String power = "";
    private String serialNumber = "";
    private String speed = "";
    private String time = "";
    private String version = "";

    public DeviceConfig() {
    }

    /**
     * Only deviceName changes; passing null makes getDeviceName return null while every other
     * field stays "".
     */
    public DeviceConfig(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * 选项列表中的一项，type 为 color、battery、power 或 speed
     */
    public DeviceConfig(String type, String value) {
        // The literal is on the left of equals, so a null type is accepted. An unknown or null
        // type sets nothing and leaves every field "". For example, ("battery", "48V") sets only
        // battery, and getColor still returns "".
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
