/*
 * Carries the basic broadband section of a supplier contract: audit ids and names, soft-delete
 * status, operator and product identifiers, credentials, bandwidths, any bound product, and the
 * owning contract id.
 */
package com.ruoyi.dto.contract;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("合同-供应商合同——宽带基本信息")
public class ContractSupplineBasicBroadbandInformationDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("创建人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long createId;

    @ApiModelProperty("更新人id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long updateId;

    @ApiModelProperty("数据状态 0是正常，1是删除")
    private Integer status;

    @ApiModelProperty("创建人名")
    private String createName;

    @ApiModelProperty("更新人姓名")
    private String updateName;

    @ApiModelProperty("运营商")
    private String operator;

    @ApiModelProperty("产品号")
    private String productNumber;

    @ApiModelProperty("宽带密码")
    private String broadbandPassword;

    @ApiModelProperty("产品类型")
    private String productType;

    @ApiModelProperty("产品状态")
    private String productStatus;

    @ApiModelProperty("业务号码")
    private String businessNumber;

    @ApiModelProperty("合同号码")
    private String contractNumber;

    /**
     * Bandwidths are strings, so their unit is whatever the sender uses, and no numeric comparison
     * is possible without parsing.
     */
    @ApiModelProperty("下行带宽")
    private String downstreamBandwidth;

    @ApiModelProperty("上行带宽")
    private String upstreamBandwidth;

    /**
     * This flag is free text; bindProduct and bindProductNumber are independent fields, so nothing
     * here requires them to be filled when the flag says a product is bound.
     */
    @ApiModelProperty("是否绑定其他产品")
    private String whetherBindOtherProducts;

    @ApiModelProperty("绑定产品")
    private String bindProduct;

    @ApiModelProperty("绑定产品号")
    private String bindProductNumber;

    /**
     * Written to JSON as a string.
     */
    @ApiModelProperty("合同表ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long contactId;
}
