package com.ruoyi;

import com.ruoyi.stub.StubServer;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The program's real context on MariaDB (database ruoyi_test, another with -Dtest.db=NAME), with the
 * stand-in server (stubs/server) on a free port.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestSupport {

    /**
     * Static, so the stub server is started once and reused by every test context in the JVM.
     */
    private static int stubPort;

    @Autowired
    protected MockMvc mockMvc;

    @DynamicPropertySource
    static void stub(DynamicPropertyRegistry registry) throws IOException {
        if (stubPort == 0) {
            // Port 0 lets the server choose a free port, and the chosen port is kept for later
            // contexts.
            stubPort = StubServer.start(0);
        }
        registry.add("stub.url", () -> "http://127.0.0.1:" + stubPort);
        // The database name is read per context, so -Dtest.db switches it without a code change.
        registry.add("db.name", () -> System.getProperty("test.db", "ruoyi_test"));
    }

    /** A request as the gateway passes it on for user 2 of department 102. */
    protected static MockHttpServletRequestBuilder signedIn(MockHttpServletRequestBuilder request) {
        // All four headers are sent together. The tests expect createId 2 from user_id.
        return request.header("user_id", "2").header("username", "zhangsan").header("dept_id", "102")
                .header("Authorization", "Bearer test-token");
    }
}
