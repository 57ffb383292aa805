package com.ruoyi.common.core.utils;

import cn.hutool.extra.spring.SpringUtil;

import org.springframework.stereotype.Component;

/**
 * spring工具类: lets code outside the container get beans (getBean), through hutool's SpringUtil.
 */
@Component
public class SpringUtils extends SpringUtil {
}
