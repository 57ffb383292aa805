/*
 * Names the condition suffixes that WrapUtil.getWrapper compares with the part after a key's last
 * underscore.
 */
package com.ruoyi.mybatis;

/**
 * 查询条件后缀：EQ(=)，NE(<>)，LIKE，GT(大于)，GTE，LT(小于)，LTE，IN(范围内)，NI(不在范围内)，
 * NULL，NOTNULL，BT(between)
 */
public enum LogicOpEnum {
    EQ,
    NE,
    LIKE,
    GT,
    GTE,
    LT,
    LTE,
    IN,
    NI,
    NULL,
    NOTNULL,
    BT
}
