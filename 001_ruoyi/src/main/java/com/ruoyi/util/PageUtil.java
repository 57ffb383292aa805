package com.ruoyi.util;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

public class PageUtil {

    public static Page getPage(PageReqParam pageParam) {
        Page page = new Page(pageParam.getCurrent(), pageParam.getSize());
        return page;
    }
}
