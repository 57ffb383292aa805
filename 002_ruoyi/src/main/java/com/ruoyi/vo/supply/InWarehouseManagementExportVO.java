/*
 * Defines one spreadsheet row for exporting inbound warehouse records. Each @Excel field becomes a
 * column headed by its name and 30 wide. The inbound time is written with a pattern down to
 * seconds. Compared with InWarehouseManagementVO, the row has no id, project or order links, or
 * detail lines.
 */
package com.ruoyi.vo.supply;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel(value = "InWarehouseManagementVO对象", description = "入库管理：入库列表")
public class InWarehouseManagementExportVO implements Serializable {

    /**
     * With a fixed serial version, adding or removing fields does not change the declared version
     * by itself.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 入库编号
     */
    @ApiModelProperty(value = "入库编号")
    @Excel(name = "入库编号", width = 30)
    private String inWarehouseNumber;

    /**
     * 主题名称
     */
    @ApiModelProperty(value = "主题名称")
    @Excel(name = "主题名称", width = 30)
    private String subjectName;

    /**
     * 经办人
     */
    @ApiModelProperty(value = "经办人")
    @Excel(name = "经办人", width = 30)
    private String attn;

    /**
     * 部门
     */
    @ApiModelProperty(value = "部门")
    @Excel(name = "部门", width = 30)
    private String department;

    /**
     * 入库类型
     */
    @ApiModelProperty(value = "入库类型")
    @Excel(name = "入库类型", width = 30)
    private String inWarehouseType;

    /**
     * 入库时间
     */
    @ApiModelProperty(value = "入库时间")
    @Excel(name = "入库时间", width = 30, format = "yyyy-MM-dd HH:mm:ss")
    private Date inWarehouseDate;

    /**
     * 打印次数
     */
    @ApiModelProperty(value = "打印次数")
    @Excel(name = "打印次数", width = 30)
    private Integer printsCount;

}
