package com.dortefen.ralsavex.brand;

/**
 * The phone's ROM family, as RomBrandDetector finds it; the detector fills in the device's brand,
 * model, manufacturer and ROM version string on the matching constant.
 */
public enum RomBrand {
    MIUI, EMUI, MEIZU, OPPO, VIVO, SAMSUNG, VIBE, NUBIA, HTC, TCL, AMIGO, SMARTISAN, DIDO, UNKNOWN;

    private String brand;
    private String model;
    private String manufacturer;
    private String os;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
