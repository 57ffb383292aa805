package com.ruoyi.common.core.utils.bean;

/**
 * Bean 工具类, on Spring's BeanUtils.
 */
public class BeanUtils extends org.springframework.beans.BeanUtils {
}
