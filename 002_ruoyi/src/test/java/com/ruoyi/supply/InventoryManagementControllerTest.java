/*
 * Tests the stocktake endpoints by seeding headers and lines with JdbcTemplate or creating them
 * through the add and preservation endpoints, then calling endpoints through MockMvc and checking
 * the stored rows. Key, material, stock-row and JSON-posting helpers come from
 * StockListControllerTest, so both classes build their data in the same way. Subjects are fresh
 * keys, so lookups by subject_name find only the current test's stocktake. Several tests trace how
 * the header totals are rebuilt from the lines.
 */
package com.ruoyi.supply;

import static com.ruoyi.supply.StockListControllerTest.key;
import static com.ruoyi.supply.StockListControllerTest.material;
import static com.ruoyi.supply.StockListControllerTest.stock;
import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

class InventoryManagementControllerTest extends ApiTestSupport {

    @Autowired
    private JdbcTemplate jdbc;

    private ResultActions postJson(String url, String body) throws Exception {
        // Binds the shared static helper to this class's mockMvc so that tests can pass only the
        // URL and body.
        return StockListControllerTest.postJson(mockMvc, url, body);
    }

    /** A stocktake of the given subject and status with one line (stock 5, counted 3); answers its id. */
    private long stocktake(String subject, String status) {
        // The header totals match the single line below: a stock of 5 counted as 3 leaves a volume
        // of 2, and at a price of 2.5 that is an amount of 5.00.
        jdbc.update("insert into supplier_inventory_management (inventory_number, subject_name, inventory_type, inventory_status,"
                + " inventory_person, inventory_count, profit_loss_volume, profit_loss_amount, status, create_time, is_deleted)"
                + " values (?, ?, '全盘', ?, 'zhangsan', 3, 2, 5.00, 1, now(), 0)", "PD" + subject, subject, status);
        // Unique subjects make this lookup return exactly one id.
        long id = jdbc.queryForObject("select id from supplier_inventory_management where subject_name = ?", Long.class, subject);
        // The line is named after the subject so that the detail test can recognise it.
        jdbc.update("insert into supplier_inventory_management_list (main_id, item_name, stock_count, price, inventory_count,"
                + " profit_loss_volume, profit_loss_amount, status, create_time, is_deleted) values (?, ?, 5, 2.5, 3, 2, 5.00, 1, now(), 0)",
                id, subject);
        return id;
    }

    private Map<String, Object> main(Object id) {
        // queryForMap needs exactly one row; the id may be a Long or the Object read from a line's
        // main_id.
        return jdbc.queryForMap("select * from supplier_inventory_management where id = ?", id);
    }

    private Long lineId(long mainId) {
        // Needs the stocktake to have exactly one line, so callers read it before any request adds
        // a second one; in the bodies below it is evaluated while the string is built, before the
        // post.
        return jdbc.queryForObject("select id from supplier_inventory_management_list where main_id = ?", Long.class, mainId);
    }

    @Test
    void pageListFindsAStocktakeBySubject() throws Exception {
        String subject = key();
        long id = stocktake(subject, "保存");
        // Ids come back in the JSON as strings, which is why the expected value is converted.
        postJson("/inventoryManagement/pageList", "{'pageNum':1,'pageSize':5,'subjectName':'" + subject + "'}")
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.data[0].id").value(String.valueOf(id)))
                .andExpect(jsonPath("$.data.data[0].inventoryCount").value(3));
    }

    @Test
    void exportIsAnXlsxOfTheListedStocktakes() throws Exception {
        String subject = key();
        long id = stocktake(subject, "保存");
        // Each cell is read as text: the column after the person is empty, and the amount is
        // written with four decimals, as "5.0000".
        assertThat(exportedRows(postJson("/inventoryManagement/exportInventoryManagement", "{'ids':[" + id + "]}")))
                .singleElement().asList().containsExactly("PD" + subject, subject, "全盘", "保存", "zhangsan", "", "3", "2", "5.0000");
    }

    @Test
    void detailHasItsLines() throws Exception {
        String subject = key();
        long id = stocktake(subject, "保存");
        postJson("/inventoryManagement/queryDetail", "{'id':" + id + "}").andExpect(jsonPath("$.data.subjectName").value(subject))
                .andExpect(jsonPath("$.data.inventoryManagementListDTOList[0].id").value(String.valueOf(lineId(id))))
                .andExpect(jsonPath("$.data.inventoryManagementListDTOList[0].itemName").value(subject));
    }

    @Test
    void continueInputUpdatesLinesAddsNewOnesAndNetsProfitAgainstLoss() throws Exception {
        String subject = key();
        long id = stocktake(subject, "保存");
        // The existing line is updated to 4 and a new line of 6 is inserted; the header is then
        // rebuilt from the lines, so the count is 4 + 6 = 10 and the volume is 1 + 0 = 1.
        postJson("/inventoryManagement/continueInput", "{'id':" + id + ",'inventoryManagementListDTOS':["
                + "{'id':" + lineId(id) + ",'inventoryCount':4,'profitLossVolume':1,'profitLossAmount':2.5},"
                + "{'itemName':'新物资','inventoryCount':6,'profitLossVolume':0,'profitLossAmount':0}]}")
                .andExpect(jsonPath("$.data").value("录入成功"));
        assertThat(main(id)).containsEntry("inventory_count", 10L).containsEntry("profit_loss_volume", 1L);
        assertThat(jdbc.queryForList("select inventory_count from supplier_inventory_management_list where main_id = ? order by id",
                Long.class, id)).containsExactly(4L, 6L);
        long mixed = stocktake(key(), "保存");
        // Lines of status 0 and 1 offset each other: a volume of 3 − 1 = 2 and an amount of 7.5 −
        // 2.5 = 5, and the header takes status 0, the side with the larger volume.
        postJson("/inventoryManagement/continueInput", "{'id':" + mixed + ",'inventoryManagementListDTOS':["
                + "{'id':" + lineId(mixed) + ",'inventoryCount':8,'profitLossVolume':3,'profitLossAmount':7.5,'status':0},"
                + "{'itemName':'亏','inventoryCount':2,'profitLossVolume':1,'profitLossAmount':2.5,'status':1}]}");
        // compareTo-based equality ignores scale, so a stored 5.00 matches 5.
        assertThat(main(mixed)).containsEntry("profit_loss_volume", 2L).containsEntry("status", 0)
                .hasEntrySatisfying("profit_loss_amount", v -> assertThat((BigDecimal) v).isEqualByComparingTo("5"));
    }

    @Test
    void continueInputTakesOnlySavedStocktakes() throws Exception {
        long id = stocktake(key(), "已完成");
        // Only saved stocktakes accept input; a completed one is refused with code 500 and a
        // message that names its status.
        postJson("/inventoryManagement/continueInput", "{'id':" + id + ",'inventoryManagementListDTOS':[]}")
                .andExpect(jsonPath("$.code").value(500)).andExpect(jsonPath("$.msg").value("已完成状态不支持录入"));
    }

    @Test
    void addCarriedForwardSetsTheStockToTheCount() throws Exception {
        String name = key();
        // Creates a fresh material whose stock row starts at 5.
        long material = material(jdbc, name, "2.5", 5);
        // Carrying forward a count of 3 against a stock of 5, with three unique codes so that the
        // code count matches the counted quantity.
        postJson("/inventoryManagement/add", "{'inventoryType':'全盘','saveOrCarryForward':'carryForward','inventoryManagementListDTOS':"
                + "[{'itemName':'" + name + "','materialId':" + material + ",'stockCount':5,'price':2.5,'oneThingOneCode':'启用',"
                + "'uniqueCode':'A,B,C','inventoryCount':3,'profitLossVolume':2,'status':1}]}").andExpect(jsonPath("$.data").value("新增成功"));
        Object mainId = jdbc.queryForObject("select main_id from supplier_inventory_management_list where material_id = ?", Long.class, material);
        // Carrying forward completes the stocktake at once, and a missing subject is generated
        // from a fixed name, today's date and a suffix.
        assertThat(main(mainId)).containsEntry("inventory_status", "已完成").containsEntry("inventory_count", 3L)
                .containsEntry("status", 1).containsEntry("subject_name", "张三"
                        + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "发起盘点申请");
        // Numbers generated by the endpoint carry this prefix, unlike the "PD" numbers the seed
        // helper writes.
        assertThat((String) main(mainId).get("inventory_number")).startsWith("CKPD-");
        // The counted quantity replaces the stock, the codes are copied onto the stock row, and
        // each code gets its own material-code row.
        assertThat(stock(jdbc, material)).containsEntry("current_stock", 3L).containsEntry("unique_code", "A,B,C");
        assertThat(jdbc.queryForList("select material_code from supplier_material_code where material_id = ?", String.class, material))
                .containsExactlyInAnyOrder("A", "B", "C");
    }

    @Test
    void addRejectsUniqueCodesThatDoNotMatchTheCount() throws Exception {
        // Shared opening of a one-code-per-item line; each call below completes it differently.
        String line = "{'inventoryType':'全盘','saveOrCarryForward':'save','inventoryManagementListDTOS':[{'oneThingOneCode':'启用',";
        // The duplicate check comes first: two codes against a count of 2 agree in number but
        // still fail because of the repeat.
        postJson("/inventoryManagement/add", line + "'uniqueCode':'A,A','inventoryCount':2}]}")
                .andExpect(jsonPath("$.msg").value("新增盘点失败,唯一码存在重复数据"));
        // Two distinct codes against a count of 3 fail the count check.
        postJson("/inventoryManagement/add", line + "'uniqueCode':'A,B','inventoryCount':3}]}")
                .andExpect(jsonPath("$.msg").value("新增盘点失败,盘点数量与唯一码采集数量不一致"));
        // With no codes at all, a count of 1 also fails, so a missing list counts as zero codes.
        postJson("/inventoryManagement/add", line + "'inventoryCount':1}]}")
                .andExpect(jsonPath("$.msg").value("新增盘点失败,盘点数量与唯一码采集数量不一致"));
    }

    @Test
    void preservationSavesANewStocktakeThenItsChangesInPlace() throws Exception {
        String subject = key();
        // Without an id, preservation creates a new stocktake in the saved status.
        postJson("/inventoryManagement/preservation", "{'subjectName':'" + subject + "','inventoryCount':4,'profitLossVolume':1,"
                + "'inventoryManagementListDTOS':[{'itemName':'" + subject + "','inventoryCount':4}]}")
                .andExpect(jsonPath("$.data").value("保存修改盘点成功"));
        long id = jdbc.queryForObject("select id from supplier_inventory_management where subject_name = ?", Long.class, subject);
        assertThat(main(id)).containsEntry("inventory_status", "保存").containsEntry("inventory_count", 4L)
                .containsEntry("profit_loss_volume", 1L);
        // With ids, the header and the line are updated in place rather than added, so the line
        // list still holds a single 6.
        postJson("/inventoryManagement/preservation", "{'id':" + id + ",'inventoryCount':6,'inventoryManagementListDTOS':"
                + "[{'id':" + lineId(id) + ",'inventoryCount':6}]}").andExpect(jsonPath("$.code").value(200));
        assertThat(main(id)).containsEntry("inventory_count", 6L).containsEntry("update_name", "张三");
        assertThat(jdbc.queryForList("select inventory_count from supplier_inventory_management_list where main_id = ?", Long.class, id))
                .containsExactly(6L);
    }

    @Test
    void autoGenerateNumberIsTodaysTitle() throws Exception {
        // The suggested title is today's date followed by a fixed suffix.
        mockMvc.perform(signedIn(get("/inventoryManagement/autoGenerateNumber")))
                .andExpect(jsonPath("$.data").value(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "物资盘点"));
    }

    @Test
    void inventoryListHasTheStockOfACategory() throws Exception {
        String name = key();
        long material = material(jdbc, name, "2.5", 5);
        // The category id is read from the stock row of the new material and passed as
        // inventoryContent.
        postJson("/inventoryManagement/getInventoryList", "{'inventoryContent':'" + stock(jdbc, material).get("material_category_id") + "'}")
                .andExpect(jsonPath("$.data.inventoryManagementListDTOList[0].materialId").value(String.valueOf(material)))
                .andExpect(jsonPath("$.data.inventoryManagementListDTOList[0].itemName").value(name))
                .andExpect(jsonPath("$.data.inventoryManagementListDTOList[0].oneThingOneCode").value("启用"))
                .andExpect(jsonPath("$.data.totalStockCount").value(5))
                .andExpect(jsonPath("$.data.totalProfitLossVolume").value(0));
    }
}
