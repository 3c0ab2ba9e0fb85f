/*
 * Mutable bean of six strings: color, model, owner name, plate number, VIN and node state, all
 * null until set. Five of them have getter and setter pairs; nodeState has only a setter.
 */
package galralor.test.com.gps.model;

/**
 * 轨迹分段查询中的一条
 */
public class VehicleInfo {
    private String color;
    private String model;
    private String ownerName;
    private String plateNumber;
    private String vin;
    private String nodeState;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Write-only: the value is stored, but no accessor in this class returns it.
     */
    public void setNodeState(String nodeState) {
        this.nodeState = nodeState;
    }
}
