/*
 * Holds eight strings for one push message, with no parsing or checks. A field that is never set
 * stays null, so readers must allow for null.
 */
package ixlarex.test.com.gps.model;

/**
 * One push message, as PushFargment fills it from the server's varList.
 */
public class EngineInfo {
    private String coolantTemp;
    private String oilPressure;
    private String throttle;
    private String load;
    private String fuelRate;
    private String intakeTemp;
    private String torque;
    private String rpm;

    /**
     * Getters return exactly the string stored, with no conversion to numbers or units.
     */
    public String getCoolantTemp() {
        return coolantTemp;
    }

    public void setCoolantTemp(String coolantTemp) {
        this.coolantTemp = coolantTemp;
    }

    public String getOilPressure() {
        return oilPressure;
    }

    public void setOilPressure(String oilPressure) {
        this.oilPressure = oilPressure;
    }

    public String getThrottle() {
        return throttle;
    }

    public void setThrottle(String throttle) {
        this.throttle = throttle;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    public void setFuelRate(String fuelRate) {
        this.fuelRate = fuelRate;
    }

    public String getIntakeTemp() {
        return intakeTemp;
    }

    public void setIntakeTemp(String intakeTemp) {
        this.intakeTemp = intakeTemp;
    }

    public String getTorque() {
        return torque;
    }

    public void setTorque(String torque) {
        this.torque = torque;
    }

    public String getRpm() {
        return rpm;
    }

    public void setRpm(String rpm) {
        this.rpm = rpm;
    }
}
