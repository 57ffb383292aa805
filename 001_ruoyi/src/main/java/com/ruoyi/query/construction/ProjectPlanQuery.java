/*
 * Carries the search filters for construction plans as a serializable bean extending PageVo. It
 * has twelve string fields with plain getters and setters, plus toString, equals and hashCode
 * built over exactly those fields. Nothing here validates, trims or converts the values. Because
 * equals and hashCode read the same fields in the same order they stay consistent, but the fields
 * are mutable, so an instance should not be changed while it sits in a set or serves as a map key.
 */
package com.ruoyi.query.construction;

import com.ruoyi.util.PageVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
* @Description: 施工计划
*/
@ApiModel(value = "ProjectPlanQuery", description = "施工计划")
public class ProjectPlanQuery  extends PageVo implements Serializable {

    /**
     * Explicit version id for Java serialization; if it changes, instances serialized under the
     * old value no longer deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each ApiModelProperty text is the description Swagger shows for that field in the generated
     * API docs.
     */
    @ApiModelProperty("计划编号")
    private String planNumber;

    @ApiModelProperty("项目名称")
    private String projectName;

    @ApiModelProperty("品牌名称")
    private String belongingBrand;

    @ApiModelProperty("城市")
    private String citys;

    /**
     * The two name filters sit beside the separate id fields projectLeaderId and otherEngineersId;
     * all four are independent strings, and nothing keeps a name and its id in step.
     */
    @ApiModelProperty("项目负责人名称")
    private String projectLeaderName;

    @ApiModelProperty("其他工程师名称")
    private String otherEngineersName;

    /** 项目负责人ID */
    private String projectLeaderId;

    /** 其他工程师id*/
    private String otherEngineersId;

    /**
     * 计划进场开始时间
     */
    @ApiModelProperty("计划进场开始时间")
    private String plannedStartTime;

    /**
     * 计划进场结束时间
     */
    @ApiModelProperty("计划进场结束时间")
    private String plannedEndTime;

    /**
     * 计划完工开始时间
     */
    @ApiModelProperty("计划完工开始时间")
    private String completionStartTime;

    /**
     * 计划完工结束时间
     */
    @ApiModelProperty("计划完工结束时间")
    private String completionEndTime;

    /**
     * Getters return the stored references unchanged, null included, and toString, equals and
     * hashCode all read fields through them.
     */
    public String getPlanNumber() {
        return planNumber;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getBelongingBrand() {
        return belongingBrand;
    }

    public String getCitys() {
        return citys;
    }

    public String getProjectLeaderName() {
        return projectLeaderName;
    }

    public String getOtherEngineersName() {
        return otherEngineersName;
    }

    public String getProjectLeaderId() {
        return projectLeaderId;
    }

    public String getOtherEngineersId() {
        return otherEngineersId;
    }

    /**
     * The four time bounds are plain strings: this class neither parses them nor checks that a
     * start comes before its end, so format and order are left to whatever code reads them.
     */
    public String getPlannedStartTime() {
        return plannedStartTime;
    }

    public String getPlannedEndTime() {
        return plannedEndTime;
    }

    public String getCompletionStartTime() {
        return completionStartTime;
    }

    public String getCompletionEndTime() {
        return completionEndTime;
    }

    /**
     * Setters store the given value as is; passing null clears that filter field.
     */
    public void setPlanNumber(String planNumber) {
        this.planNumber = planNumber;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setBelongingBrand(String belongingBrand) {
        this.belongingBrand = belongingBrand;
    }

    public void setCitys(String citys) {
        this.citys = citys;
    }

    public void setProjectLeaderName(String projectLeaderName) {
        this.projectLeaderName = projectLeaderName;
    }

    public void setOtherEngineersName(String otherEngineersName) {
        this.otherEngineersName = otherEngineersName;
    }

    public void setProjectLeaderId(String projectLeaderId) {
        this.projectLeaderId = projectLeaderId;
    }

    public void setOtherEngineersId(String otherEngineersId) {
        this.otherEngineersId = otherEngineersId;
    }

    public void setPlannedStartTime(String plannedStartTime) {
        this.plannedStartTime = plannedStartTime;
    }

    public void setPlannedEndTime(String plannedEndTime) {
        this.plannedEndTime = plannedEndTime;
    }

    public void setCompletionStartTime(String completionStartTime) {
        this.completionStartTime = completionStartTime;
    }

    public void setCompletionEndTime(String completionEndTime) {
        this.completionEndTime = completionEndTime;
    }

    /**
     * Lists all twelve own fields through the getters; anything inherited from PageVo is left out
     * because super.toString is never called.
     */
    public String toString() {
        return "ProjectPlanQuery(planNumber=" + this.getPlanNumber() + ", projectName=" + this.getProjectName() + ", belongingBrand=" + this.getBelongingBrand() + ", citys=" + this.getCitys() + ", projectLeaderName=" + this.getProjectLeaderName() + ", otherEngineersName=" + this.getOtherEngineersName() + ", projectLeaderId=" + this.getProjectLeaderId() + ", otherEngineersId=" + this.getOtherEngineersId() + ", plannedStartTime=" + this.getPlannedStartTime() + ", plannedEndTime=" + this.getPlannedEndTime() + ", completionStartTime=" + this.getCompletionStartTime() + ", completionEndTime=" + this.getCompletionEndTime() + ")";
    }

    /**
     * Value equality over the same twelve fields, checked one by one and returning at the first
     * difference; nothing inherited from PageVo is compared, since super.equals is never called.
     */
    public boolean equals(Object o) {
        // An identity check first returns true at once without reading any field.
        if (o == this) {
            return true;
        }
        // Rejects null and objects of other types before the cast below can fail.
        if (!(o instanceof ProjectPlanQuery)) {
            return false;
        }
        ProjectPlanQuery other = (ProjectPlanQuery)o;
        // canEqual is asked of the other object, so a subclass that overrides it to accept only
        // its own type makes equality fail in both directions, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Each block treats two nulls as equal and a null against a non-null as different;
        // otherwise String.equals decides, so matching is exact and case-sensitive.
        Object this$planNumber = this.getPlanNumber();
        Object other$planNumber = other.getPlanNumber();
        if (this$planNumber == null ? other$planNumber != null : !this$planNumber.equals(other$planNumber)) {
            return false;
        }
        Object this$projectName = this.getProjectName();
        Object other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName)) {
            return false;
        }
        Object this$belongingBrand = this.getBelongingBrand();
        Object other$belongingBrand = other.getBelongingBrand();
        if (this$belongingBrand == null ? other$belongingBrand != null : !this$belongingBrand.equals(other$belongingBrand)) {
            return false;
        }
        Object this$citys = this.getCitys();
        Object other$citys = other.getCitys();
        if (this$citys == null ? other$citys != null : !this$citys.equals(other$citys)) {
            return false;
        }
        Object this$projectLeaderName = this.getProjectLeaderName();
        Object other$projectLeaderName = other.getProjectLeaderName();
        if (this$projectLeaderName == null ? other$projectLeaderName != null : !this$projectLeaderName.equals(other$projectLeaderName)) {
            return false;
        }
        Object this$otherEngineersName = this.getOtherEngineersName();
        Object other$otherEngineersName = other.getOtherEngineersName();
        if (this$otherEngineersName == null ? other$otherEngineersName != null : !this$otherEngineersName.equals(other$otherEngineersName)) {
            return false;
        }
        Object this$projectLeaderId = this.getProjectLeaderId();
        Object other$projectLeaderId = other.getProjectLeaderId();
        if (this$projectLeaderId == null ? other$projectLeaderId != null : !this$projectLeaderId.equals(other$projectLeaderId)) {
            return false;
        }
        Object this$otherEngineersId = this.getOtherEngineersId();
        Object other$otherEngineersId = other.getOtherEngineersId();
        if (this$otherEngineersId == null ? other$otherEngineersId != null : !this$otherEngineersId.equals(other$otherEngineersId)) {
            return false;
        }
        Object this$plannedStartTime = this.getPlannedStartTime();
        Object other$plannedStartTime = other.getPlannedStartTime();
        if (this$plannedStartTime == null ? other$plannedStartTime != null : !this$plannedStartTime.equals(other$plannedStartTime)) {
            return false;
        }
        Object this$plannedEndTime = this.getPlannedEndTime();
        Object other$plannedEndTime = other.getPlannedEndTime();
        if (this$plannedEndTime == null ? other$plannedEndTime != null : !this$plannedEndTime.equals(other$plannedEndTime)) {
            return false;
        }
        Object this$completionStartTime = this.getCompletionStartTime();
        Object other$completionStartTime = other.getCompletionStartTime();
        if (this$completionStartTime == null ? other$completionStartTime != null : !this$completionStartTime.equals(other$completionStartTime)) {
            return false;
        }
        Object this$completionEndTime = this.getCompletionEndTime();
        Object other$completionEndTime = other.getCompletionEndTime();
        if (this$completionEndTime == null ? other$completionEndTime != null : !this$completionEndTime.equals(other$completionEndTime)) {
            return false;
        }
        // Reached only when all twelve fields matched.
        return true;
    }

    /**
     * Overridable hook used by equals; here any ProjectPlanQuery, subclasses included, is
     * accepted.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ProjectPlanQuery;
    }

    /**
     * Combines the same twelve fields as equals in the same order, so equal objects always get
     * equal hashes. Each step multiplies the running result by 59 and adds the field's hash, or 43
     * for null.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $planNumber = this.getPlanNumber();
        // With every field null, the first step gives 1*59+43 = 102 and the second 102*59+43 =
        // 6061; on later steps int overflow simply wraps around.
        result = result * 59 + ($planNumber == null ? 43 : $planNumber.hashCode());
        Object $projectName = this.getProjectName();
        result = result * 59 + ($projectName == null ? 43 : $projectName.hashCode());
        Object $belongingBrand = this.getBelongingBrand();
        result = result * 59 + ($belongingBrand == null ? 43 : $belongingBrand.hashCode());
        Object $citys = this.getCitys();
        result = result * 59 + ($citys == null ? 43 : $citys.hashCode());
        Object $projectLeaderName = this.getProjectLeaderName();
        result = result * 59 + ($projectLeaderName == null ? 43 : $projectLeaderName.hashCode());
        Object $otherEngineersName = this.getOtherEngineersName();
        result = result * 59 + ($otherEngineersName == null ? 43 : $otherEngineersName.hashCode());
        Object $projectLeaderId = this.getProjectLeaderId();
        result = result * 59 + ($projectLeaderId == null ? 43 : $projectLeaderId.hashCode());
        Object $otherEngineersId = this.getOtherEngineersId();
        result = result * 59 + ($otherEngineersId == null ? 43 : $otherEngineersId.hashCode());
        Object $plannedStartTime = this.getPlannedStartTime();
        result = result * 59 + ($plannedStartTime == null ? 43 : $plannedStartTime.hashCode());
        Object $plannedEndTime = this.getPlannedEndTime();
        result = result * 59 + ($plannedEndTime == null ? 43 : $plannedEndTime.hashCode());
        Object $completionStartTime = this.getCompletionStartTime();
        result = result * 59 + ($completionStartTime == null ? 43 : $completionStartTime.hashCode());
        Object $completionEndTime = this.getCompletionEndTime();
        result = result * 59 + ($completionEndTime == null ? 43 : $completionEndTime.hashCode());
        // The result depends only on field values, so it changes whenever a setter changes one of
        // them.
        return result;
    }
}
