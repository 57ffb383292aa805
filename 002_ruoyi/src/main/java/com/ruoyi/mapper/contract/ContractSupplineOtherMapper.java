package com.ruoyi.mapper.contract;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ruoyi.entity.contract.ContractSupplineOtherEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 附属品/其它子表 Mapper 接口
 * </p>
 */
@Mapper
public interface ContractSupplineOtherMapper extends BaseMapper<ContractSupplineOtherEntity> {

}
