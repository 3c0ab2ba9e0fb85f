/*
 * A plain holder of three strings for one brand-list entry. Each field is null until its setter
 * runs.
 */
package ixlarex.test.com.gps.model;

/**
 * 品牌列表中的一项：inputPower 为品牌名，reserve 为品牌 ID，outputPower 为索引字母（A 到 Z 或 #）
 */
public class PowerInfo {
    private String inputPower;
    private String outputPower;
    private String reserve;

    public String getInputPower() {
        return inputPower;
    }

    public void setInputPower(String inputPower) {
        this.inputPower = inputPower;
    }

    /**
     * The letter is returned as stored; nothing here limits it to one character.
     */
    public String getOutputPower() {
        return outputPower;
    }

    public void setOutputPower(String outputPower) {
        this.outputPower = outputPower;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }
}
