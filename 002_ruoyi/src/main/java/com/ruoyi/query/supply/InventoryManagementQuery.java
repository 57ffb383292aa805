/*
 * Holds the filter values for a paged search of inventory counts: a single id or a list of ids,
 * the count number, subject name, type, status, the person who counted, and the count date.
 * Jackson fills it from request JSON through the setters and reads it back through the getters,
 * with the date carried as a yyyy-MM-dd day. equals, hashCode and toString work only over the
 * eight fields declared here, always read through the getters. Fields inherited from PageResultVo
 * take no part, so two queries that differ only in those still compare equal.
 */
package com.ruoyi.query.supply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ruoyi.util.PageResultVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

@Api("盘点管理查询条件")
public class InventoryManagementQuery extends PageResultVo
{
    @ApiModelProperty(value = "id")
    private Long id;

    /**
     * Stored as the caller's own List object. Equality and hashing use List.equals and
     * List.hashCode, so the same ids in a different order make two queries unequal.
     */
    @ApiModelProperty(value = "ids")
    private List<Long> ids;

    @ApiModelProperty(value = "盘点编号")
    private String inventoryNumber;

    @ApiModelProperty(value = "主题名称")
    private String subjectName;

    @ApiModelProperty(value = "盘点类型")
    private String inventoryType;

    /**
     * Stored as received. The states named in its description are not enforced here, and equals
     * matches it exactly and case-sensitively.
     */
    @ApiModelProperty(value = "盘点状态：保存、已完成")
    private String inventoryStatus;

    @ApiModelProperty(value = "盘点人")
    private String inventoryPerson;

    /**
     * The pattern makes Jackson read and write only the calendar day. equals compares Date to the
     * millisecond, so two values on the same day but with different times of day count as
     * different.
     */
    @ApiModelProperty(value = "盘点日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date inventoryDate;

    public Long getId()
    {
        return id;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this query's equals,
     * hashCode and toString.
     */
    public List<Long> getIds()
    {
        return ids;
    }

    public String getInventoryNumber()
    {
        return inventoryNumber;
    }

    public String getSubjectName()
    {
        return subjectName;
    }

    public String getInventoryType()
    {
        return inventoryType;
    }

    public String getInventoryStatus()
    {
        return inventoryStatus;
    }

    public String getInventoryPerson()
    {
        return inventoryPerson;
    }

    public Date getInventoryDate()
    {
        return inventoryDate;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setIds(List<Long> ids)
    {
        this.ids = ids;
    }

    public void setInventoryNumber(String inventoryNumber)
    {
        this.inventoryNumber = inventoryNumber;
    }

    public void setSubjectName(String subjectName)
    {
        this.subjectName = subjectName;
    }

    public void setInventoryType(String inventoryType)
    {
        this.inventoryType = inventoryType;
    }

    public void setInventoryStatus(String inventoryStatus)
    {
        this.inventoryStatus = inventoryStatus;
    }

    public void setInventoryPerson(String inventoryPerson)
    {
        this.inventoryPerson = inventoryPerson;
    }

    /**
     * Repeats the field's pattern on the setter, so JSON bound through this setter is also
     * expected in yyyy-MM-dd form.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    public void setInventoryDate(Date inventoryDate)
    {
        this.inventoryDate = inventoryDate;
    }

    @Override
    public String toString()
    {
        // Builds the text from the getters. The list prints through List.toString, the date
        // through Date.toString, and a null field prints as null.
        return "InventoryManagementQuery(id=" + this.getId() + ", ids=" + this.getIds() + ", inventoryNumber=" + this.getInventoryNumber() + ", subjectName=" + this.getSubjectName() + ", inventoryType=" + this.getInventoryType() + ", inventoryStatus=" + this.getInventoryStatus() + ", inventoryPerson=" + this.getInventoryPerson() + ", inventoryDate=" + this.getInventoryDate() + ")";
    }

    /**
     * Checks the fields in declaration order and returns false at the first mismatch, after the
     * identity and type checks.
     */
    @Override
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof InventoryManagementQuery)) return false;
        final InventoryManagementQuery other = (InventoryManagementQuery) o;
        // Asks the other object whether it accepts this one as well. A subclass that overrides
        // canEqual can then refuse a plain InventoryManagementQuery, and equals stays symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // The same null-safe test repeats for every field: two nulls match, a null against a value
        // does not, and otherwise the value's own equals decides.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$ids = this.getIds();
        final Object other$ids = other.getIds();
        if (this$ids == null ? other$ids != null : !this$ids.equals(other$ids)) return false;
        final Object this$inventoryNumber = this.getInventoryNumber();
        final Object other$inventoryNumber = other.getInventoryNumber();
        if (this$inventoryNumber == null ? other$inventoryNumber != null : !this$inventoryNumber.equals(other$inventoryNumber))
            return false;
        final Object this$subjectName = this.getSubjectName();
        final Object other$subjectName = other.getSubjectName();
        if (this$subjectName == null ? other$subjectName != null : !this$subjectName.equals(other$subjectName))
            return false;
        final Object this$inventoryType = this.getInventoryType();
        final Object other$inventoryType = other.getInventoryType();
        if (this$inventoryType == null ? other$inventoryType != null : !this$inventoryType.equals(other$inventoryType))
            return false;
        final Object this$inventoryStatus = this.getInventoryStatus();
        final Object other$inventoryStatus = other.getInventoryStatus();
        if (this$inventoryStatus == null ? other$inventoryStatus != null : !this$inventoryStatus.equals(other$inventoryStatus))
            return false;
        final Object this$inventoryPerson = this.getInventoryPerson();
        final Object other$inventoryPerson = other.getInventoryPerson();
        if (this$inventoryPerson == null ? other$inventoryPerson != null : !this$inventoryPerson.equals(other$inventoryPerson))
            return false;
        final Object this$inventoryDate = this.getInventoryDate();
        final Object other$inventoryDate = other.getInventoryDate();
        if (this$inventoryDate == null ? other$inventoryDate != null : !this$inventoryDate.equals(other$inventoryDate))
            return false;
        return true;
    }

    /**
     * Accepts this class and any subclass; equals calls it on the other side of the comparison.
     */
    protected boolean canEqual(final Object other)
    {
        return other instanceof InventoryManagementQuery;
    }

    @Override
    public int hashCode()
    {
        // Folds the fields in the same order equals checks them, as result times 59 plus the
        // field's hash, with 43 used for null. Equal queries therefore get equal hashes. With
        // every field null, the first two steps give 1*59+43=102 and then 102*59+43=6061.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $ids = this.getIds();
        result = result * PRIME + ($ids == null ? 43 : $ids.hashCode());
        final Object $inventoryNumber = this.getInventoryNumber();
        result = result * PRIME + ($inventoryNumber == null ? 43 : $inventoryNumber.hashCode());
        final Object $subjectName = this.getSubjectName();
        result = result * PRIME + ($subjectName == null ? 43 : $subjectName.hashCode());
        final Object $inventoryType = this.getInventoryType();
        result = result * PRIME + ($inventoryType == null ? 43 : $inventoryType.hashCode());
        final Object $inventoryStatus = this.getInventoryStatus();
        result = result * PRIME + ($inventoryStatus == null ? 43 : $inventoryStatus.hashCode());
        final Object $inventoryPerson = this.getInventoryPerson();
        result = result * PRIME + ($inventoryPerson == null ? 43 : $inventoryPerson.hashCode());
        final Object $inventoryDate = this.getInventoryDate();
        result = result * PRIME + ($inventoryDate == null ? 43 : $inventoryDate.hashCode());
        return result;
    }
}
