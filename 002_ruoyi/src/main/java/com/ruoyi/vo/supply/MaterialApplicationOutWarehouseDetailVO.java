/*
 * Holds the number, handling time and handling text of one out-warehouse record in three private
 * fields, with plain getters and setters. Two fields carry MyBatis-Plus column names, and the time
 * goes to and from JSON as minute-precision text. equals, canEqual and hashCode all use the same
 * three fields, so instances with equal values are equal and hash alike.
 */
package com.ruoyi.vo.supply;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * 维护出库单相关信息 Vo类
 */
public class MaterialApplicationOutWarehouseDetailVO {

    /**
     * 出库单号
     */
    @ApiModelProperty(value = "出库单号")
    private String outWarehouseNumber;

    /**
     * 仓库处理时间
     */
    @ApiModelProperty(value = "仓库处理时间")
    @TableField(value = "out_warehouse_handle_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm")
    private Date outWarehouseHandleTime;

    /**
     * 仓库处理信息
     */
    @ApiModelProperty(value = "仓库处理信息")
    @TableField(value = "out_warehouse_handle_information")
    private String outWarehouseHandleInformation;

    public String getOutWarehouseNumber() {
        return outWarehouseNumber;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that changes it also changes this
     * object's equality and hash.
     */
    public Date getOutWarehouseHandleTime() {
        return outWarehouseHandleTime;
    }

    public String getOutWarehouseHandleInformation() {
        return outWarehouseHandleInformation;
    }

    public void setOutWarehouseNumber(String outWarehouseNumber) {
        this.outWarehouseNumber = outWarehouseNumber;
    }

    /**
     * This pattern governs reading JSON into the property, and it has no seconds field, so a
     * parsed time always has zero seconds; the field's own pattern also drops seconds on output,
     * so a round trip loses them.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm")
    public void setOutWarehouseHandleTime(Date outWarehouseHandleTime) {
        this.outWarehouseHandleTime = outWarehouseHandleTime;
    }

    public void setOutWarehouseHandleInformation(String outWarehouseHandleInformation) {
        this.outWarehouseHandleInformation = outWarehouseHandleInformation;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof MaterialApplicationOutWarehouseDetailVO)) return false;
        final MaterialApplicationOutWarehouseDetailVO other = (MaterialApplicationOutWarehouseDetailVO) o;
        // A subclass that overrides canEqual can refuse equality here, which keeps equals
        // symmetric when only one side is a subclass.
        if (!other.canEqual((Object) this)) return false;
        final Object this$outWarehouseNumber = this.getOutWarehouseNumber();
        final Object other$outWarehouseNumber = other.getOutWarehouseNumber();
        // Two nulls count as equal; a null and a non-null do not.
        if (this$outWarehouseNumber == null ? other$outWarehouseNumber != null : !this$outWarehouseNumber.equals(other$outWarehouseNumber))
            return false;
        final Object this$outWarehouseHandleTime = this.getOutWarehouseHandleTime();
        final Object other$outWarehouseHandleTime = other.getOutWarehouseHandleTime();
        // Date.equals compares the millisecond instant, so two times that print the same under the
        // minute pattern can still differ here.
        if (this$outWarehouseHandleTime == null ? other$outWarehouseHandleTime != null : !this$outWarehouseHandleTime.equals(other$outWarehouseHandleTime))
            return false;
        final Object this$outWarehouseHandleInformation = this.getOutWarehouseHandleInformation();
        final Object other$outWarehouseHandleInformation = other.getOutWarehouseHandleInformation();
        if (this$outWarehouseHandleInformation == null ? other$outWarehouseHandleInformation != null : !this$outWarehouseHandleInformation.equals(other$outWarehouseHandleInformation))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof MaterialApplicationOutWarehouseDetailVO;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, with 43 standing for null; with all
        // three null: 1*59+43=102, 102*59+43=6061, 6061*59+43=357642. The int arithmetic wraps
        // silently on overflow.
        final int PRIME = 59;
        int result = 1;
        final Object $outWarehouseNumber = this.getOutWarehouseNumber();
        result = result * PRIME + ($outWarehouseNumber == null ? 43 : $outWarehouseNumber.hashCode());
        final Object $outWarehouseHandleTime = this.getOutWarehouseHandleTime();
        result = result * PRIME + ($outWarehouseHandleTime == null ? 43 : $outWarehouseHandleTime.hashCode());
        final Object $outWarehouseHandleInformation = this.getOutWarehouseHandleInformation();
        result = result * PRIME + ($outWarehouseHandleInformation == null ? 43 : $outWarehouseHandleInformation.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The time prints through Date's own toString, not the JSON minute pattern.
        return "MaterialApplicationOutWarehouseDetailVO(outWarehouseNumber=" + this.getOutWarehouseNumber() + ", outWarehouseHandleTime=" + this.getOutWarehouseHandleTime() + ", outWarehouseHandleInformation=" + this.getOutWarehouseHandleInformation() + ")";
    }
}
