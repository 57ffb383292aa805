/*
 * Holds the filter values for searching warehouse-receipt records, extending PageResultVo, with
 * Lombok's @Data generating the accessors, equals, hashCode and toString.
 */
package com.ruoyi.query.supply;

import com.ruoyi.util.PageResultVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@Api(value = "入库管理查询条件")
public class InWarehouseManagementQuery extends PageResultVo {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    private Long id;

    @ApiModelProperty(value = "入库编号")
    private String inWarehouseNumber;

    @ApiModelProperty(value = "主题名称")
    private String subjectName;

    @ApiModelProperty(value = "经办人")
    private String attn;

    @ApiModelProperty(value = "入库类型")
    private String inWarehouseType;

    @ApiModelProperty(value = "入库时间")
    private String inWarehouseDate;
    @ApiModelProperty("ids")
    private List<Long> ids;

}
