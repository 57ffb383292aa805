/*
 * Carries one requisition for the return screen: its id, category, office-supply or
 * engineering-material kind, project, applicant, department and date, with the requested items
 * nested as AdoptionReturnItemListDTO rows.
 */
package com.ruoyi.dto.supply;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * AdoptionReturnDTO对象
 */
@Data
@ApiModel(value = "AdoptionReturnDTO对象", description = "领用归还：领用列表")
public class AdoptionReturnDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "领用类别")
    private String type;

    /**
     * Only 0 and 1 are described; the Integer allows null and any other number, and this class
     * does not reject them.
     */
    @ApiModelProperty(value = "领用类型:下拉单选 0：办公用品、1：工程物料")
    private Integer mold;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "项目code")
    private String projectCode;

    @ApiModelProperty(value = "领用申请人")
    private String applicants;

    @ApiModelProperty(value = "部门")
    private String department;

    /**
     * Sent as yyyy-MM-dd, so output drops the time of day and input must use that pattern.
     */
    @ApiModelProperty(value = "领用日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date collectionDate;

    @ApiModelProperty(value = "物品列表")
    private List<AdoptionReturnItemListDTO> adoptionReturnItemListDTOList;
}
