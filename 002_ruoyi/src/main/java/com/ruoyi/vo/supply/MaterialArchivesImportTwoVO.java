/*
 * Describes one row read from a bandwidth material spreadsheet: easypoi @Excel annotations name
 * the header text each field is bound to, and Swagger annotations describe it. Account or phone
 * number, count and type are kept as text, while the upstream and downstream rates are Integer and
 * so may be null. equals, canEqual and hashCode take the two rates first and then the three
 * strings, while toString prints in declaration order.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

/**
 * 物资档案(带宽类型)导入数据  Vo类
 */
public class MaterialArchivesImportTwoVO {


    /**
     * 宽带账号/手机号
     */
    @ApiModelProperty(value = "宽带账号/手机号")
    @Excel(name = "宽带账号/手机号", width = 30)
    private String productNumber;

    /**
     * 宽带条数
     */
    @ApiModelProperty(value = "宽带条数")
    @Excel(name = "宽带条数", width = 30)
    private String quantity;



    /**
     * 宽带类型
     */
    @ApiModelProperty(value = "宽带类型")
    @Excel(name = "宽带类型", width = 30)
    private String quantityType;



    /**
     * 上行速率
     */
    @ApiModelProperty(value = "上行速率")
    @Excel(name = "上行速率", width = 30)
    private Integer uploadBandwidth;


    /**
     * 下行速率
     */
    @ApiModelProperty(value = "下行速率")
    @Excel(name = "下行速率", width = 30)
    private Integer downloadBandwidth;

    public String getProductNumber() {
        return productNumber;
    }

    /**
     * The count is kept as text, so "3" and "03" are different values for equals and hashCode.
     */
    public String getQuantity() {
        return quantity;
    }

    public String getQuantityType() {
        return quantityType;
    }

    /**
     * Integer rather than int, so an unset rate stays null instead of reading as 0.
     */
    public Integer getUploadBandwidth() {
        return uploadBandwidth;
    }

    public Integer getDownloadBandwidth() {
        return downloadBandwidth;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setQuantityType(String quantityType) {
        this.quantityType = quantityType;
    }

    /**
     * No range or sign check: any Integer, including a negative value or null, is stored.
     */
    public void setUploadBandwidth(Integer uploadBandwidth) {
        this.uploadBandwidth = uploadBandwidth;
    }

    public void setDownloadBandwidth(Integer downloadBandwidth) {
        this.downloadBandwidth = downloadBandwidth;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MaterialArchivesImportTwoVO)) return false;
        final MaterialArchivesImportTwoVO other = (MaterialArchivesImportTwoVO) o;
        if (!other.canEqual((Object) this)) return false;
        // The rates are compared before the strings; this order only decides which mismatch ends
        // the check first, not the result.
        final Object this$uploadBandwidth = this.getUploadBandwidth();
        final Object other$uploadBandwidth = other.getUploadBandwidth();
        // Integer.equals compares values, so two boxed 100s match even when they are different
        // objects.
        if (this$uploadBandwidth == null ? other$uploadBandwidth != null : !this$uploadBandwidth.equals(other$uploadBandwidth))
            return false;
        final Object this$downloadBandwidth = this.getDownloadBandwidth();
        final Object other$downloadBandwidth = other.getDownloadBandwidth();
        if (this$downloadBandwidth == null ? other$downloadBandwidth != null : !this$downloadBandwidth.equals(other$downloadBandwidth))
            return false;
        final Object this$productNumber = this.getProductNumber();
        final Object other$productNumber = other.getProductNumber();
        if (this$productNumber == null ? other$productNumber != null : !this$productNumber.equals(other$productNumber))
            return false;
        final Object this$quantity = this.getQuantity();
        final Object other$quantity = other.getQuantity();
        if (this$quantity == null ? other$quantity != null : !this$quantity.equals(other$quantity))
            return false;
        final Object this$quantityType = this.getQuantityType();
        final Object other$quantityType = other.getQuantityType();
        if (this$quantityType == null ? other$quantityType != null : !this$quantityType.equals(other$quantityType))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MaterialArchivesImportTwoVO;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, rates first, so reordering these lines
        // changes hash values but not equality. With upload 100, download 20 and the three strings
        // null: 1*59+100=159, 159*59+20=9401, 9401*59+43=554702, 554702*59+43=32727461,
        // 32727461*59+43=1930920242. Larger values wrap around the int range.
        final int PRIME = 59;
        int result = 1;
        final Object $uploadBandwidth = this.getUploadBandwidth();
        result = result * PRIME + ($uploadBandwidth == null ? 43 : $uploadBandwidth.hashCode());
        final Object $downloadBandwidth = this.getDownloadBandwidth();
        result = result * PRIME + ($downloadBandwidth == null ? 43 : $downloadBandwidth.hashCode());
        final Object $productNumber = this.getProductNumber();
        result = result * PRIME + ($productNumber == null ? 43 : $productNumber.hashCode());
        final Object $quantity = this.getQuantity();
        result = result * PRIME + ($quantity == null ? 43 : $quantity.hashCode());
        final Object $quantityType = this.getQuantityType();
        result = result * PRIME + ($quantityType == null ? 43 : $quantityType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Unlike equals and hashCode, prints the fields in declaration order; a null field appears
        // as the text null.
        return "MaterialArchivesImportTwoVO(productNumber=" + this.getProductNumber() + ", quantity=" + this.getQuantity() + ", quantityType=" + this.getQuantityType() + ", uploadBandwidth=" + this.getUploadBandwidth() + ", downloadBandwidth=" + this.getDownloadBandwidth() + ")";
    }
}
