/*
 * Plain holder of courier code and numbering fields; Lombok's @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.ruoyi.dto.supply;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 快递编码信息 DTO
 */
@Data
public class KuaiDiCodeDTO {

	/**
	 * 快递公司编码
	 */
	private String comCode;
	private String id;
	/**
	 * 单号数量
	 */
	private Integer noCount;
	/**
	 * 单号前缀
	 */
	private String noPre;
	/**
	 * 开始时间
	 */
	private LocalDateTime startTime;

}
