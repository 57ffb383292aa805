package com.ruoyi.service.supply;

import com.baomidou.mybatisplus.extension.service.IService;
import com.ruoyi.entity.supply.ItemCategoryDO;
import com.ruoyi.vo.supply.ItemCategoryVO;

import java.util.List;

/**
 * 物料分类 接口
 */
public interface ItemCategoryService extends IService<ItemCategoryDO> {

    /**
     * 给前端传递菜单查询数据
     *
     * @return list所有菜单
     */
    List<ItemCategoryVO> getSearchMenu();

    /**
     * 根据主键ID更新菜单名称
     *
     * @param id   主键id
     * @param name 菜单名称
     * @return 是否成功
     */
    Boolean updateMenuName(Long id, String name);

    /**
     * 新增子菜单
     *
     * @param name     菜单名称
     * @param parentId 父菜单id
     */
    void addMenu(String name, Long parentId);

    /**
     * 删除菜单树
     * @param id 菜单id
     * @return 处理结果
     */
    String deleteMenu(Long id);
}
