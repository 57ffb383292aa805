/*
 * Tests the project-plan endpoints through the Jobs helper of ProjectSurveyControllerTest, bound
 * to /projectPlan and table project_plan before each test. create() posts a plan with planned
 * entry and completion dates and with leader and engineers as JSON-array strings. The plan also
 * gets two stages, only the first carrying its own entry date. stages() reads the stage names back
 * in saved order. The tests cover paging filters on planned dates, export, detail, numbering and
 * rollback, concurrency and anonymous refusal, update, soft delete, and workflow callbacks that
 * push tasks and move the approval status.
 */
package com.ruoyi.construction;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ruoyi.ApiTestSupport;
import com.ruoyi.construction.ProjectSurveyControllerTest.Jobs;
import com.ruoyi.service.workFlow.JsonRootDTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;

class ProjectPlanControllerTest extends ApiTestSupport {

    @Autowired
    private ApplicationContext context;

    private Jobs jobs;

    @BeforeEach
    void jobs() {
        // A fresh Jobs per test. Its base path and table name feed every request and SQL query it
        // builds.
        jobs = new Jobs(mockMvc, context, "/projectPlan", "project_plan");
    }

    /** A plan of the named project from entry to completion with two stages; answers its id. */
    private long create(String name, String entry, String completion) throws Exception {
        // Jobs.post swaps every single quote for a double one. So the Java text '[\\'李四\\']'
        // reaches the server as the JSON string "[\"李四\"]", an array written inside a string.
        return jobs.create(name, "'plannedEntry':'" + entry + "','plannedCompletion':'" + completion + "',"
                + "'projectLeader':'[\\'李四\\']','otherEngineersName':'[\\'王五\\',\\'赵六\\']',"
                + "'planStageVOS':[{'stageEngineering':'布线','plannedEntry':'" + entry + "'},{'stageEngineering':'安装'}]");
    }

    /**
     * Default dates: entry 2026-01-05, completion 2026-02-01.
     */
    private long create(String name) throws Exception {
        return create(name, "2026-01-05", "2026-02-01");
    }

    private List<String> stages(long id) {
        // Reads stage_engineering from the plan's live project_plan_stage rows, ordered by id.
        return jobs.children("project_plan_stage", "project_plan_id", "stage_engineering", id);
    }

    @Test
    void getPageFiltersByFieldsAndPlannedDatesNewestFirst() throws Exception {
        String name = Jobs.key();
        long older = create(name + "A", "2026-01-05", "2026-02-01");
        long newer = create(name + "B", "2026-01-10", "2026-03-01");
        // Pushing the first plan's create time a day back makes the newest-first order certain.
        // Both names start with name, and both plans match the projectName filter.
        jobs.older(older);
        // Brand 云帆 is what Jobs.body always sends. The engineers' array string comes back joined
        // as "王五,赵六".
        jobs.page("'projectName':'" + name + "','belongingBrand':'云帆'").andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.data[0].id").value(newer))
                .andExpect(jsonPath("$.data.data[1].otherEngineersName").value("王五,赵六"));
        // Both planned-entry bounds are 2026-01-05, which only the older plan has; the newer
        // enters on 2026-01-10. Completion bounds of 2026-03-01 likewise match only the newer
        // plan.
        jobs.page("'projectName':'" + name + "','plannedStartTime':'2026-01-05','plannedEndTime':'2026-01-05'")
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.data[0].id").value(older));
        jobs.page("'projectName':'" + name + "','completionStartTime':'2026-03-01','completionEndTime':'2026-03-01'")
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.data[0].id").value(newer));
    }

    @Test
    void exportIsAnXlsxOfTheFilteredRowsNumberedFromOne() throws Exception {
        String name = Jobs.key();
        long id = create(name);
        // The single exported row starts with serial 1 and the stored plan number, and shows the
        // name, leader 李四 without array brackets, and the entry date.
        assertThat(jobs.exported("'projectName':'" + name + "'")).singleElement().asList()
                .startsWith("1", jobs.row(id).get("plan_number")).contains(name, "李四", "2026-01-05");
    }

    @Test
    void getByIdAnswersThePlanWithItsStages() throws Exception {
        String name = Jobs.key();
        long id = create(name);
        // Dates come back as yyyy-MM-dd. The second stage keeps the name sent though it has no
        // entry date.
        jobs.detail(id).andExpect(jsonPath("$.data.projectName").value(name)).andExpect(jsonPath("$.data.plannedEntry").value("2026-01-05"))
                .andExpect(jsonPath("$.data.planStageVOS[0].plannedEntry").value("2026-01-05"))
                .andExpect(jsonPath("$.data.planStageVOS[1].stageEngineering").value("安装"));
    }

    @Test
    void createNumbersSavesStagesStartsWorkflowAndRollsBackWhenItFails() throws Exception {
        // Counted before creating, so the expected suffix is this count plus one. With three plans
        // already made today the number ends in 0004, after SGJHYF, the name, 0571 and today's
        // yyyyMMdd.
        int before = jobs.todayCount();
        String name = Jobs.key();
        long id = create(name);
        jobs.assertCreated(id, "plan_number", "SGJHYF" + name + "0571", before);
        assertThat(stages(id)).containsExactly("布线", "安装");
        // Creating with one empty stage while the workflow reports failure must leave neither a
        // plan nor a stage row.
        jobs.assertRolledBackWhenWorkflowFails("project_plan_stage", "'planStageVOS':[{}]");
    }

    @Test
    void concurrentCreationsGetDifferentNumbersAndAnAnonymousOneIsRefused() throws Exception {
        String name = Jobs.key();
        jobs.assertConcurrentCreationsNumberedApart(name, "'projectLeader':'[]'", "plan_number");
        String anonymous = Jobs.key();
        // Posted without signedIn, the create answers code -1. The count check proves nothing was
        // saved under that name.
        mockMvc.perform(post("/projectPlan/create").contentType(MediaType.APPLICATION_JSON)
                .content(Jobs.body(anonymous, "'projectLeader':'[]'").replace('\'', '"'))).andExpect(jsonPath("$.code").value(-1));
        assertThat(jobs.jdbc.queryForObject("select count(*) from project_plan where project_name = ?", Integer.class, anonymous)).isZero();
    }

    @Test
    void updateReplacesStagesAndKeepsStatusProcessAndCreator() throws Exception {
        long id = create(Jobs.key());
        // Jobs.update also checks that approval status, process, creator and create time survive.
        // Here the two stages must be replaced by the single 调试.
        jobs.update(id, "'planStageVOS':[{'stageEngineering':'调试'}]");
        assertThat(stages(id)).containsExactly("调试");
    }

    @Test
    void deleteMarksThePlanDeleted() throws Exception {
        jobs.assertDeleted(create(Jobs.key()));
    }

    @Test
    void callBackUpdatePushesATaskToRole119TheLeaderAndEngineers() throws Exception {
        long id = create(Jobs.key());
        List<JsonRootDTO> pushed = new ArrayList<>();
        // postKeepingTasks collects each object handed to the workflow client, which answers an
        // empty JSON object. Leader and engineers are sent as the array strings '["3"]' and
        // '["5"]'.
        jobs.postKeepingTasks("/callBackUpdate", "{'id':" + id + ",'taskKey':'Activity_0r4aaw6','projectLeader':'[\\'3\\']',"
                + "'otherEngineers':'[\\'5\\']'}", pushed).andExpect(jsonPath("$.data").value(true));
        assertThat(pushed).singleElement().satisfies(task -> {
            assertThat(task.getBusinessKey()).isEqualTo(String.valueOf(id));
            // Receivers come in order 3, 4, 5. Id 4 is not in the request, so the server adds it
            // between the leader and the engineer.
            assertThat(task.getReceiverIds()).containsExactly("3", "4", "5");
        });
        jobs.assertCallBackUpdate(id, "Activity_1dui0n6");
    }

    @Test
    void callBackMovesStatusByTaskAndApproval() throws Exception {
        // Applicant task Activity_0fkpom0, then two approval tasks. Each is rejected (4), approved
        // (2), rejected (4) and resubmitted (2), and the process end leaves 3.
        jobs.assertCallBackSteps(create(Jobs.key()), "Activity_0fkpom0", "Activity_1dui0n6", "Activity_0r4aaw6");
    }
}
