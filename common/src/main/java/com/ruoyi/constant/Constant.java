/*
 * Shared constants: flag values, keys for paging, sorting and filtering parameters, column names,
 * Redis key names, and the token header name and expiry.
 */
package com.ruoyi.constant;

/**
 * Interface fields are implicitly public static final, so these values are compile-time constants
 * inlined into the classes that use them. Several flags share the values 1 and 0, so compare
 * against the constant that belongs to the field being checked.
 */
public interface Constant {

    /** 成功 */
    int SUCCESS = 1;
    /** 失败 */
    int FAIL = 0;

    /** 启用 */
    int ENABLED = 1;
    /** 禁用 */
    int DISABLED = 0;
    /** 发布 */
    int PUBLISHED = 1;
    /** 未发布 */
    int UNPUBLISHED = 0;

    String OK = "OK";
    /** redis用户ID键**/
    String USER_KEY = "userId";
    /** 菜单的根节点 */
    String MENU_ROOT = "0";
    /** 部门的根节点 */
    String DEPT_ROOT = "0";
    /** 级联字典-的父节点id  */
    String DICT_ROOT = "0";
    /** mybatis-plus查询的升序排序方法 */
    String ASC= "asc" ;
    /** mybatis-plus查询的降序排序方法 */
    String DESC=  "desc" ;
    /**
     * Snake-case strings that read as column names, unlike the camelCase request keys further
     * down.
     */
    String CREATER_DATE = "creater_date";
    String CREATER_TIME = "creater_time";
    String CREATE_TIME = "create_time";
    String ID = "id";
    String SQL_FILTER = "sqlFilter";
    String STATUS = "status";
    /** 偏移量*/
    String OFFSET = "offset";
    /** 页码 */
    String PAGE = "pageNum";
    /** 页面大小 */
    String LIMIT = "pageSize";
    /**　排序字段 */
    String ORDER_FIELD = "orderField";
    /** 排序方式 */
    String ORDER = "order";
    /** token用户令牌 */
    String TOKEN_HEADER = "token";
    /** redis云存储配置 */
    String CLOUD_STORAGE_CONFIG_KEY = "CLOUD_STORAGE_CONFIG_KEY";
    String SMS_CONFIG_KEY = "SMS_CONFIG_KEY";
    String MAIL_CONFIG_KEY = "MAIL_CONFIG_KEY";
    /** 物业外勤工单日志模版 */
    String ORDER_LOG_TEMPLATE_KEY = "ORDER_LOG_TEMPLATES";
    String VILLAGE_ASIGN_COUNT_KEY = "VILLAGE_MAX_ASIGN_COUNT";

    /* Redis相关 */
    String TOKEN_KEY = "TOKEN";
    String CODE_KEY = "XJ_";
    /**
     * 60 * 60 * 12 evaluates to 43200; read as seconds, that is twelve hours.
     */
    int TOKEN_EXPIRE = 60 * 60 * 12;

}
