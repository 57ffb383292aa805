/*
 * Drives the item-category endpoints as a signed-in user and checks both the JSON answers and the
 * item_category rows behind them. Categories are added through the add endpoint and then found
 * again by their unique name, so each test builds its own tree under fresh names. The tests cover
 * building the menu tree, renaming with its audit columns and refusals, and deletion that carries
 * children along but stops when a material is filed anywhere below.
 */
package com.ruoyi.supply;

import static com.ruoyi.supply.SupplierArchiveControllerTest.json;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

class ItemCategoryControllerTest extends ApiTestSupport {

    @Autowired
    private JdbcTemplate jdbc;

    /** Adds a category through the job; answers its id. */
    static long addCategory(MockMvc mvc, JdbcTemplate jdbc, String name, long parentId) throws Exception {
        json(mvc, post("/itemCategory/addMenu"), "{'menuName':'" + name + "','parentId':" + parentId + "}")
                .andExpect(jsonPath("$.code").value(200));
        // The id is looked up by name, so names must be unique in the table: queryForObject throws
        // when no row or more than one row matches.
        return jdbc.queryForObject("select id from item_category where menu_name = ?", Long.class, name);
    }

    @Test
    void addedCategoriesFormTheMenuTree() throws Exception {
        // The nanoTime suffix keeps the root name unique across runs, and children reuse the root
        // id in their names for the same reason.
        String root = "办公" + System.nanoTime();
        long rootId = addCategory(mockMvc, jdbc, root, 0);
        addCategory(mockMvc, jdbc, "纸张" + rootId, rootId);
        // The child must appear as the first entry of the root's authMenuList, and the id is
        // compared as a string.
        mockMvc.perform(signedIn(get("/itemCategory/searchMenu")))
                .andExpect(jsonPath("$.data[?(@.menuName == '" + root + "')].id").value(String.valueOf(rootId)))
                .andExpect(jsonPath("$.data[?(@.menuName == '" + root + "')].authMenuList[0].menuName").value("纸张" + rootId));
    }

    @Test
    void renameRecordsTheUserAndRefusesUnknownIdsAndSeparators() throws Exception {
        long id = addCategory(mockMvc, jdbc, "网络" + System.nanoTime(), 0);
        json(mockMvc, put("/itemCategory/updateMenuName"), "{'id':" + id + ",'menuName':'光猫" + id + "'}")
                .andExpect(jsonPath("$.data").value("修改成功"));
        Map<String, Object> row = jdbc.queryForMap("select * from item_category where id = ?", id);
        // The audit columns must hold the signed-in user's id 2 and login name.
        assertThat(row).containsEntry("menu_name", "光猫" + id).containsEntry("update_id", 2L).containsEntry("update_name", "zhangsan");
        json(mockMvc, put("/itemCategory/updateMenuName"), "{'id':-1,'menuName':'x'}").andExpect(jsonPath("$.msg").value("修改失败"));
        // The separator >> is refused because it is the one that joins category names into
        // material paths elsewhere in these tests.
        json(mockMvc, put("/itemCategory/updateMenuName"), "{'id':" + id + ",'menuName':'a>>b'}")
                .andExpect(jsonPath("$.msg").value("分类名包含特殊字符：>>"));
    }

    @Test
    void deleteTakesChildrenAlongUnlessAMaterialIsFiled() throws Exception {
        long root = addCategory(mockMvc, jdbc, "仓储" + System.nanoTime(), 0);
        long child = addCategory(mockMvc, jdbc, "货架" + root, root);
        long filled = addCategory(mockMvc, jdbc, "耗材" + root, 0);
        jdbc.update("insert into supplier_material_archives (material_name, material_category_id, is_deleted) values ('m', ?, 0)", filled);
        json(mockMvc, delete("/itemCategory/deleteMenu"), "{'id':" + filled + "}").andExpect(jsonPath("$.msg").value("物资类型下还有物资，不能删除"));
        json(mockMvc, delete("/itemCategory/deleteMenu"), "{'id':" + root + "}").andExpect(jsonPath("$.data").value("删除成功"));
        // Ordered by id, the three rows come back in creation order: the root and its child are
        // soft-deleted, and the refused category is untouched.
        assertThat(jdbc.queryForList("select is_deleted from item_category where id in (?, ?, ?) order by id", Integer.class, root, child, filled))
                .containsExactly(1, 1, 0);
        long deep = addCategory(mockMvc, jdbc, "线材" + root, 0);
        // The inner call runs first and makes the middle category under deep. The grandchild then
        // sits two levels below deep, so the refusal below shows that the material check reaches
        // the whole subtree.
        long grandchild = addCategory(mockMvc, jdbc, "网线" + root, addCategory(mockMvc, jdbc, "铜缆" + root, deep));
        jdbc.update("insert into supplier_material_archives (material_name, material_category_id, is_deleted) values ('m', ?, 0)", grandchild);
        json(mockMvc, delete("/itemCategory/deleteMenu"), "{'id':" + deep + "}").andExpect(jsonPath("$.msg").value("物资类型下还有物资，不能删除"));
    }
}
