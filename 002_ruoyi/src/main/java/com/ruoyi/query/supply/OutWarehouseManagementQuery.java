/*
 * Holds the filter values for a paged search of outbound stock records: a single id or a list of
 * ids, the outbound number, the material applicant, subject name, associated project and its code,
 * and the outbound status. Jackson fills it through the setters and reads it back through the
 * getters. equals, hashCode and toString use only the eight fields declared here, in one fixed
 * order, all read through the getters. Fields inherited from PageResultVo take no part, so two
 * queries that differ only in those still count as equal.
 */
package com.ruoyi.query.supply;

import com.ruoyi.util.PageResultVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@Api("出库管理查询条件")
public class OutWarehouseManagementQuery extends PageResultVo
{
    @ApiModelProperty(value = "id")
    private Long id;

    /**
     * Kept as the caller's own List. Equality uses List.equals, so order matters: ids 1,2 and ids
     * 2,1 make two queries unequal.
     */
    @ApiModelProperty(value = "ids")
    private List<Long> ids;

    @ApiModelProperty(value = "出库编号")
    private String outWarehouseNumber;

    @ApiModelProperty(value = "物资申请人")
    private String suppliesApplicants;

    @ApiModelProperty(value = "主题名称")
    private String subjectName;

    @ApiModelProperty(value = "关联项目")
    private String associatedProjects;

    /**
     * Stored as given. The six states in its description are not checked here, and equals matches
     * the text exactly, including case.
     */
    @ApiModelProperty(value = "出库状态:待出库、已出库、已签收、已取消、审核中、已驳回")
    private String outWarehouseStatus;

    /**
     * Compared separately from associatedProjects, so two queries naming the same project are
     * unequal when only one of them also carries the code.
     */
    @ApiModelProperty(value = "关联项目code")
    private String projectCode;

    public Long getId() {
        return id;
    }

    public List<Long> getIds() {
        return ids;
    }

    public String getOutWarehouseNumber() {
        return outWarehouseNumber;
    }

    public String getSuppliesApplicants() {
        return suppliesApplicants;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getAssociatedProjects() {
        return associatedProjects;
    }

    public String getOutWarehouseStatus() {
        return outWarehouseStatus;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Stores the given reference, so later changes to that list change this query's equals and
     * hashCode results.
     */
    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setOutWarehouseNumber(String outWarehouseNumber) {
        this.outWarehouseNumber = outWarehouseNumber;
    }

    public void setSuppliesApplicants(String suppliesApplicants) {
        this.suppliesApplicants = suppliesApplicants;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setAssociatedProjects(String associatedProjects) {
        this.associatedProjects = associatedProjects;
    }

    public void setOutWarehouseStatus(String outWarehouseStatus) {
        this.outWarehouseStatus = outWarehouseStatus;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * Runs the identity check, the type check and the canEqual handshake, then tests each field in
     * declaration order and returns false at the first difference. The same null-safe test applies
     * throughout: two nulls match, and a null against a value does not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OutWarehouseManagementQuery)) return false;
        final OutWarehouseManagementQuery other = (OutWarehouseManagementQuery) o;
        // Asks the other object whether it accepts this one too. A subclass that overrides
        // canEqual can then refuse a plain OutWarehouseManagementQuery, and equals stays
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$ids = this.getIds();
        final Object other$ids = other.getIds();
        if (this$ids == null ? other$ids != null : !this$ids.equals(other$ids)) return false;
        final Object this$outWarehouseNumber = this.getOutWarehouseNumber();
        final Object other$outWarehouseNumber = other.getOutWarehouseNumber();
        if (this$outWarehouseNumber == null ? other$outWarehouseNumber != null : !this$outWarehouseNumber.equals(other$outWarehouseNumber))
            return false;
        final Object this$suppliesApplicants = this.getSuppliesApplicants();
        final Object other$suppliesApplicants = other.getSuppliesApplicants();
        if (this$suppliesApplicants == null ? other$suppliesApplicants != null : !this$suppliesApplicants.equals(other$suppliesApplicants))
            return false;
        final Object this$subjectName = this.getSubjectName();
        final Object other$subjectName = other.getSubjectName();
        if (this$subjectName == null ? other$subjectName != null : !this$subjectName.equals(other$subjectName))
            return false;
        final Object this$associatedProjects = this.getAssociatedProjects();
        final Object other$associatedProjects = other.getAssociatedProjects();
        if (this$associatedProjects == null ? other$associatedProjects != null : !this$associatedProjects.equals(other$associatedProjects))
            return false;
        final Object this$outWarehouseStatus = this.getOutWarehouseStatus();
        final Object other$outWarehouseStatus = other.getOutWarehouseStatus();
        if (this$outWarehouseStatus == null ? other$outWarehouseStatus != null : !this$outWarehouseStatus.equals(other$outWarehouseStatus))
            return false;
        final Object this$projectCode = this.getProjectCode();
        final Object other$projectCode = other.getProjectCode();
        if (this$projectCode == null ? other$projectCode != null : !this$projectCode.equals(other$projectCode))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof OutWarehouseManagementQuery;
    }

    /**
     * Folds each field in the order equals checks it, as result times 59 plus its hash, with 43
     * for null, so equal queries hash alike. With every field null the sixth step already passes
     * the int range (1244954382*59) and wraps silently, which still gives a stable value.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $ids = this.getIds();
        result = result * PRIME + ($ids == null ? 43 : $ids.hashCode());
        final Object $outWarehouseNumber = this.getOutWarehouseNumber();
        result = result * PRIME + ($outWarehouseNumber == null ? 43 : $outWarehouseNumber.hashCode());
        final Object $suppliesApplicants = this.getSuppliesApplicants();
        result = result * PRIME + ($suppliesApplicants == null ? 43 : $suppliesApplicants.hashCode());
        final Object $subjectName = this.getSubjectName();
        result = result * PRIME + ($subjectName == null ? 43 : $subjectName.hashCode());
        final Object $associatedProjects = this.getAssociatedProjects();
        result = result * PRIME + ($associatedProjects == null ? 43 : $associatedProjects.hashCode());
        final Object $outWarehouseStatus = this.getOutWarehouseStatus();
        result = result * PRIME + ($outWarehouseStatus == null ? 43 : $outWarehouseStatus.hashCode());
        final Object $projectCode = this.getProjectCode();
        result = result * PRIME + ($projectCode == null ? 43 : $projectCode.hashCode());
        return result;
    }

    /**
     * Prints every field through its getter. The list prints in its own toString form, and a null
     * field appears as null.
     */
    @Override
    public String toString() {
        return "OutWarehouseManagementQuery(id=" + this.getId() + ", ids=" + this.getIds() + ", outWarehouseNumber=" + this.getOutWarehouseNumber() + ", suppliesApplicants=" + this.getSuppliesApplicants() + ", subjectName=" + this.getSubjectName() + ", associatedProjects=" + this.getAssociatedProjects() + ", outWarehouseStatus=" + this.getOutWarehouseStatus() + ", projectCode=" + this.getProjectCode() + ")";
    }
}
