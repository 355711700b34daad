/*
 * Carries one asset's number, type, status and device number as Gson maps them from JSON, together
 * with a selected flag that the JSON mapping does not name. The class is not Parcelable. Its only
 * constructor takes all five values.
 */
package com.galvevel.acon.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleDetailsResponse {

    @SerializedName("AssetNo")
    @Expose
    private String AssetNo;
    @SerializedName("AssetType")
    @Expose
    private String AssetType;
    @SerializedName("VehicleStatus")
    @Expose
    private String VehicleStatus;
    @SerializedName("DeviceNo")
    @Expose
    private String DeviceNo;
    private boolean selected;

    /**
     * With no no-argument constructor, Gson builds instances without running this one, so fields
     * absent from the JSON stay null or false.
     */
    public VehicleDetailsResponse(String assetNo, String assetType, String vehicleStatus, String deviceNo, boolean selected) {
        AssetNo = assetNo;
        AssetType = assetType;
        VehicleStatus = vehicleStatus;
        DeviceNo = deviceNo;
        this.selected = selected;
    }
    /**
     * @return The AssetNo
     */
    public String getAssetNo() {
        return AssetNo;
    }

    /**
     * @param AssetNo The AssetNo
     */
    public void setAssetNo(String AssetNo) {
        this.AssetNo = AssetNo;
    }

    /**
     * @return The AssetType
     */
    public String getAssetType() {
        return AssetType;
    }

    /**
     * @param AssetType The AssetType
     */
    public void setAssetType(String AssetType) {
        this.AssetType = AssetType;
    }

    /**
     * @return The VehicleStatus
     */
    public String getVehicleStatus() {
        return VehicleStatus;
    }

    /**
     * @param VehicleStatus The VehicleStatus
     */
    public void setVehicleStatus(String VehicleStatus) {
        this.VehicleStatus = VehicleStatus;
    }

    /**
     * @return The DeviceNo
     */
    public String getDeviceNo() {
        return DeviceNo;
    }

    /**
     * @param DeviceNo The DeviceNo
     */
    public void setDeviceNo(String DeviceNo) {
        this.DeviceNo = DeviceNo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
