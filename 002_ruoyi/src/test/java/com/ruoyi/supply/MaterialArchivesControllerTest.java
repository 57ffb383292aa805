/*
 * Tests the material-archive endpoints through MockMvc against a real database, checking both the
 * JSON answers and the rows in supplier_material_archives and supplier_invoicing_statistics
 * through JdbcTemplate. Before each test a two-level category tree and a supplier are created,
 * with names carrying a nanoTime key, so that one test's rows are found by name and do not collide
 * with rows left by other tests. Most tests first add a material through the add endpoint with
 * add(), then call one other endpoint on it. prefix() rebuilds the material number expected for
 * this test's category from the key and today's date.
 */
package com.ruoyi.supply;

import static com.ruoyi.supply.ItemCategoryControllerTest.addCategory;
import static com.ruoyi.supply.SupplierArchiveControllerTest.addSupplier;
import static com.ruoyi.supply.SupplierArchiveControllerTest.exported;
import static com.ruoyi.supply.SupplierArchiveControllerTest.filledTemplate;
import static com.ruoyi.supply.SupplierArchiveControllerTest.json;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;
import com.ruoyi.vo.supply.MaterialArchivesExportVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

class MaterialArchivesControllerTest extends ApiTestSupport {

    @Autowired
    private JdbcTemplate jdbc;

    /** This test's own category tree (办公KEY >> 纸张KEY), its number prefix and supplier. */
    private String key;
    private long root;
    private long leaf;
    private Map<String, Object> supplier;

    @BeforeEach
    void categoryAndSupplier() throws Exception {
        // The key goes into every name and both category codes in prefix(), so the daily number
        // sequence starts fresh for each test's category.
        key = String.valueOf(System.nanoTime());
        root = addCategory(mockMvc, jdbc, "办公" + key, 0);
        // The leaf is created with root as its parent, which gives the path 办公KEY>>纸张KEY that
        // add() and the import send.
        leaf = addCategory(mockMvc, jdbc, "纸张" + key, root);
        supplier = addSupplier(mockMvc, jdbc, "供应" + key, null);
    }

    private String prefix() {
        // For a key of 42 this gives "YYWL-BG42-ZZ42-" followed by today's date as yyyyMMdd; tests
        // append the four-digit sequence, so the first material of the day ends in 0001.
        return "YYWL-BG" + key + "-ZZ" + key + "-" + new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** Adds a material under the leaf through the job; answers its row. */
    private Map<String, Object> add(String name) throws Exception {
        // The category is sent three ways: as a ">>" path, as the leaf id, and as a string holding
        // a quoted array of both ids rather than as a JSON array.
        json(mockMvc, post("/materialArchives/addMaterialArchives"), "{'materialName':'" + name + "','materialSpecification':'70g',"
                + "'materialCategory':'办公" + key + ">>纸张" + key + "','materialCategoryId':" + leaf + ",'materialCategoryIdList':'[\\'"
                + root + "\\',\\'" + leaf + "\\']','unitMeasurement':'包','referencePrice':25.5,'associatedSupplierId':'" + supplier.get("id")
                + "','oneYardPerObject':'启用'}").andExpect(jsonPath("$.data").value("新增成功"));
        // Ordering by id descending with limit 1 returns the newest row if the name ever occurs
        // twice.
        return jdbc.queryForMap("select * from supplier_material_archives where material_name = ? order by id desc limit 1", name);
    }

    private ResultActions send(String url, String body) throws Exception {
        return json(mockMvc, post(url), body);
    }

    @Test
    void addNumbersTheDaysSequenceAndOpensItsStatistics() throws Exception {
        Map<String, Object> first = add("A4纸" + key);
        // The first material in the new category gets sequence 0001 and is filed under the leaf,
        // not the root.
        assertThat(first).containsEntry("material_number", prefix() + "0001").containsEntry("material_category_id", leaf);
        // A second material on the same day and in the same category continues the sequence at
        // 0002.
        assertThat(add("A3纸" + key)).containsEntry("material_number", prefix() + "0002");
        // Adding a material also opens its statistics row, which copies the number and name and
        // starts ending_quantity at 0.
        assertThat(jdbc.queryForMap("select * from supplier_invoicing_statistics where material_id = ?", first.get("id")))
                .containsEntry("item_number", prefix() + "0001").containsEntry("item_name", "A4纸" + key).containsEntry("ending_quantity", 0L);
        // A name containing ">>", the separator used in category paths, is refused with a msg
        // instead of being saved.
        send("/materialArchives/addMaterialArchives", "{'materialName':'a>>b'}").andExpect(jsonPath("$.msg").value("物资名称包含特殊字符：>>"));
    }

    @Test
    void listOfAParentCategoryHoldsItsLeavesMaterials() throws Exception {
        Object id = add("A4纸" + key).get("id");
        // materialId carries a category id here; asking for the root finds the material filed
        // under its leaf.
        send("/materialArchives/getMaterialArchivesList", "{'pageNum':1,'pageSize':5,'materialId':'" + root + "'}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.data[0].id").value(id.toString()))
                .andExpect(jsonPath("$.data.data[0].associatedSupplier").value("供应" + key));
        // A row inserted straight under the root raises the total to 2, so the list covers the
        // category itself as well as its descendants.
        jdbc.update("insert into supplier_material_archives (material_name, material_category_id, is_deleted) values (?, ?, 0)", "B5纸" + key, root);
        send("/materialArchives/getMaterialArchivesList", "{'pageNum':1,'pageSize':5,'materialId':'" + root + "'}")
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void detailNamesTheSupplier() throws Exception {
        Object id = add("A4纸" + key).get("id");
        // The detail resolves the supplier id to its name and returns the id list as a JSON string
        // of quoted ids.
        send("/materialArchives/getMaterialArchiveDetail", "{'id':" + id + "}")
                .andExpect(jsonPath("$.data.materialName").value("A4纸" + key))
                .andExpect(jsonPath("$.data.associatedSupplier").value("供应" + key))
                .andExpect(jsonPath("$.data.materialCategoryIdList").value("[\"" + root + "\",\"" + leaf + "\"]"));
    }

    @Test
    void batchMoveChangesTheCategory() throws Exception {
        Object id = add("A4纸" + key).get("id");
        // Moving to the root must update both the id and the name column, as checked below.
        send("/materialArchives/batchMoveMaterials", "{'ids':[" + id + "],'materialCategoryId':" + root + ",'materialCategory':'办公" + key + "'}")
                .andExpect(jsonPath("$.data").value("移动成功"));
        assertThat(jdbc.queryForMap("select * from supplier_material_archives where id = ?", id))
                .containsEntry("material_category_id", root).containsEntry("material_category", "办公" + key);
    }

    @Test
    void updateCarriesOverToTheStatistics() throws Exception {
        Object id = add("A4纸" + key).get("id");
        // The update is a PUT that sends only some fields; the statistics row must follow the new
        // name, specification and unit.
        json(mockMvc, put("/materialArchives/updateMaterialArchives"), "{'id':" + id + ",'materialName':'B5纸" + key
                + "','materialSpecification':'80g','unitMeasurement':'箱'}").andExpect(jsonPath("$.data").value("更新成功"));
        assertThat(jdbc.queryForMap("select * from supplier_material_archives where id = ?", id))
                .containsEntry("material_name", "B5纸" + key).containsEntry("unit_measurement", "箱");
        assertThat(jdbc.queryForMap("select * from supplier_invoicing_statistics where material_id = ?", id))
                .containsEntry("item_name", "B5纸" + key).containsEntry("specifications_models", "80g").containsEntry("measure_unit", "箱");
    }

    @Test
    void exportIsAnXlsxOfTheMaterials() throws Exception {
        Map<String, Object> row = add("A4纸" + key);
        // The export has no filter, so it may hold other tests' materials; contains() only
        // requires this material's row among them.
        assertThat(exported(send("/materialArchives/exportMaterialArchives", "{}"), MaterialArchivesExportVO.class))
                .extracting("materialNumber", "materialName", "materialSpecification", "unitMeasurement", "oneYardPerObject")
                .contains(tuple(row.get("material_number"), "A4纸" + key, "70g", "包", "启用"));
    }

    @Test
    void templateFilledInImportsIntoTheNamedCategory() throws Exception {
        String name = "C4纸" + key;
        // The filled template gives the category as a ">>" path and the supplier by name; the
        // import must resolve them to the leaf id and the supplier id checked below.
        mockMvc.perform(signedIn(multipart("/materialArchives/importMaterialArchives").file(filledTemplate(mockMvc,
                "/materialArchives/downloadTemplate", "", name, "60g", "办公" + key + ">>纸张" + key, "包", "9.9", "供应" + key, "禁用"))))
                .andExpect(jsonPath("$.data").value("导入成功"));
        // The imported material is numbered 0001 because nothing else was added to this category
        // today, and the supplier id is stored as text.
        assertThat(jdbc.queryForMap("select * from supplier_material_archives where material_name = ?", name))
                .containsEntry("material_number", prefix() + "0001").containsEntry("material_category_id", leaf)
                .containsEntry("associated_supplier_id", supplier.get("id").toString()).containsEntry("update_name", "张三")
                .containsEntry("material_category_id_list", "[\"" + root + "\",\"" + leaf + "\"]");
    }

    @Test
    void unitsComeFromTheDictionary() throws Exception {
        // The unit list is read from the dictionary, so 台 must be one of its entries.
        send("/materialArchives/getUnitMeasure", "{}").andExpect(jsonPath("$.data").value(hasItem("台")));
    }

    @Test
    void supplierChoiceLeavesDisabledOnesOut() throws Exception {
        Map<String, Object> disabled = addSupplier(mockMvc, jdbc, "停用" + key, null);
        // Status 1 disables the supplier, and the choice list must leave it out while still
        // listing this test's enabled supplier.
        json(mockMvc, put("/supplierArchive/updateStatus"), "{'id':" + disabled.get("id") + ",'status':1}");
        send("/materialArchives/getSupplier", "{}").andExpect(jsonPath("$.data[*].supplierName", hasItem("供应" + key)))
                .andExpect(jsonPath("$.data[*].supplierName", not(hasItem("停用" + key))));
    }

    @Test
    void getIdAnswersTheOneCodePerItemSetting() throws Exception {
        Object id = add("A4纸" + key).get("id");
        // getId is a GET with a query parameter and answers the plain text of the
        // one-code-per-item setting, not JSON.
        mockMvc.perform(signedIn(get("/materialArchives/getId")).param("id", id.toString())).andExpect(content().string("启用"));
    }

    /** Renumbers every material, so it runs on this test's material alone and is rolled back. */
    @Test
    @Transactional
    void chulishujuRenumbersFromTheCategoryIds() throws Exception {
        Object id = add("A4纸" + key).get("id");
        // This marks every other material deleted and gives every row the number 'old', so
        // chulishuju sees only this material and any leftover numbering would show.
        jdbc.update("update supplier_material_archives set material_number = 'old', is_deleted = if(id = ?, 0, 1)", id);
        // The response is not checked; the renumbering is judged only by the row afterwards.
        mockMvc.perform(signedIn(get("/materialArchives/chulishuju")));
        // The rebuilt number matches prefix() plus 0001 because this material is the only live one
        // in its category.
        assertThat(jdbc.queryForObject("select material_number from supplier_material_archives where id = ?", String.class, id))
                .isEqualTo(prefix() + "0001");
    }
}
