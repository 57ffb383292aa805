package com.ruoyi;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.ruoyi.stub.StubServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The program's real context on MariaDB (database ruoyi_test, another with -Dtest.db=NAME), with the
 * stand-in server (stubs/server) on a free port.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestSupport {

    private static int stubPort;

    @Autowired
    protected MockMvc mockMvc;

    @DynamicPropertySource
    static void stub(DynamicPropertyRegistry registry) throws IOException {
        if (stubPort == 0) {
            stubPort = StubServer.start(0);
        }
        registry.add("stub.url", () -> "http://127.0.0.1:" + stubPort);
        registry.add("db.name", () -> System.getProperty("test.db", "ruoyi_test"));
    }

    /** A request as the gateway passes it on for user 2 of department 102. */
    protected static MockHttpServletRequestBuilder signedIn(MockHttpServletRequestBuilder request) {
        return request.header("user_id", "2").header("username", "zhangsan").header("dept_id", "102")
                .header("Authorization", "Bearer test-token");
    }

    /** A key no other test uses, for numbers, names and project codes. */
    protected static String key() {
        return "K" + System.nanoTime();
    }

    /** Posts JSON written with single quotes, as the signed-in user. */
    protected static ResultActions postJson(MockMvc mvc, String url, String body) throws Exception {
        return mvc.perform(signedIn(post(url)).contentType(MediaType.APPLICATION_JSON).content(body.replace('\'', '"')));
    }

    /** The data rows (below the title and header rows) of an exported .xlsx, as cell texts. */
    protected static List<List<String>> exportedRows(ResultActions result) throws Exception {
        byte[] xlsx = result.andReturn().getResponse().getContentAsByteArray();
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
}
