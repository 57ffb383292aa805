/*
 * A serializable Lombok @Data bean for one row of the requisition and return list, holding its
 * item rows in two forms: view objects and entity objects. Swagger annotations document each field
 * for the API. Jackson writes the id as a string and the collection date as a yyyy-MM-dd string.
 */
package com.ruoyi.vo.supply;

import com.baomidou.mybatisplus.annotation.TableField;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.ruoyi.entity.supply.AdoptionReturnItemListDO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * @Description 领用归还VO
 */
@SuppressWarnings("serial")
@Data
@ApiModel(value = "AdoptionReturnDTO对象", description = "领用归还：领用列表")
public class AdoptionReturnVO implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * ToStringSerializer sends the Long as a JSON string, so clients that read JSON numbers as
     * doubles do not round large ids.
     */
    @ApiModelProperty(value = "id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "领用编号")
    private String number;

    @ApiModelProperty(value="主题名称")
    private String subjectName;

    @ApiModelProperty(value="领用类别")
    private String type;

    /**
     * The description says 0 means office supplies and 1 means engineering materials. Nothing here
     * stops other integers.
     */
    @ApiModelProperty(value="领用类型:下拉单选 0：办公用品、1：工程物料")
    private Integer mold;


    @ApiModelProperty(value="项目名称")
    private String projectName;

    @ApiModelProperty(value="项目code")
    private String projectCode;

    @ApiModelProperty(value="领用申请人")
    private String applicants;

    @ApiModelProperty(value="部门")
    private String department;

    /**
     * The yyyy-MM-dd pattern means JSON output drops any time of day.
     */
    @ApiModelProperty(value="领用日期")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date collectionDate;

    @ApiModelProperty(value = "归还状态：已归还、未归还、审核中")
    private String returnStatus;

    @ApiModelProperty(value = "是否点击归还 0、未点击 1、点击了")
    @TableField("status")
    private Integer status;

    @ApiModelProperty(value = "代办流程ID")
    private String processInstId;

    /**
     * This holds items as view objects, while the list below holds the same kind of rows as
     * entities. The two are set independently.
     */
    @ApiModelProperty(value = "物品列表")
    private List<AdoptionReturnItemListVO> adoptionReturnItemListVOList;

    @ApiModelProperty(value = "物品列表")
    private List<AdoptionReturnItemListDO> adoptionReturnItemListDOList;

}
