package com.ruoyi.construction;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ruoyi.ApiTestSupport;
import com.ruoyi.feignClientApi.WorkFlowClient;
import com.ruoyi.service.workFlow.JsonRootDTO;
import com.ruoyi.service.workFlow.WorkFlowService;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ProjectSurveyControllerTest extends ApiTestSupport {

    @Autowired
    private ApplicationContext context;

    private Jobs jobs;

    @BeforeEach
    void jobs() {
        jobs = new Jobs(mockMvc, context, "/projectSurvey", "project_survey");
    }

    /** A survey of the named project with two floor rows; answers its id. */
    private long create(String name) throws Exception {
        return jobs.create(name, "'constructionType':'新建','childrenVOS':[{'buildingNumber':'A1'},{'buildingNumber':'A2'}]");
    }

    private List<String> floors(long id) {
        return jobs.children("project_survey_children", "project_survey_id", "building_number", id);
    }

    @Test
    void getPageFiltersByFieldsAndDatesNewestFirst() throws Exception {
        String name = Jobs.key();
        jobs.assertPagedByCreateDate(name, create(name + "A"), create(name + "B"), "'constructionType':'新建'");
        jobs.page("'projectName':'" + name + "','constructionType':'改造'").andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void exportIsAnXlsxOfTheFilteredRowsNumberedFromOne() throws Exception {
        String name = Jobs.key();
        jobs.assertExported(name, create(name), "survey_number");
    }

    @Test
    void getByIdAnswersTheSurveyWithItsFloors() throws Exception {
        String name = Jobs.key();
        long id = create(name);
        jobs.detail(id).andExpect(jsonPath("$.data.projectName").value(name))
                .andExpect(jsonPath("$.data.childrenVOS[1].buildingNumber").value("A2"));
    }

    @Test
    void createNumbersSavesFloorsStartsWorkflowAndRollsBackWhenItFails() throws Exception {
        int before = jobs.todayCount();
        String name = Jobs.key();
        long id = create(name);
        jobs.assertCreated(id, "survey_number", "XMKCYF" + name + "0571", before);
        assertThat(jobs.row(id)).containsEntry("topic_name", "张三" + Jobs.today("yyyy-MM-dd") + "发起项目勘察");
        assertThat(floors(id)).containsExactly("A1", "A2");
        jobs.assertRolledBackWhenWorkflowFails("project_survey_children", "'childrenVOS':[{}]");
    }

    @Test
    void updateReplacesFloorsAndKeepsStatusProcessAndCreator() throws Exception {
        long id = create(Jobs.key());
        jobs.update(id, "'childrenVOS':[{'buildingNumber':'B1'}]");
        assertThat(floors(id)).containsExactly("B1");
    }

    @Test
    void deleteMarksTheSurveyDeleted() throws Exception {
        jobs.assertDeleted(create(Jobs.key()));
    }

    @Test
    void callBackUpdateAnswersTrueForATaskKeyElseNull() throws Exception {
        jobs.assertCallBackUpdate(create(Jobs.key()), "Activity_0r4aaw6");
    }

    @Test
    void callBackMovesStatusByTaskAndApproval() throws Exception {
        jobs.assertCallBackSteps(create(Jobs.key()), "Activity_0fkpom0", "Activity_0r4aaw6");
    }

    /**
     * What the tests of the four construction controllers share: JSON calls to one controller, its
     * rows, exported sheets, workflow callbacks and a workflow that fails.
     */
    static final class Jobs {

        private final MockMvc mockMvc;

        private final ApplicationContext context;

        private final String base;

        private final String table;

        final JdbcTemplate jdbc;

        Jobs(MockMvc mockMvc, ApplicationContext context, String base, String table) {
            this.mockMvc = mockMvc;
            this.context = context;
            this.base = base;
            this.table = table;
            this.jdbc = context.getBean(JdbcTemplate.class);
        }

        /** A project name no other test uses. */
        static String key() {
            return "K" + System.nanoTime();
        }

        static String today(String pattern) {
            return LocalDate.now().format(DateTimeFormatter.ofPattern(pattern));
        }

        /** Posts JSON written with single quotes to a path of the controller. */
        ResultActions post(String path, String body) throws Exception {
            return mockMvc.perform(signedIn(MockMvcRequestBuilders.post(base + path))
                    .contentType(MediaType.APPLICATION_JSON).content(body.replace('\'', '"')));
        }

        /** Creates a record of the named project (brand 云帆, city 0571) with the given fields; answers its id. */
        long create(String name, String fields) throws Exception {
            post("/create", body(name, fields)).andExpect(jsonPath("$.data").value(true));
            return id(name);
        }

        long id(String name) {
            return jdbc.queryForObject("select id from " + table + " where project_name = ?", Long.class, name);
        }

        static String body(String name, String fields) {
            return "{'projectName':'" + name + "','belongingBrand':'云帆','cityNo':'0571'," + fields + "}";
        }

        Map<String, Object> row(long id) {
            return jdbc.queryForMap("select * from " + table + " where id = ?", id);
        }

        /** A column of the record's live child rows, in the order they were saved. */
        List<String> children(String childTable, String parentColumn, String column, long id) {
            return jdbc.queryForList("select " + column + " from " + childTable + " where " + parentColumn
                    + " = ? and is_deleted = 0 order by id", String.class, id);
        }

        /** Moves the record's create time a day back. */
        void older(long id) {
            jdbc.update("update " + table + " set create_time = create_time - interval 1 day where id = ?", id);
        }

        int todayCount() {
            return jdbc.queryForObject("select count(*) from " + table + " where date(create_time) = curdate()", Integer.class);
        }

        /** The first page, two rows a page, with the given filter fields. */
        ResultActions page(String filter) throws Exception {
            return post("/getPage", "{'pageNum':1,'pageSize':2," + filter + "}");
        }

        ResultActions detail(long id) throws Exception {
            return mockMvc.perform(signedIn(get(base + "/getById")).param("id", String.valueOf(id)));
        }

        /** The data rows (below the title and header rows) of the export, as cell texts. */
        List<List<String>> exported(String filter) throws Exception {
            byte[] xlsx = post("/export", "{" + filter + "}").andReturn().getResponse().getContentAsByteArray();
            assertThat(new String(xlsx, 0, 2)).isEqualTo("PK");
            Sheet sheet = WorkbookFactory.create(new ByteArrayInputStream(xlsx)).getSheetAt(0);
            DataFormatter formatter = new DataFormatter();
            List<List<String>> rows = new ArrayList<>();
            for (int i = 2; i <= sheet.getLastRowNum(); i++) {
                List<String> cells = new ArrayList<>();
                sheet.getRow(i).forEach(cell -> cells.add(formatter.formatCellValue(cell)));
                rows.add(cells);
            }
            return rows;
        }

        /** Two records of projects starting with the name, the older a day back: listed newer first; only the newer today. */
        void assertPagedByCreateDate(String name, long older, long newer, String filter) throws Exception {
            older(older);
            page("'projectName':'" + name + "'," + filter).andExpect(jsonPath("$.data.total").value(2))
                    .andExpect(jsonPath("$.data.data[0].id").value(newer)).andExpect(jsonPath("$.data.data[1].id").value(older));
            String today = today("yyyy-MM-dd");
            page("'projectName':'" + name + "','startTime':'" + today + "','endTime':'" + today + "'")
                    .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.data[0].id").value(newer));
        }

        /** The export filtered by the record's project name is its one row, numbered 1, then its number. */
        void assertExported(String name, long id, String numberColumn) throws Exception {
            assertThat(exported("'projectName':'" + name + "'")).singleElement().asList()
                    .startsWith("1", row(id).get(numberColumn)).contains(name);
        }

        /** A creation, then eight posted at once, of the named project: nine different numbers. */
        void assertConcurrentCreationsNumberedApart(String name, String fields, String numberColumn) throws Exception {
            post("/create", body(name, fields)).andExpect(jsonPath("$.code").value(0));
            ExecutorService pool = Executors.newFixedThreadPool(8);
            CyclicBarrier start = new CyclicBarrier(8);
            List<Future<ResultActions>> posted = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                posted.add(pool.submit(() -> {
                    start.await();
                    return post("/create", body(name, fields));
                }));
            }
            for (Future<ResultActions> each : posted) {
                each.get().andExpect(jsonPath("$.code").value(0));
            }
            pool.shutdown();
            assertThat(jdbc.queryForList("select " + numberColumn + " from " + table + " where project_name = ?", String.class, name))
                    .hasSize(9).doesNotHaveDuplicates();
        }

        /** The record carries today's next number and user 2 as creator. */
        void assertNumbered(long id, String numberColumn, String numberStart, int countBefore) {
            assertThat(row(id)).containsEntry(numberColumn, numberStart + today("yyyyMMdd") + String.format("%04d", countBefore + 1))
                    .containsEntry("create_id", 2L).containsEntry("create_name", "张三");
        }

        /** Numbered, and under approval (2) in the process started for it. */
        void assertCreated(long id, String numberColumn, String numberStart, int countBefore) {
            assertNumbered(id, numberColumn, numberStart, countBefore);
            assertThat(row(id)).containsEntry("approval_status", 2).extracting("process_inst_id").isNotNull();
        }

        /** Posts with the workflow service answering through the handler instead of the stand-in. */
        ResultActions postWithWorkflow(String path, String body, InvocationHandler workflow) throws Exception {
            Object service = AopTestUtils.getUltimateTargetObject(context.getBean(WorkFlowService.class));
            Object client = ReflectionTestUtils.getField(service, "workFlowClient");
            ReflectionTestUtils.setField(service, "workFlowClient",
                    Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WorkFlowClient.class}, workflow));
            try {
                return post(path, body);
            } finally {
                ReflectionTestUtils.setField(service, "workFlowClient", client);
            }
        }

        /** Posts with the workflow service keeping the to-do tasks pushed to it in the list. */
        ResultActions postKeepingTasks(String path, String body, List<JsonRootDTO> pushed) throws Exception {
            return postWithWorkflow(path, body, (proxy, method, args) -> {
                pushed.add((JsonRootDTO) args[0]);
                return new JSONObject();
            });
        }

        /** With the workflow answering a failure, create answers it and leaves no record and no child row. */
        void assertRolledBackWhenWorkflowFails(String childTable, String fields) throws Exception {
            int children = jdbc.queryForObject("select count(*) from " + childTable, Integer.class);
            String name = key();
            postWithWorkflow("/create", body(name, fields), (proxy, method, args) -> JSON.parseObject("{'code':'1','msg':'down'}"))
                    .andExpect(jsonPath("$.code").value(-1)).andExpect(jsonPath("$.msg").value("down"));
            assertThat(jdbc.queryForObject("select count(*) from " + table + " where project_name = ?", Integer.class, name)).isZero();
            assertThat(jdbc.queryForObject("select count(*) from " + childTable, Integer.class)).isEqualTo(children);
        }

        /** Updates the record to project 改名, sending another status, process and creator, which it keeps. */
        void update(long id, String fields) throws Exception {
            Map<String, Object> before = row(id);
            post("/update", "{'id':" + id + ",'projectName':'改名','approvalStatus':9,'processInstId':'p','createId':7," + fields + "}")
                    .andExpect(jsonPath("$.data").value(true));
            Map<String, Object> after = row(id);
            assertThat(after).containsEntry("project_name", "改名").containsEntry("update_id", 2L);
            for (String kept : new String[]{"approval_status", "process_inst_id", "create_id", "create_name", "create_time"}) {
                assertThat(after.get(kept)).as(kept).isEqualTo(before.get(kept));
            }
        }

        void assertDeleted(long id) throws Exception {
            mockMvc.perform(signedIn(delete(base + "/delete/" + id))).andExpect(jsonPath("$.data").value(true));
            assertThat(row(id)).containsEntry("is_deleted", 1);
        }

        /** The workflow's data change answers true for a task key, nothing without one. */
        void assertCallBackUpdate(long id, String taskKey) throws Exception {
            post("/callBackUpdate", "{'id':" + id + ",'taskKey':'" + taskKey + "'}").andExpect(jsonPath("$.data").value(true));
            post("/callBackUpdate", "{'id':" + id + "}").andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data").doesNotExist());
        }

        /** Each approval task rejects (4) and approves (2); the applicant's task puts it back under approval (2); the end approves (3). */
        void assertCallBackSteps(long id, String applicantTask, String... approvalTasks) throws Exception {
            for (String task : approvalTasks) {
                assertThat(callBack(id, task, 2)).as(task).isEqualTo(4);
                assertThat(callBack(id, task, 1)).as(task).isEqualTo(2);
                assertThat(callBack(id, task, 2)).as(task).isEqualTo(4);
                assertThat(callBack(id, applicantTask, 0)).isEqualTo(2);
            }
            assertThat(completed(id)).isEqualTo(3);
        }

        /** Calls back as the workflow does when the task completes (approve status 1 pass, 2 reject); answers the status then. */
        Integer callBack(long id, String taskKey, int approveStatus) throws Exception {
            return callBack(id, "TASK_COMPLETED", ",'processVariables':{'fromUrl':'/approval?taskKey=" + taskKey
                    + "&id=" + id + "'},'taskVariables':{'approveStatus':" + approveStatus + "}");
        }

        /** Calls back as the workflow does when the process ends; answers the status then. */
        Integer completed(long id) throws Exception {
            return callBack(id, "PROCESS_COMPLETED", "");
        }

        private Integer callBack(long id, String event, String body) throws Exception {
            post("/callBack", "{'event':'" + event + "','body':{'businessKey':" + id + body + "}}")
                    .andExpect(jsonPath("$.data").value("success"));
            return (Integer) row(id).get("approval_status");
        }
    }
}
