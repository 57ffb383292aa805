package com.ruoyi.contract;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.ruoyi.ApiTestSupport;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;

/** What the contract controllers' tests share: JSON posts, the rows a contract owns, exported sheets. */
abstract class ContractTestSupport extends ApiTestSupport {

    /**
     * Reads tables directly to check what the endpoints stored.
     */
    @Autowired
    protected JdbcTemplate jdbc;

    /** Posts JSON written with single quotes. */
    protected ResultActions postJson(String url, String body) throws Exception {
        return postJson(mockMvc, url, body);
    }

    /** The first page (of 5) of a contract list, with the given filter fields. */
    protected ResultActions page(String url, String filter) throws Exception {
        // Page 1 with 5 rows per page; the filter is spliced in as further JSON fields.
        return postJson(url, "{'pageNum':1,'pageSize':5," + filter + "}");
    }

    /** Deletes a contract through the given endpoint and checks that it and its parts are gone. */
    protected void assertDeletes(String url, String id, String... parts) throws Exception {
        mockMvc.perform(signedIn(delete(url + id))).andExpect(jsonPath("$.data").value(true));
        assertThat(jdbc.queryForObject("select count(*) from contract where id = ?", Integer.class, id)).isZero();
        assertRows(id, 0, parts);
    }

    protected void assertRows(String contractId, int count, String... parts) {
        for (String part : parts) {
            assertThat(rows(part, contractId)).as(part).isEqualTo(count);
        }
    }

    /**
     * The cast makes String.valueOf take its Object overload rather than the char[] one. A numeric
     * id then becomes its text, and a missing value becomes "null".
     */
    protected static String data(ResultActions result) throws Exception {
        return String.valueOf((Object) JsonPath.read(result.andReturn().getResponse().getContentAsString(), "$.data"));
    }

    protected int rows(String table, String contractId) {
        // Counts the rows of one part table that point at the contract.
        return jdbc.queryForObject("select count(*) from " + table + " where contact_id = ?", Integer.class, contractId);
    }

    protected Map<String, Object> contract(String id) {
        // queryForMap throws when no row matches, so call it only for contracts that exist.
        return jdbc.queryForMap("select * from contract where id = ?", id);
    }
}
