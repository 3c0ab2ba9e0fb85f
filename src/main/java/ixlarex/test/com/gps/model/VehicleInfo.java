/*
 * Holds twelve strings of one alarm with no parsing or checks. Each field is null until its setter
 * runs, and setters store the value as given.
 */
package ixlarex.test.com.gps.model;

/**
 * One alarm of a day, as WarningQueryCallback fills it from the server's varList.
 */
public class VehicleInfo {
    /**
     * vin is stored as a plain string; nothing here checks its length or format.
     */
    private String vin;
    private String owner;
    private String model;
    private String plate;
    private String color;
    private String year;
    private String engineNo;
    private String mileage;
    private String fuel;
    private String status;
    private String driver;
    private String remark;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
