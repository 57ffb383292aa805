/*
 * Manages the item category tree under /itemCategory: listing it, renaming, adding and deleting
 * entries, each delegated to ItemCategoryService and wrapped in R. Rename and add reject names
 * that are empty or contain the >> sequence. Service results come back in different shapes: a
 * boolean for rename, and a string for delete, where the exact text true means success. Any other
 * delete text becomes the failure message. Exceptions from any handler are returned as R.fail with
 * their localized message.
 */
package com.ruoyi.controller.supply;

import cn.hutool.core.util.ObjectUtil;

import com.ruoyi.common.core.domain.R;
import com.ruoyi.dto.supply.ItemCategoryDTO;
import com.ruoyi.service.supply.ItemCategoryService;
import com.ruoyi.vo.supply.ItemCategoryVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/itemCategory")
@RestController
@Api(tags = {"物资分类"})
public class ItemCategoryController {

    private static final Logger log = LoggerFactory.getLogger(ItemCategoryController.class);

    @Resource
    private ItemCategoryService itemCategoryService;

    /**
     * 搜索分类
     */
    @GetMapping("/searchMenu")
    @ApiOperation("搜索分类")
    public R<List<ItemCategoryVO>> searchMenu() {
        try {
            // Takes no parameters and returns whatever category list the service builds.
            return R.ok(itemCategoryService.getSearchMenu());
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 修改分类名称
     */
    @PutMapping("/updateMenuName")
    @ApiOperation("修改分类名称")
    public R updateMenuName(@RequestBody ItemCategoryDTO itemCategoryDTO) {
        try {
            // Both id and new name are required; either one missing fails before the service is
            // called.
            if (ObjectUtil.isEmpty(itemCategoryDTO.getId()) || ObjectUtil.isEmpty(itemCategoryDTO.getMenuName())){
                return R.fail("id或名称不能为空");
            }
            // Names containing >> are refused here and in addMenu. The check is a plain substring
            // test, so a single > passes.
            if (itemCategoryDTO.getMenuName().contains(">>")){
                return R.fail("分类名包含特殊字符：" + ">>");
            }
            // A false result from the service is reported as a generic failure, with no further
            // detail.
            if (itemCategoryService.updateMenuName(itemCategoryDTO.getId(), itemCategoryDTO.getMenuName())){
                return R.ok("修改成功");
            }
            return R.fail("修改失败");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 新增分类
     */
    @PostMapping("/addMenu")
    @ApiOperation("新增分类")
    public R addMenu(@RequestBody ItemCategoryDTO itemCategoryDTO) {
        try {
            if (ObjectUtil.isEmpty(itemCategoryDTO.getMenuName())){
                return R.fail("分类名不能为空");
            }
            if (itemCategoryDTO.getMenuName().contains(">>")){
                return R.fail("分类名包含特殊字符：" + ">>");
            }
            // parentId is passed on without any check, so how a null parent is treated is left to
            // the service.
            itemCategoryService.addMenu(itemCategoryDTO.getMenuName(), itemCategoryDTO.getParentId());
            return R.ok("新增分类成功");
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }

    /**
     * 删除分类
     */
    @DeleteMapping("/deleteMenu")
    @ApiOperation("删除分类")
    public R deleteMenu(@RequestBody ItemCategoryDTO itemCategoryDTO) {
        try {
            if (ObjectUtil.isEmpty(itemCategoryDTO.getId())){
                return R.fail("id不能为空");
            }
            // The service signals success with the exact text true; any other text it returns is
            // sent back to the client as the failure message.
            String s = itemCategoryService.deleteMenu(itemCategoryDTO.getId());
            if (s.equals("true")){
                return R.ok("删除成功");
            }
            return R.fail(s);
        } catch (Exception e) {
            e.getMessage();
            return R.fail(e.getLocalizedMessage());
        }
    }
}
