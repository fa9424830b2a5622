package com.zalbetro.ntocc.driver.service.bean;

import java.io.Serializable;

/**
 * One choice of the vehicle pickers (type, plate colour, energy): label shown, value sent.
 * status 1 marks the choices offered; isTrailer marks trailer types.
 */
public class VehicleAttribute implements Serializable {
    private String label;
    private int value;
    private int status;
    private int isTrailer;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsTrailer() {
        return isTrailer;
    }

    public void setIsTrailer(int isTrailer) {
        this.isTrailer = isTrailer;
    }
}
