/*
 * Holds the filter values for a paged search of material records: number, name, specification,
 * category and a category id, all kept as strings. Jackson fills it through the setters. equals,
 * hashCode and toString cover just these five fields in one fixed order, so anything inherited
 * from PageResultVo plays no part in comparing two queries.
 */
package com.ruoyi.query.supply;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ruoyi.util.PageResultVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

@Api("物资档案查询条件")
public class MaterialArchivesQuery extends PageResultVo
{
    @ApiModelProperty(value = "物资编号")
    private String materialNumber;

    @ApiModelProperty(value = "物资名称")
    private String materialName;

    @ApiModelProperty(value = "物资规格")
    private String materialSpecification;

    @ApiModelProperty(value = "物资类别")
    private String materialCategory;

    /**
     * ToStringSerializer writes the value's toString() as a JSON string. Because the field is
     * already a String, the output is the same text a plain String would give.
     */
    @ApiModelProperty("物资类别id")
    @JsonSerialize(using = ToStringSerializer.class)
    private String materialId;

    public String getMaterialNumber()
    {
        return materialNumber;
    }

    public String getMaterialName()
    {
        return materialName;
    }

    public String getMaterialSpecification()
    {
        return materialSpecification;
    }

    public String getMaterialCategory()
    {
        return materialCategory;
    }

    /**
     * Returns the id exactly as set, with no parsing or trimming, so an id with surrounding spaces
     * will not equal one without.
     */
    public String getMaterialId()
    {
        return materialId;
    }

    public void setMaterialNumber(String materialNumber)
    {
        this.materialNumber = materialNumber;
    }

    public void setMaterialName(String materialName)
    {
        this.materialName = materialName;
    }

    public void setMaterialSpecification(String materialSpecification)
    {
        this.materialSpecification = materialSpecification;
    }

    public void setMaterialCategory(String materialCategory)
    {
        this.materialCategory = materialCategory;
    }

    public void setMaterialId(String materialId)
    {
        this.materialId = materialId;
    }

    /**
     * Compares the five fields in declaration order through their getters and stops at the first
     * mismatch. Two nulls count as equal, and a null against a value does not.
     */
    @Override
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof MaterialArchivesQuery)) return false;
        final MaterialArchivesQuery other = (MaterialArchivesQuery) o;
        // Lets the other object reject this one too, so a subclass that overrides canEqual keeps
        // equals symmetric with this class.
        if (!other.canEqual((Object) this)) return false;
        final Object this$materialNumber = this.getMaterialNumber();
        final Object other$materialNumber = other.getMaterialNumber();
        if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber))
            return false;
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
            return false;
        final Object this$materialSpecification = this.getMaterialSpecification();
        final Object other$materialSpecification = other.getMaterialSpecification();
        if (this$materialSpecification == null ? other$materialSpecification != null : !this$materialSpecification.equals(other$materialSpecification))
            return false;
        final Object this$materialCategory = this.getMaterialCategory();
        final Object other$materialCategory = other.getMaterialCategory();
        if (this$materialCategory == null ? other$materialCategory != null : !this$materialCategory.equals(other$materialCategory))
            return false;
        final Object this$materialId = this.getMaterialId();
        final Object other$materialId = other.getMaterialId();
        if (this$materialId == null ? other$materialId != null : !this$materialId.equals(other$materialId))
            return false;
        return true;
    }

    /**
     * Accepts this class and its subclasses; equals calls it on the object being compared against.
     */
    protected boolean canEqual(final Object other)
    {
        return other instanceof MaterialArchivesQuery;
    }

    @Override
    public int hashCode()
    {
        // Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, or 43 when
        // it is null. With all five fields null the steps run 102, 6061, 357642, 21100921 and end
        // at 1244954382.
        final int PRIME = 59;
        int result = 1;
        final Object $materialNumber = this.getMaterialNumber();
        result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $materialSpecification = this.getMaterialSpecification();
        result = result * PRIME + ($materialSpecification == null ? 43 : $materialSpecification.hashCode());
        final Object $materialCategory = this.getMaterialCategory();
        result = result * PRIME + ($materialCategory == null ? 43 : $materialCategory.hashCode());
        final Object $materialId = this.getMaterialId();
        result = result * PRIME + ($materialId == null ? 43 : $materialId.hashCode());
        return result;
    }

    /**
     * Prints the five fields through their getters in the same order equals uses, with null shown
     * as null.
     */
    public String toString()
    {
        return "MaterialArchivesQuery(materialNumber=" + this.getMaterialNumber() + ", materialName=" + this.getMaterialName() + ", materialSpecification=" + this.getMaterialSpecification() + ", materialCategory=" + this.getMaterialCategory() + ", materialId=" + this.getMaterialId() + ")";
    }
}
