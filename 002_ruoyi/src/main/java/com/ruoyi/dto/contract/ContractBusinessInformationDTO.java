/*
 * Carries one contract's broadband business details between the API and its callers as a
 * serializable data bean. Lombok's @Data generates its accessors, equals, hashCode and toString,
 * and Swagger annotations describe each field in the API docs. Long identifiers are written to
 * JSON as strings.
 */
package com.ruoyi.dto.contract;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @description: <p>合同-业务信息</p>
 */
@Data
@ApiModel(value = "合同-业务信息")
public class ContractBusinessInformationDTO implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ToStringSerializer writes the id as a JSON string, so 1234567890123456789 becomes
     * "1234567890123456789" and JavaScript clients, whose numbers lose precision above 2^53, keep
     * every digit.
     */
    @ApiModelProperty(value = "主键")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "创建人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long createId;

    @ApiModelProperty(value = "创建人名称")
    private String createName;

    @ApiModelProperty(value = "更新人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty(value = "更新人名称")
    private String updateName;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * Boxed Integer, so an unset status stays null rather than defaulting to 0.
     */
    @ApiModelProperty(value = "数据状态 0是正常，1是删除")
    private Integer status;

    @ApiModelProperty(value = "业务类别")
    private String businessCategory;

    @ApiModelProperty(value = "宽带类型")
    private String broadbandType;

    @ApiModelProperty(value = "带宽")
    private String broadband;

    @ApiModelProperty(value = "带宽总条数")
    private Integer broadbandCount;

    @ApiModelProperty(value = "宽带账户")
    private String broadbandAccount;

    /**
     * Prices are kept as text, so no numeric format or rounding is applied here; callers must
     * parse them.
     */
    @ApiModelProperty(value = "宽带业务使用费-标准价")
    private String broadbandStandardPrice;

    @ApiModelProperty(value = "宽带业务使用费-优惠价")
    private String broadbandPreferentialPrice;

    @ApiModelProperty(value = "装机费-标准价")
    private String installationStandardPrice;

    @ApiModelProperty(value = "装机费-优惠价")
    private String installationPreferentialPrice;

    @ApiModelProperty(value = "其他一次性费用--标准价")
    private String otherStandardPrice;

    @ApiModelProperty(value = "其他一次性费用--优惠价")
    private String otherPreferentialPrice;

    @ApiModelProperty(value = "网络终端设备押金")
    private String equipmentDeposit;

    /**
     * Opening dates are plain strings with no date parsing, unlike createTime and updateTime,
     * which are Date objects.
     */
    @ApiModelProperty(value = "宽带开通日期-开始")
    private String openingDateStart;

    @ApiModelProperty(value = "宽带开通日期-结束")
    private String openingDateEnd;

    @ApiModelProperty(value = "合同期限")
    private String contractPeriod;

    @ApiModelProperty(value = "赠送时长")
    private String giftDuration;

    @ApiModelProperty(value = "宽带接入地址")
    private String broadbandAccessAddress;

    @ApiModelProperty(value = "甲方经办人")
    private String personChargeA;

    @ApiModelProperty(value = "联系电话")
    private String telephone;

    /**
     * Links this record to its contract row and is serialized as a string for the same precision
     * reason as id.
     */
    @ApiModelProperty(value = "合同表ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long contactId;
}
