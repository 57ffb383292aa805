/*
 * Holds one stage of a construction plan: an identifier, the stage text, and planned start and
 * completion dates, for transfer as JSON and for Swagger API docs. Jackson reads and writes both
 * dates as "yyyy-MM-dd" text in GMT+8, so the time of day is lost in JSON. equals and hashCode
 * compare all four fields through the getters, with canEqual letting a subclass opt out of
 * equality.
 */
package com.ruoyi.vo.construction;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value = "ProjectPlanStageVO", description = "施工计划-阶段工程计划")
public class ProjectPlanStageVO implements Serializable
{
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Long id;

    @ApiModelProperty(value = "阶段工程")
    private String stageEngineering;

    /**
     * Jackson writes this date as its calendar day in GMT+8, so an instant at 20:00 UTC appears as
     * the following day in the JSON output.
     */
    @ApiModelProperty(value = "计划开工日期")
    @JsonFormat(pattern = "yyyy-MM-dd" , timezone="GMT+8")
    private Date plannedEntry;

    @ApiModelProperty(value = "计划完工日期")
    @JsonFormat(pattern = "yyyy-MM-dd" , timezone="GMT+8")
    private Date plannedCompletion;

    public Long getId()
    {
        return id;
    }

    public String getStageEngineering()
    {
        return stageEngineering;
    }

    public Date getPlannedEntry()
    {
        return plannedEntry;
    }

    public Date getPlannedCompletion()
    {
        return plannedCompletion;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setStageEngineering(String stageEngineering)
    {
        this.stageEngineering = stageEngineering;
    }

    /**
     * The same pattern on the setter makes Jackson parse incoming date-only text as midnight
     * GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd" , timezone="GMT+8")
    public void setPlannedEntry(Date plannedEntry)
    {
        this.plannedEntry = plannedEntry;
    }

    @JsonFormat(pattern = "yyyy-MM-dd" , timezone="GMT+8")
    public void setPlannedCompletion(Date plannedCompletion)
    {
        this.plannedCompletion = plannedCompletion;
    }

    /**
     * The dates here come from Date.toString, which uses the JVM default time zone and full time,
     * not the JSON pattern.
     */
    @Override
    public String toString()
    {
        return "ProjectPlanStageVO(id=" + getId() + ", stageEngineering=" + getStageEngineering()
                + ", plannedEntry=" + getPlannedEntry() + ", plannedCompletion="
                + getPlannedCompletion() + ")";
    }

    /**
     * Two objects are equal only when every field matches, with null equal only to null.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof ProjectPlanStageVO))
            return false;
        ProjectPlanStageVO other = (ProjectPlanStageVO) o;
        // The reverse canEqual check keeps equality symmetric when a subclass overrides canEqual
        // to reject this type.
        if (!other.canEqual(this))
            return false;
        Object this$id = getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id))
            return false;
        Object this$stageEngineering = getStageEngineering();
        Object other$stageEngineering = other.getStageEngineering();
        if (this$stageEngineering == null ? other$stageEngineering != null
                : !this$stageEngineering.equals(other$stageEngineering))
            return false;
        // Date.equals compares milliseconds, so two dates that print as the same day in JSON can
        // still be unequal.
        Object this$plannedEntry = getPlannedEntry();
        Object other$plannedEntry = other.getPlannedEntry();
        if (this$plannedEntry == null ? other$plannedEntry != null
                : !this$plannedEntry.equals(other$plannedEntry))
            return false;
        Object this$plannedCompletion = getPlannedCompletion();
        Object other$plannedCompletion = other.getPlannedCompletion();
        if (this$plannedCompletion == null ? other$plannedCompletion != null
                : !this$plannedCompletion.equals(other$plannedCompletion))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields can override this to stop equal results against plain instances.
     */
    protected boolean canEqual(Object other)
    {
        return other instanceof ProjectPlanStageVO;
    }

    /**
     * Getters return the stored Date objects, so changing one after this object goes into a hash
     * set or map changes its hash and breaks lookup.
     */
    @Override
    public int hashCode()
    {
        int PRIME = 59;
        int result = 1;
        Object $id = getId();
        // Each field folds in as result*59 plus its hash, or 43 for null. With all four fields
        // null the result is 21100921.
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $stageEngineering = getStageEngineering();
        result = result * 59 + ($stageEngineering == null ? 43 : $stageEngineering.hashCode());
        Object $plannedEntry = getPlannedEntry();
        result = result * 59 + ($plannedEntry == null ? 43 : $plannedEntry.hashCode());
        Object $plannedCompletion = getPlannedCompletion();
        result = result * 59 + ($plannedCompletion == null ? 43 : $plannedCompletion.hashCode());
        return result;
    }
}
