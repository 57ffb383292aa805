/*
 * Runs the nightly statistics job directly and checks the single row it writes into
 * supplier_invoicing_statistics for a freshly created material. It also checks that the scheduler
 * has a cron task with the expression 0 0 1 * * ?.
 */
package com.ruoyi.supply;

import static com.ruoyi.supply.StockListControllerTest.key;
import static com.ruoyi.supply.StockListControllerTest.material;
import static org.assertj.core.api.Assertions.assertThat;

import com.ruoyi.ApiTestSupport;
import com.ruoyi.controller.contract.ScheduledTasksController;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;

class ScheduledTasksControllerTest extends ApiTestSupport {

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private ScheduledTasksController tasks;

    @Autowired
    private ScheduledTaskHolder scheduled;

    @Test
    void nightlySummaryWritesAnOpeningRowForTheStockRow() throws Exception {
        String name = key();
        long material = material(jdbc, name, "2.5", 4);
        // The job is called directly instead of waiting for its schedule.
        tasks.AppTask01();
        // day formats occurrence_time for comparison with today. The opening amount is price 2.5
        // times stock 4, giving 10.0000; inbound_amount stays null.
        assertThat(jdbc.queryForList("select *, date_format(occurrence_time, '%Y-%m-%d') day from supplier_invoicing_statistics"
                + " where material_id = ?", material)).singleElement().satisfies(row -> assertThat(row)
                .containsEntry("item_name", name).containsEntry("item_number", "WZ" + name).containsEntry("measure_unit", "台")
                .containsEntry("opening_quantity", 4L).containsEntry("opening_price", new BigDecimal("2.5000"))
                .containsEntry("opening_amount", new BigDecimal("10.0000")).containsEntry("inbound_amount", null)
                .containsEntry("day", new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // anySatisfy is used because other scheduled tasks may be registered too; in Spring cron,
        // 0 0 1 * * ? means second 0, minute 0, hour 1, every day.
        assertThat(scheduled.getScheduledTasks()).anySatisfy(task -> assertThat(task.getTask())
                .isInstanceOfSatisfying(CronTask.class, cron -> assertThat(cron.getExpression()).isEqualTo("0 0 1 * * ?")));
    }
}
