package com.ruoyi.enums;

/**
 * @Description 合同大类
 */
public enum ContractParentCategorEnum {
	
	/**
	 * 项目合同
	 */
	project,

	/**
	 * Constant names are used as they stand; the stored form depends on how callers persist them.
	 */
	suppline
}
