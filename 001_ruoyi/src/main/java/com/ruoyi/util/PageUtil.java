/*
 * Builds a MyBatis-Plus Page from a PageVo's page number and page size, nothing else.
 */
package com.ruoyi.util;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

public class PageUtil {

    public static Page getPage(PageVo pageParam) {
        Page page = new Page(pageParam.getPageNum(), pageParam.getPageSize());
        return page;
    }
}
