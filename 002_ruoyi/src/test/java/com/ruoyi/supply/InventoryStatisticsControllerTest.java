/*
 * Seeds two stocktaking lines for a fresh material on a day of its own, then checks that
 * /inventoryStatistics/query lists them per line or sums them per material, that selectMaterial
 * names the material, and that the export writes the summed row. The material helper comes from
 * StockListControllerTest. The test expects it to give the material number "WZ" plus the name and
 * the unit 台.
 */
package com.ruoyi.supply;

import static com.ruoyi.supply.StockListControllerTest.material;
import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class InventoryStatisticsControllerTest extends ApiTestSupport {

    @Autowired
    private JdbcTemplate jdbc;

    /** Two stocktaking lines of a new material (stock 5) on a day no other test uses; answers the day. */
    private String counted(String name) {
        long material = material(jdbc, name, "2.5", 5);
        // Picks a day in a span of about 190 years from 1901 by nanoTime, so the date range
        // matches only this call's lines.
        String day = LocalDate.of(1901, 1, 1).plusDays(System.nanoTime() % 70000).toString();
        String line = "insert into supplier_inventory_management_list (item_name, material_id, material_specifications, price,"
                + " inventory_count, profit_loss_volume, profit_loss_amount, status, create_time, is_deleted)"
                + " values (?, ?, '规格', 2.5, ?, ?, ?, 1, ?, 0)";
        // Lines of count 3 (volume 1, amount 2.5) and count 4 (volume 2, amount 5) on the same
        // day, at 08:00 and 09:00.
        jdbc.update(line, name, material, 3, 1, 2.5, day + " 08:00:00");
        jdbc.update(line, name, material, 4, 2, 5, day + " 09:00:00");
        return day;
    }

    @Test
    void queryListsTheLinesOfTheDaysOrSumsThemByMaterial() throws Exception {
        String name = key();
        String day = counted(name);
        String range = "'startTime':'" + day + "','endTime':'" + day + "'";
        postJson(mockMvc, "/inventoryStatistics/query", "{" + range + "}")
                .andExpect(jsonPath("$.data[*].inventoryCount", contains(3, 4)))
                .andExpect(jsonPath("$.data[0].occurrenceDate").value(day))
                .andExpect(jsonPath("$.data[0].materialNumber").value("WZ" + name))
                .andExpect(jsonPath("$.data[0].unitMeasurement").value("台"));
        // Summed by material: count 3 + 4 = 7, volume 1 + 2 = 3, amount 2.5 + 5 = 7.5; stockCount
        // is the material's stock of 5.
        postJson(mockMvc, "/inventoryStatistics/query", "{'summaryType':'material'," + range + "}")
                .andExpect(jsonPath("$.data", hasSize(1))).andExpect(jsonPath("$.data[0].inventoryCount").value(7))
                .andExpect(jsonPath("$.data[0].lossProfitVolume").value(3)).andExpect(jsonPath("$.data[0].lossProfitAmount").value(7.5))
                .andExpect(jsonPath("$.data[0].stockCount").value(5));
        // A start time without an end time answers an empty list.
        postJson(mockMvc, "/inventoryStatistics/query", "{'startTime':'" + day + "'}").andExpect(jsonPath("$.data", hasSize(0)));
    }

    @Test
    void selectMaterialListsTheCountedNames() throws Exception {
        String name = key();
        counted(name);
        mockMvc.perform(signedIn(get("/inventoryStatistics/selectMaterial"))).andExpect(jsonPath("$.data", hasItem(name)));
    }

    @Test
    void exportIsAnXlsxOfTheSummedRows() throws Exception {
        String name = key();
        String day = counted(name);
        // The summed row exported as text: number, name, spec, unit, count 7, stock 5, volume 3,
        // an empty cell, then price and amount written to four decimals.
        assertThat(exportedRows(postJson(mockMvc, "/inventoryStatistics/exportExcel",
                "{'summaryType':'material','startTime':'" + day + "','endTime':'" + day + "'}")))
                .singleElement().asList().containsExactly("WZ" + name, name, "规格", "台", "7", "5", "3", "", "2.5000", "7.5000");
    }
}
