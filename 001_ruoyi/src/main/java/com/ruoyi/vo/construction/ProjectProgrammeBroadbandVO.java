/*
 * Describes one line of a broadband purchase plan: an identifier plus the operator, product type,
 * downlink and uplink bandwidth, and a quantity, all kept as strings. The class is exposed to
 * Swagger for API docs and carried between layers. equals, hashCode and toString all go through
 * the six getters, so they stay in step if a getter is changed. canEqual keeps equality symmetric
 * across subclasses.
 */
package com.ruoyi.vo.construction;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "ProjectProgrammeBroadbandVO", description = "技术方案-宽带物资采购方案")
public class ProjectProgrammeBroadbandVO implements Serializable
{
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Long id;

    @ApiModelProperty(value = "运营商")
    private String operator;

    @ApiModelProperty(value = "产品类型")
    private String productType;

    /**
     * Bandwidth is free text with no unit checks, so "100M" and "100 M" are different values for
     * equals and hashCode.
     */
    @ApiModelProperty(value = "下行带宽")
    private String downlink;

    @ApiModelProperty(value = "上行带宽")
    private String uplink;

    /**
     * The quantity is a String, so "10" and "010" are unequal and no numeric range is enforced.
     */
    @ApiModelProperty(value = "数量")
    private String numbers;

    public Long getId()
    {
        return id;
    }

    public String getOperator()
    {
        return operator;
    }

    public String getProductType()
    {
        return productType;
    }

    public String getDownlink()
    {
        return downlink;
    }

    public String getUplink()
    {
        return uplink;
    }

    public String getNumbers()
    {
        return numbers;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setOperator(String operator)
    {
        this.operator = operator;
    }

    public void setProductType(String productType)
    {
        this.productType = productType;
    }

    public void setDownlink(String downlink)
    {
        this.downlink = downlink;
    }

    public void setUplink(String uplink)
    {
        this.uplink = uplink;
    }

    public void setNumbers(String numbers)
    {
        this.numbers = numbers;
    }

    /**
     * Null fields print as "null", and the strings are shown exactly as stored.
     */
    @Override
    public String toString()
    {
        return "ProjectProgrammeBroadbandVO(id=" + getId() + ", operator=" + getOperator()
                + ", productType=" + getProductType() + ", downlink=" + getDownlink()
                + ", uplink=" + getUplink() + ", numbers=" + getNumbers() + ")";
    }

    /**
     * Every field is compared with String or Long equals, with null matching only null, so case
     * and spacing differences count.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof ProjectProgrammeBroadbandVO))
            return false;
        ProjectProgrammeBroadbandVO other = (ProjectProgrammeBroadbandVO) o;
        // Calling canEqual on the other object stops a subclass that overrides canEqual from being
        // equal to a plain instance in one direction only.
        if (!other.canEqual(this))
            return false;
        Object this$id = getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id))
            return false;
        Object this$operator = getOperator();
        Object other$operator = other.getOperator();
        if (this$operator == null ? other$operator != null : !this$operator.equals(other$operator))
            return false;
        Object this$productType = getProductType();
        Object other$productType = other.getProductType();
        if (this$productType == null ? other$productType != null
                : !this$productType.equals(other$productType))
            return false;
        Object this$downlink = getDownlink();
        Object other$downlink = other.getDownlink();
        if (this$downlink == null ? other$downlink != null : !this$downlink.equals(other$downlink))
            return false;
        Object this$uplink = getUplink();
        Object other$uplink = other.getUplink();
        if (this$uplink == null ? other$uplink != null : !this$uplink.equals(other$uplink))
            return false;
        Object this$numbers = getNumbers();
        Object other$numbers = other.getNumbers();
        if (this$numbers == null ? other$numbers != null : !this$numbers.equals(other$numbers))
            return false;
        return true;
    }

    /**
     * Subclasses that add state should override this so they never compare equal to this type.
     */
    protected boolean canEqual(Object other)
    {
        return other instanceof ProjectProgrammeBroadbandVO;
    }

    /**
     * Starting from 1, the hash multiplies by 59 and adds each field's hash, or 43 for null, in
     * field order. Reordering these steps changes every hash.
     */
    @Override
    public int hashCode()
    {
        int PRIME = 59;
        int result = 1;
        Object $id = getId();
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $operator = getOperator();
        result = result * 59 + ($operator == null ? 43 : $operator.hashCode());
        Object $productType = getProductType();
        result = result * 59 + ($productType == null ? 43 : $productType.hashCode());
        Object $downlink = getDownlink();
        result = result * 59 + ($downlink == null ? 43 : $downlink.hashCode());
        Object $uplink = getUplink();
        result = result * 59 + ($uplink == null ? 43 : $uplink.hashCode());
        Object $numbers = getNumbers();
        // Int arithmetic wraps silently. With all six fields null, the fifth step gives
        // 1244954382, and the sixth overflows to 437864549.
        result = result * 59 + ($numbers == null ? 43 : $numbers.hashCode());
        return result;
    }
}
