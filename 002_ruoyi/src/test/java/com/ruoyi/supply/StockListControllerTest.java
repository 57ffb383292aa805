/*
 * Tests the /stockList endpoints against rows inserted directly with JdbcTemplate. The static
 * material() writes an archive row and copies it into a stock row, so each test owns one material
 * with a known name, price and stock. key() makes the name unique, and stock() reads the stock row
 * back. Answers are checked through jsonPath or, for the export, through the workbook rows.
 */
package com.ruoyi.supply;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

/** The stock list; its static helpers also serve the stocktaking, statistics and nightly-task tests. */
class StockListControllerTest extends ApiTestSupport {

    @Autowired
    private JdbcTemplate jdbc;

    /** A name no other test uses. */
    protected static String key() {
        // System.nanoTime gives a differing suffix on each call, so names do not clash across
        // tests sharing one database.
        return "物资" + System.nanoTime();
    }

    /** A material archive (category of its own, unit price as given) with a stock row of the given count; answers its id. */
    static long material(JdbcTemplate jdbc, String name, String price, long stock) {
        // material_category_id is a fresh nanoTime value, so the material is alone in its
        // category, which the category test relies on. The material number is WZ followed by the
        // name.
        jdbc.update("insert into supplier_material_archives (material_number, material_name, material_specification,"
                + " material_category_id, unit_measurement, reference_price, one_yard_per_object, create_time, is_deleted)"
                + " values (?, ?, '规格', ?, '台', ?, '启用', now(), 0)", "WZ" + name, name, System.nanoTime(), new BigDecimal(price));
        // The lookup is by name, which key() keeps unique; queryForObject fails if two rows match.
        long id = jdbc.queryForObject("select id from supplier_material_archives where material_name = ?", Long.class, name);
        // INSERT ... SELECT copies number, specification, unit, price and category from the
        // archive, so the stock row matches it; only the stock count comes from the argument.
        jdbc.update("insert into supplier_stock_list (material_number, material_name, material_id, material_specification,"
                + " unit_measurement, reference_price, current_stock, material_category_id, create_time, is_deleted)"
                + " select material_number, material_name, id, material_specification, unit_measurement, reference_price, ?,"
                + " material_category_id, now(), 0 from supplier_material_archives where id = ?", stock, id);
        return id;
    }

    static Map<String, Object> stock(JdbcTemplate jdbc, long materialId) {
        // queryForMap requires exactly one stock row for the material.
        return jdbc.queryForMap("select * from supplier_stock_list where material_id = ?", materialId);
    }

    @Test
    void listPageShowsTheStockOfAMaterial() throws Exception {
        String name = key();
        long id = material(jdbc, name, "2.5", 5);
        // materialId is compared as a string and referencePrice as the number 2.5.
        postJson(mockMvc, "/stockList/getStockListVoPage", "{'pageNum':1,'pageSize':5,'materialName':'" + name + "'}")
                .andExpect(jsonPath("$.code").value(200)).andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.data[0].materialId").value(String.valueOf(id)))
                .andExpect(jsonPath("$.data.data[0].currentStock").value(5))
                .andExpect(jsonPath("$.data.data[0].referencePrice").value(2.5));
    }

    @Test
    void updatesChangesTheStockRowAndItsArchive() throws Exception {
        String name = key();
        long id = material(jdbc, name, "2.5", 5);
        // Both the stock row's id and the material id are sent; the archive check below shows the
        // rename reaches the archive too.
        postJson(mockMvc, "/stockList/updates", "{'id':" + stock(jdbc, id).get("id") + ",'materialId':" + id
                + ",'materialName':'" + name + "新','currentStock':7}").andExpect(jsonPath("$.data").value("修改成功"));
        assertThat(stock(jdbc, id)).containsEntry("material_name", name + "新").containsEntry("current_stock", 7L);
        assertThat(jdbc.queryForObject("select material_name from supplier_material_archives where id = ?", String.class, id))
                .isEqualTo(name + "新");
    }

    @Test
    void exportIsAnXlsxOfTheListedStock() throws Exception {
        String name = key();
        material(jdbc, name, "2.5", 5);
        // The cells come back as text: the price with four decimals, an empty cell for a column
        // the helper leaves unset, and the stock 5.
        assertThat(exportedRows(postJson(mockMvc, "/stockList/exportStock", "{'materialName':'" + name + "'}")))
                .singleElement().asList().containsExactly("WZ" + name, name, "规格", "台", "2.5000", "", "5");
    }

    @Test
    void stockCountOfAMaterialByName() throws Exception {
        String name = key();
        material(jdbc, name, "2.5", 5);
        mockMvc.perform(signedIn(post("/stockList/getMaterialStockCount")).param("materialName", name))
                .andExpect(jsonPath("$.data").value(5));
    }

    @Test
    void materialNamesOfACategory() throws Exception {
        String name = key();
        long id = material(jdbc, name, "2.5", 5);
        // The category holds only this material, and hamcrest contains matches the whole list, so
        // the answer must be exactly this one name.
        mockMvc.perform(signedIn(post("/stockList/getMaterialName"))
                .param("materialTypeId", String.valueOf(stock(jdbc, id).get("material_category_id"))))
                .andExpect(jsonPath("$.data", contains(name)));
    }

    @Test
    void demandDetailLooksUpTheThirdPartOfTheName() throws Exception {
        String name = key();
        long id = material(jdbc, name, "2.5", 5);
        // The name is sent as three dash-separated parts, and only the third part, the material
        // name, is used to find the stock row.
        mockMvc.perform(signedIn(post("/stockList/getDemandDetail")).param("materialName", "类别-规格-" + name))
                .andExpect(jsonPath("$.data.materialId").value(String.valueOf(id)))
                .andExpect(jsonPath("$.data.currentStock").value(5));
    }
}
