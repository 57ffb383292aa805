/*
 * Maintains a tree of item categories stored as flat rows linked by parentId. getSearchMenu loads
 * every row, attaches each node's children by parent id, and returns the nodes whose parent id is
 * 0. updateMenuName and addMenu edit single rows. deleteMenu removes a category together with all
 * its descendants, but only when no material archive points at any of them. getChildrenList is the
 * helper that picks direct children out of an in-memory list.
 */
package com.ruoyi.service.supply.impl;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.ruoyi.common.core.utils.bean.BeanUtils;
import com.ruoyi.common.security.utils.SecurityUtils;
import com.ruoyi.entity.supply.ItemCategoryDO;
import com.ruoyi.entity.supply.MaterialArchivesDO;
import com.ruoyi.mapper.supply.ItemCategoryMapper;
import com.ruoyi.mapper.supply.MaterialArchivesMapper;
import com.ruoyi.service.supply.ItemCategoryService;
import com.ruoyi.vo.supply.ItemCategoryVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ItemCategoryServiceImpl extends ServiceImpl<ItemCategoryMapper, ItemCategoryDO> implements ItemCategoryService {
    /**
     * Used before deletion to look for materials whose category id falls within the set being
     * removed.
     */
    @Resource
    private MaterialArchivesMapper materialArchivesMapper;

    /**
     * 获取搜索菜单
     */
    @Override
    public List<ItemCategoryVO> getSearchMenu() {
        // Stays empty, not null, when there are no categories.
        List<ItemCategoryVO> directoryTree = new ArrayList<>();
        List<ItemCategoryDO> menuList = list();
        if (ObjectUtil.isNotEmpty(menuList)) {
            List<ItemCategoryVO> itemCategoryVOList = menuList.stream().map(PermissionDirectory -> {
                ItemCategoryVO itemCategoryVO = new ItemCategoryVO();
                BeanUtils.copyProperties(PermissionDirectory, itemCategoryVO);
                return itemCategoryVO;
            }).collect(Collectors.toList());
            // Each node gets its direct children, and leaves get an empty list. Because the lists
            // hold the same VO objects, nesting reaches any depth without recursion. Work grows
            // with the square of the row count.
            itemCategoryVOList.forEach(e -> {
                List<ItemCategoryVO> pdrList = getChildrenList(e.getId(), itemCategoryVOList);
                e.setAuthMenuList(pdrList != null ? pdrList : null);
            });
            // The parent id is compared as text, so a null parent id (which renders as "null")
            // never makes a root.
            List<ItemCategoryVO> parentNodes = itemCategoryVOList.stream().filter(e -> (e.getParentId() + "").equals("0")).collect(Collectors.toList());
            directoryTree.addAll(parentNodes);
        }
        return directoryTree;
    }

    /**
     * 修改菜单名称
     */
    @Override
    public Boolean updateMenuName(Long id, String name) {
        ItemCategoryDO itemCategoryDO = getById(id);
        // Returns false without writing when no row has the id.
        if (ObjectUtil.isEmpty(itemCategoryDO)) {
            return false;
        }
        itemCategoryDO.setMenuName(name);
        // The updater name and id come from the logged-in user, so a login context must be
        // present.
        itemCategoryDO.setUpdateName(SecurityUtils.getLoginUser().getUsername());
        itemCategoryDO.setUpdateId(SecurityUtils.getLoginUser().getUserid());
        itemCategoryDO.setUpdateTime(new Date());
        updateById(itemCategoryDO);
        return true;
    }

    /**
     * 新增菜单
     *
     * @param name     菜单名称
     * @param parentId 父级id
     */
    @Override
    public void addMenu(String name, Long parentId) {
        ItemCategoryDO itemCategoryDO = new ItemCategoryDO();
        itemCategoryDO.setCreateTime(new Date());
        itemCategoryDO.setUpdateTime(new Date());
        itemCategoryDO.setParentId(parentId);
        itemCategoryDO.setMenuName(name);
        // New rows are marked not deleted; the parent id is stored as given, without checking that
        // it exists.
        itemCategoryDO.setIsDeleted(0);
        save(itemCategoryDO);
    }

    /**
     * 删除菜单
     *
     * @param id 菜单id
     */
    @Override
    public String deleteMenu(Long id) {
        //先查询该菜单下是否有子菜单
        LambdaQueryWrapper<ItemCategoryDO> wrapper = new LambdaQueryWrapper<ItemCategoryDO>()
                .eq(ItemCategoryDO::getParentId, id);
        List<ItemCategoryDO> submenuList = list(wrapper);
        if (ObjectUtil.isNotEmpty(submenuList) && submenuList.size() > 0) {
            //如果有子级菜单也要删除
            List<Long> collect = submenuList.stream().map(m -> m.getId()).collect(Collectors.toList());
            //继续查找更深层级的子菜单
            List<Long> level = collect;
            // Breadth-first walk in which each pass fetches the children of the previous level.
            // Removing ids already collected keeps the loop finite even if parent links form a
            // cycle. Example: if 1 has children 2 and 3, and 2 has child 4, collect ends as 2, 3,
            // 4, and then 1 is added.
            while (ObjectUtil.isNotEmpty(level)) {
                level = list(new LambdaQueryWrapper<ItemCategoryDO>().in(ItemCategoryDO::getParentId, level))
                        .stream().map(m -> m.getId()).collect(Collectors.toList());
                level.removeAll(collect);
                collect.addAll(level);
            }
            collect.add(id);
            //判断菜单下是否有物资，如果有则不可以删除
            List<MaterialArchivesDO> materialArchivesDOS =materialArchivesMapper.selectList(new LambdaQueryWrapper<MaterialArchivesDO>().in(MaterialArchivesDO::getMaterialCategoryId,collect));
            // A material under any collected category blocks the whole deletion, so nothing is
            // removed.
            if (ObjectUtil.isNotEmpty(materialArchivesDOS)&&materialArchivesDOS.size()>0){
                return "物资类型下还有物资，不能删除";
            }
            // Success is the string "true" and failure a message, so callers compare the returned
            // text.
            removeByIds(collect);
            return "true";
        }

        // Leaf case: the same material check is applied to the single id.
        List<MaterialArchivesDO> materialArchivesDOS =materialArchivesMapper.selectList(new LambdaQueryWrapper<MaterialArchivesDO>().eq(MaterialArchivesDO::getMaterialCategoryId,id));
        if (ObjectUtil.isNotEmpty(materialArchivesDOS)&&materialArchivesDOS.size()>0){
            return "物资类型下还有物资，不能删除";
        }
        removeById(id);
        return "true";

    }

    /**
     *   获取父级节点下树列表
     * @param id 父级id
     * @param list  所有节点树列表
     */
    public static List<ItemCategoryVO> getChildrenList(Long id, List<ItemCategoryVO> list) {

        // Selects direct children only, in one pass over the given list.
        return list.stream()
                .filter(t -> t.getParentId().equals(id))
                .collect(Collectors.toList());
    }
}
