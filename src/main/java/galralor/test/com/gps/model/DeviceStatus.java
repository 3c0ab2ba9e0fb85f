/*
 * Mutable bean of eight status strings. Seven of them have a getter and a setter; temperature has
 * only a setter, so nothing here reads it back.
 */
package galralor.test.com.gps.model;

/**
 * 推送消息列表中的一条
 */
public class DeviceStatus {
    /**
     * These fields have no initializer, so unlike DeviceConfig an unset field reads as null, not
     * as an empty string.
     */
    private String alarm;
    private String doorState;
    private String engineState;
    private String fuel;
    private String lockState;
    private String signal;
    private String voltage;
    private String temperature;

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public String getDoorState() {
        return doorState;
    }

    public void setDoorState(String doorState) {
        this.doorState = doorState;
    }

    public String getEngineState() {
        return engineState;
    }

    public void setEngineState(String engineState) {
        this.engineState = engineState;
    }

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public String getLockState() {
        return lockState;
    }

    public void setLockState(String lockState) {
        this.lockState = lockState;
    }

    public String getSignal() {
        return signal;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    /**
     * Write-only: the value is stored, but no accessor in this class returns it.
     */
    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
